/*
 * Runs a timed cycle of interstitial ads. Construction schedules the first load after TIME_CAP
 * milliseconds, a loaded ad is shown at once, and closing it or a failed load schedules the next
 * request after the same delay. The listener's callbacks drive the cycle, so after the constructor
 * nothing else has to be called.
 */
package com.norlarex.clocklearning;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class CustomInterstitialAd {
    private InterstitialAd mInterstitialAd;
    /**
     * Delay in milliseconds given to postDelayed, both for the first request and after each close
     * or failure.
     */
    final int TIME_CAP = 420000;

    public CustomInterstitialAd(Context context) {
        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId(context.getString(R.string.interstitial_ad_unit_id));
        mInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                //request after 7 min
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        requestNewInterstitial();
                    }
                }, TIME_CAP);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // a failed load is requested again after 7 min, as a closed ad is
                onAdClosed();
            }

            @Override
            public void onAdLoaded() {
                // The ad is shown as soon as it arrives rather than waiting for a caller.
                show();
            }
        });
        // new Handler() binds to the constructing thread's Looper, so the constructor must run on
        // a thread that has one, such as the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                requestNewInterstitial();
            }
        }, TIME_CAP);


    }

    private void requestNewInterstitial() {
        if (mInterstitialAd != null) {
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("YOUR_TEST_DEVICE_ID")
                    .build();
            mInterstitialAd.loadAd(adRequest);
        }
    }

    /**
     * Does nothing until an ad has finished loading, so a call before onAdLoaded has no effect.
     */
    public void show() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }
}
