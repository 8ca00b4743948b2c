// Stand-in for the ad SDK: the listener that InterstitialAd tells of a loaded and a closed ad.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
