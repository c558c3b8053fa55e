// Stand-in for Google Mobile Ads' banner AdView: no ad is ever served; a load reports "no fill".
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private final c_2.ListenerHolder holder = new c_2.ListenerHolder();

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(c_2 request) {
        c_2.reportNoFill(holder);
    }

    public void loadAd(AdRequest request) {
        a(request);
    }

    public void setAdListener(com.google.android.gms.ads.a_2 listener) {
        holder.listener = listener;
    }
}
