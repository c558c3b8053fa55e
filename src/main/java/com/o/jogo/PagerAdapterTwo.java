package com.o.jogo;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.p;

import com.syranex.pages.MapFragment;
import com.syranex.pages.PlayersFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Two-page adapter: a players page followed by a map page.
 */
public final class PagerAdapterTwo extends p {
    @Override
    public int b() {
        // This must stay in step with a(), which handles position 0 and treats everything else as
        // the second page.
        return 2;
    }

    @Override
    public Fragment a(int position) {
        Object fragment;
        if (position == 0) {
            fragment = new PlayersFragment();
        } else {
            fragment = new MapFragment();
        }

        return (Fragment) fragment;
    }

    public PagerAdapterTwo(FragmentManager fm) {
        super(fm);
        Intrinsics.checkParameterIsNotNull(fm, "fm");
    }
}
