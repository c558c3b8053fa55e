// Stand-in for the support library's PagerAdapter: the pages a ViewPager shows.
package android.support.v4.view;

import android.view.ViewGroup;

public abstract class PagerAdapter {
    /** The number of pages. */
    public abstract int getCount();

    /** Adds the page at this position to the container. */
    public abstract void instantiateItem(ViewGroup container, int position);
}
