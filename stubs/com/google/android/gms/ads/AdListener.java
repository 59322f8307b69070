package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's ad listener: every callback does nothing unless overridden.
 */
public class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
