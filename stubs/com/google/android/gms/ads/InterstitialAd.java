// Stand-in for Google Mobile Ads' InterstitialAd: no ad is ever served; a load reports "no fill".
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private final AdRequest.ListenerHolder holder = new AdRequest.ListenerHolder();
    private String adUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        // No unit id check; the SDK throws without one.
        AdRequest.reportNoFill(holder);
    }

    public void setAdListener(AdListener listener) {
        holder.listener = listener;
    }
}
