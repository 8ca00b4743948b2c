// Stand-in for the ad SDK: the listener that InterstitialAd tells of a loaded, a failed and a
// closed ad.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
