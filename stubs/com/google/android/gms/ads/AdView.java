// Stand-in for Google Mobile Ads' banner AdView: no ad is ever served; a load reports "no fill".
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private final AdRequest.ListenerHolder holder = new AdRequest.ListenerHolder();

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        // No size or unit id check; the SDK throws.
        AdRequest.reportNoFill(holder);
    }

    public void setAdListener(AdListener listener) {
        holder.listener = listener;
    }
}
