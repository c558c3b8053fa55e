package com.o.jogo;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.syranex.pages.PageFourFragment;
import com.syranex.pages.PageOneFragment;
import com.syranex.pages.PageTwoFragment;
import com.syranex.pages.ShareFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Four-page adapter for the main pager; getCount() gives the page count and getItem() builds the
 * page for a position.
 */
public final class MainPagerAdapter extends FragmentPagerAdapter {
    @Override
    public int getCount() {
        // This must match the number of branches in getItem(); positions 0 to 3 are expected.
        return 4;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        if (position == 0) {
            fragment = new PageOneFragment();
        } else if (position == 1) {
            fragment = new PageTwoFragment();
        } else if (position == 2) {
            fragment = new ShareFragment();
        } else {
            fragment = new PageFourFragment();
        }

        return fragment;
    }

    public MainPagerAdapter(FragmentManager fm) {
        // The manager is passed to the parent before the null check runs, so a null argument
        // reaches the parent constructor first.
        super(fm);
        Intrinsics.checkParameterIsNotNull(fm, "fm");
    }
}
