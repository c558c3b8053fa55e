package com.o.jogo;

import android.util.Log;

import com.google.android.gms.ads.a_2;

/**
 * Ad listener that only logs each ad event under the "testeAds" tag.
 */
public final class JogadoresAdListener extends a_2 {
    JogadoresAdListener() {
    }

    public void a() {
        Log.i("testeAds", "onAdLoaded");
    }

    public void a(int errorCode) {
        Log.i("testeAds", "onAdFailedToLoad");
    }

    public void b() {
        Log.i("testeAds", "onAdOpened");
    }

    public void c() {
        Log.i("testeAds", "onAdClosed");
    }

    public void d() {
        Log.i("testeAds", "onAdLeftApplication");
    }
}
