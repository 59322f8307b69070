package app.common;

import android.os.RemoteException;

import com.calnonia.simoji.StickerDetailActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

/**
 * Only onAdLoaded has behavior. The other callbacks do nothing.
 */
public final class StickerAdListener extends AdListener {

    public final StickerDetailActivity activity;

    public StickerAdListener(StickerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
    }

    /**
     * Shows the interstitial ad once it reports being ready.
     */
    @Override
    public void onAdLoaded() {
        // Throws if the activity has no interstitial set when this callback fires.
        InterstitialAd interstitialAd = this.activity.interstitialAd;
        if (interstitialAd == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        boolean ready = false;
        try {
            // never runs; keeps the RemoteException catch legal
            if (false) {
                throw (RemoteException) null;
            }
            // With no ad loaded yet, ready stays false and nothing is shown.
            ready = interstitialAd.isLoaded();
        } catch (RemoteException e) {
            // A failed remote call is logged and treated as not ready.
            Log.w("Ads", "#007 Could not call remote method.", e);
        }

        if (ready) {
            // Read again from the activity and must still be non-null here.
            InterstitialAd readyAd = this.activity.interstitialAd;
            if (readyAd == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            readyAd.show();
        }
    }

    @Override
    public void onAdOpened() {
    }
}
