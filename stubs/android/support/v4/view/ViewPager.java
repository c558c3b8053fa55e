// Stand-in for the support library's ViewPager: shows its adapter's pages one at a time, full size,
// and moves between them on a horizontal swipe.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {
    private final List<Runnable> pageChangeListeners = new ArrayList<Runnable>();
    private final int touchSlop;
    private PagerAdapter adapter;
    private int currentItem;
    private float downX;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        // Makes every page at once, where the support library makes only the shown page and one on
        // each side.
        for (int position = 0; position < adapter.getCount(); position++) {
            adapter.instantiateItem(this, position);
        }
        setCurrentItem(0);
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        // Nothing clamps the item here: one outside 0 to count−1 is stored and hides every page,
        // where the support library clamps it into range.
        currentItem = item;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == item ? VISIBLE : GONE);
        }
        for (Runnable listener : pageChangeListeners) {
            listener.run();
        }
    }

    /** The listener runs each time another page is shown. */
    public void addOnPageChangeListener(Runnable listener) {
        pageChangeListeners.add(listener);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float distance = event.getX() - downX;
            if (distance < -touchSlop && currentItem < getChildCount() - 1) {
                setCurrentItem(currentItem + 1);
            } else if (distance > touchSlop && currentItem > 0) {
                setCurrentItem(currentItem - 1);
            }
        }
        return true;
    }
}
