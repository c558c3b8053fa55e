package com.o.jogo;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.p;

import com.syranex.pages.PageFourFragment;
import com.syranex.pages.PageOneFragment;
import com.syranex.pages.PageTwoFragment;
import com.syranex.pages.ShareFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Four-page adapter for the main pager; b() gives the page count and a() builds the page for a
 * position.
 */
public final class MainPagerAdapter extends p {
    @Override
    public int b() {
        // This must match the number of branches in a(); positions 0 to 3 are expected.
        return 4;
    }

    @Override
    public Fragment a(int position) {
        Object fragment;
        if (position == 0) {
            fragment = new PageOneFragment();
        } else if (position == 1) {
            fragment = new PageTwoFragment();
        } else if (position == 2) {
            fragment = new ShareFragment();
        } else {
            fragment = new PageFourFragment();
        }

        return (Fragment) fragment;
    }

    public MainPagerAdapter(FragmentManager fm) {
        // The manager is passed to the parent before the null check runs, so a null argument
        // reaches the parent constructor first.
        super(fm);
        Intrinsics.checkParameterIsNotNull(fm, "fm");
    }
}
