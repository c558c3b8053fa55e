/*
 * Screen that shows swipeable pages from PagerAdapterTwo with a dot indicator, locked to portrait,
 * and loads an interstitial ad whose events JogadoresAdListener only logs. Pressing back finishes
 * it and opens MainActivity again.
 */
package com.o.jogo;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.auth.FirebaseAuth;
import com.o.jogo.ViewIds.IdConstants;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

import java.util.HashMap;

public final class Jogadores extends AppCompatActivity {
    private InterstitialAd mInterstitialAd;
    public PagerAdapterTwo adapter;
    private final FirebaseAuth auth = FirebaseAuth.getInstance();
    private HashMap viewCache;

    /**
     * Creates the cache on first use, then returns the view cached for the id, or looks it up once
     * and stores it. A null lookup is stored too, but a null from the map looks like a miss, so
     * that id is searched again on the next call.
     */
    public View getViewById(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if(view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public void onBackPressed() {
        // MainActivity finishes itself when it opens this screen, so it has to be started again
        // here to go back to it.
        super.onBackPressed();
        this.startActivity(new Intent(this, MainActivity.class));
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.jogadores);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        WormDotsIndicator indicator = (WormDotsIndicator) this.findViewById(R.id.worm_dots_indicator_jogadores);
        ViewPager viewpager = (ViewPager) this.findViewById(R.id.view_pager_jogadores);

        FragmentManager fragmentManager = this.getSupportFragmentManager();
        this.adapter = new PagerAdapterTwo(fragmentManager);
        ((ViewPager) this.getViewById(IdConstants.view_pager_jogadores)).setAdapter(this.adapter);
        indicator.setViewPager(viewpager);

        this.mInterstitialAd = new InterstitialAd(this);
        this.mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        this.mInterstitialAd.loadAd(new AdRequest.Builder().build());
        this.mInterstitialAd.setAdListener(new JogadoresAdListener());
    }
}
