/*
 * Tests Principal, a four-page pager with a dots indicator. The pages are in a fixed fragment
 * order, and the first is shown and selected at start. The share page's button sends the share
 * text, and page four's button does nothing. Horizontal swipes move one page and stop at the
 * first. The activity and views are built as fields, so each test gets a fresh set.
 */
package com.o.jogo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.syranex.pages.PageFourFragment;
import com.syranex.pages.PageOneFragment;
import com.syranex.pages.PageTwoFragment;
import com.syranex.pages.ShareFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PrincipalTest extends AppTest {
    private final Principal principal = Robolectric.setupActivity(Principal.class);
    /**
     * Looked up by the ViewIds constant, which AppStartTest checks equals the R.id value.
     */
    private final ViewPager pager = principal.findViewById(ViewIds.IdConstants.view_pager_main);
    private final ViewGroup dots = principal.findViewById(R.id.worm_dots_indicator_main);

    private View pageButton(int page) {
        // Returns null on pages without that button, as on page 0.
        return pager.getChildAt(page).findViewById(ViewIds.IdConstants.atividade_login);
    }

    @Test
    public void fourPagesInOrderWithADotEach() {
        Class<?>[] pages = {PageOneFragment.class, PageTwoFragment.class, ShareFragment.class, PageFourFragment.class};
        assertEquals(4, pager.getChildCount());
        assertEquals(4, dots.getChildCount());
        for (int page = 0; page < 4; page++) {
            // Reads the activity's adapter field directly to check each page's fragment class.
            assertEquals(pages[page], principal.adapter.getItem(page).getClass());
            assertEquals(page == 0, pager.getChildAt(page).isShown());
            assertEquals(page == 0, dots.getChildAt(page).isSelected());
        }
        assertNull(pageButton(0));
        // Page 2 is ShareFragment, whose button reads Compartilhar.
        assertEquals("Compartilhar", ((android.widget.Button) pageButton(2)).getText());
    }

    @Test
    public void sharePageButtonSendsTheShareText() {
        pageButton(2).performClick();
        Intent share = shadowOf(principal).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The whole text is checked exactly: the formatted message, a newline, then the app's
        // store link.
        assertEquals("```Baixe``` *_O JOGO_ ~mental~* ```você também!```\nhttps://play.google.com/store/apps/details?id=com.o.jogo",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void pageFourButtonDoesNothing() {
        // performClick returns true, so a listener is attached. Yet it starts nothing and leaves
        // the page unchanged.
        assertTrue(pageButton(3).performClick());
        assertNull(shadowOf(principal).getNextStartedActivity());
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void aHorizontalSwipeMovesBetweenPages() {
        // Dragging from x 300 to 20, leftwards, moves forward to page 1 and moves the selected dot
        // with it.
        swipe(300, 20);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(pager.getChildAt(1).isShown() && !pager.getChildAt(0).isShown());
        assertTrue(dots.getChildAt(1).isSelected() && !dots.getChildAt(0).isSelected());
        swipe(20, 300);
        assertEquals(0, pager.getCurrentItem());
        // A rightward swipe on the first page stays at 0.
        swipe(20, 300);
        assertEquals(0, pager.getCurrentItem());
    }

    private void swipe(float fromX, float toX) {
        long time = SystemClock.uptimeMillis();
        // Down, move at the midpoint, then up over 20 ms at a fixed y of 100. These are the three
        // events a drag needs.
        pager.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 100, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, toX, 100, 0));
    }
}
