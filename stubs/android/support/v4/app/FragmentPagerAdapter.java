// Stand-in for the support library's FragmentPagerAdapter: each page is a fragment added to the pager.
package android.support.v4.app;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public abstract class FragmentPagerAdapter extends PagerAdapter {
    private final FragmentManager fragmentManager;

    public FragmentPagerAdapter(FragmentManager fm) {
        this.fragmentManager = fm;
    }

    public abstract Fragment getItem(int position);

    @Override
    public void instantiateItem(ViewGroup container, int position) {
        // Pages get no id; the library uses the pager's.
        fragmentManager.add(container, getItem(position), View.NO_ID);
    }
}
