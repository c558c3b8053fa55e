// Stand-in for Google Mobile Ads' InterstitialAd (short name): no ad is ever served; a load reports
// "no fill".
package com.google.android.gms.ads;

import android.content.Context;

public class g {
    private final c_2.ListenerHolder holder = new c_2.ListenerHolder();
    private String adUnitId;

    public g(Context context) {
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(c_2 request) {
        c_2.reportNoFill(holder);
    }

    public void a(com.google.android.gms.ads.a_2 listener) {
        holder.listener = listener;
    }
}
