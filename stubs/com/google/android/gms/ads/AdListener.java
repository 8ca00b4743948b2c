// Stand-in for the ad SDK: the listener that InterstitialAd tells of a loaded and a closed ad.
// onAdFailedToLoad is there for the app to override; this stand-in never fails a load.
package com.google.android.gms.ads;

/**
 * The real listener also has onAdOpened and onAdLeftApplication.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
