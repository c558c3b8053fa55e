package com.o.jogo;

import android.app.Activity;

/**
 * Sizes the players grid: how many photos of row_foto's width fit side by side on the screen.
 */
public final class GridUtils {
    /**
     * Columns are the screen width divided by the photo width, rounded down: 1080 px over 360 px
     * gives 3.
     */
    public static int columnCount(Activity activity) {
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        int photoWidth = activity.getResources().getDimensionPixelSize(R.dimen.largura_foto);
        // At least one column, even on a screen narrower than one photo.
        return Math.max(1, screenWidth / photoWidth);
    }
}
