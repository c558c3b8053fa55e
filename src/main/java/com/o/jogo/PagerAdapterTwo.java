package com.o.jogo;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.syranex.pages.MapFragment;
import com.syranex.pages.PlayersFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Two-page adapter: a players page followed by a map page.
 */
public final class PagerAdapterTwo extends FragmentPagerAdapter {
    @Override
    public int getCount() {
        // This must stay in step with getItem(), which handles position 0 and treats everything else
        // as the second page.
        return 2;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        if (position == 0) {
            fragment = new PlayersFragment();
        } else {
            fragment = new MapFragment();
        }

        return fragment;
    }

    public PagerAdapterTwo(FragmentManager fm) {
        super(fm);
        Intrinsics.checkParameterIsNotNull(fm, "fm");
    }
}
