package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ad SDK's entry point (ad services are not rebuilt here): it only notes the call.
 */
public final class MobileAds {

    public static void initialize(Context context, String applicationId) {
        Log.i("Ads", "initialized " + applicationId);
    }
}
