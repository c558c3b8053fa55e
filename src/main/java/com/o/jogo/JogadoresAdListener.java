/*
 * Ad listener that only logs each ad lifecycle callback under the tag "testeAds"; it keeps no
 * state and triggers nothing, so an ad loading or failing never changes the screen.
 */
package com.o.jogo;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

public final class JogadoresAdListener extends AdListener {
    JogadoresAdListener() {
    }

    public void onAdLoaded() {
        Log.i("testeAds", "onAdLoaded");
    }

    public void onAdFailedToLoad(int errorCode) {
        Log.i("testeAds", "onAdFailedToLoad");
    }

    public void onAdOpened() {
        Log.i("testeAds", "onAdOpened");
    }

    public void onAdClosed() {
        Log.i("testeAds", "onAdClosed");
    }

    public void onAdLeftApplication() {
        Log.i("testeAds", "onAdLeftApplication");
    }
}
