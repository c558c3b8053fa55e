// Stand-in for the dots indicator library's WormDotsIndicator: one dot per page of a ViewPager, the
// shown page's dot marked.
package com.tbuonomo.viewpagerdotsindicator;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class WormDotsIndicator extends LinearLayout {
    public WormDotsIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(final ViewPager pager) {
        removeAllViews();
        int size = (int) (12 * getResources().getDisplayMetrics().density);
        for (int page = 0; page < pager.getAdapter().getCount(); page++) {
            LayoutParams params = new LayoutParams(size, size);
            params.setMargins(size / 2, size / 2, size / 2, size / 2);
            addView(new View(getContext()), params);
        }
        Runnable markShownPage = new Runnable() {
            @Override
            public void run() {
                for (int page = 0; page < getChildCount(); page++) {
                    boolean shown = page == pager.getCurrentItem();
                    getChildAt(page).setSelected(shown);
                    // Colours are fixed here; the real indicator takes dot colours from its XML
                    // attributes and animates a worm between dots.
                    getChildAt(page).setBackgroundColor(shown ? Color.rgb(26, 35, 126) : Color.LTGRAY);
                }
            }
        };
        markShownPage.run();
        pager.addOnPageChangeListener(markShownPage);
    }
}
