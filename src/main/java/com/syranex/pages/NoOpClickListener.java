/*
 * A shared click listener whose onClick ignores every click, reused through INSTANCE.
 */
package com.syranex.pages;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View it) {
    }

    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

}
