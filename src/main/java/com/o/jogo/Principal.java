/*
 * Sets up the main screen by inflating activity_main, locking portrait orientation, putting a
 * MainPagerAdapter on the pager and then binding the worm dots indicator to it. Views are found by
 * id either directly or through a lazily built map cache.
 */
package com.o.jogo;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class Principal extends AppCompatActivity {
    /**
     * Stays null until the first cached lookup creates it; keys are the boxed int ids.
     */
    private HashMap _$_findViewCache;

    public Principal() {
    }

    // Looks up a view by id and caches it for later calls.
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View) this._$_findViewCache.get(id);
        // A missing entry and a stored null both read as null, so an id no view carries is
        // searched again on every call.
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    public MainPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_main);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        WormDotsIndicator worm_dots_indicator_main = (WormDotsIndicator) this.findViewById(R.id.worm_dots_indicator_main);
        ViewPager view_pager_main = (ViewPager) this.findViewById(R.id.view_pager_main);
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(fragmentManager, "supportFragmentManager");
        this.adapter = new MainPagerAdapter(fragmentManager);
        // This pager comes through the cache with ViewIds' id, while the indicator is bound to the
        // view_pager_main found directly above.
        ViewPager pager = (ViewPager) this._$_findCachedViewById(ViewIds.IdConstants.view_pager_main);
        Intrinsics.checkExpressionValueIsNotNull(pager, "view_pager_main");
        MainPagerAdapter currentAdapter = this.adapter;
        // Throws only if the assignment two lines up stops setting the field.
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        // The adapter goes on first, so the pager already has its pages when the indicator
        // attaches.
        pager.setAdapter(currentAdapter);
        worm_dots_indicator_main.setViewPager(view_pager_main);
    }
}
