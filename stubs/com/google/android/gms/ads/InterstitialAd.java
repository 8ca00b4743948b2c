// Stand-in for the ad SDK: no ad service is reached. A load is loaded at once, and show logs the
// ad in place of showing one and closes it.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private static final String TAG = "InterstitialAd";
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Loads synchronously and ignores the request; the real SDK loads over the network and calls
     * onAdLoaded later.
     */
    public void loadAd(AdRequest request) {
        Log.i(TAG, "loaded " + adUnitId);
        loaded = true;
        adListener.onAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        Log.i(TAG, "shown " + adUnitId);
        loaded = false;
        // Closes inside show, unlike a real ad, which closes when the user dismisses it.
        adListener.onAdClosed();
    }
}
