package com.google.android.gms.ads;

/**
 * Stand-in for the ad SDK's load error; the stand-in never fails a load.
 */
public final class LoadAdError {
}
