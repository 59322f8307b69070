package app.common;

import android.os.RemoteException;

import com.calnonia.simoji.StickerDetailActivity;

import k.d.b.b.a.c;
import k.d.b.b.a.k_2;
import k.d.b.b.a.l_2;
import k.d.b.b.f.a.om2;
import k.d.b.b.f.a.vk2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Only f has behavior. The a, c and g callbacks do nothing.
 */
public final class StickerAdListener extends c {

    public final StickerDetailActivity activity;

    public StickerAdListener(StickerDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
    }

    @Override
    public void c(l_2 error) {
    }

    /**
     * Shows the interstitial ad once it reports being ready.
     */
    @Override
    public void f() {
        // Throws if the activity has no interstitial set when this callback fires.
        k_2 interstitialAd = this.activity.interstitialAd;
        if (interstitialAd == null) {
            Intrinsics.d();
            throw null;
        }

        om2 adManager = interstitialAd.a_4;
        boolean ready = false;
        try {
            // never runs; keeps the RemoteException catch legal
            if (false) {
                throw (RemoteException) null;
            }
            // With no remote service attached, ready stays false and nothing is shown.
            vk2 adService = adManager.e;
            if (adService != null) {
                ready = adService.m0();
            }
        } catch (RemoteException e) {
            // A failed remote call is logged and treated as not ready.
            k.d.b.b.a.w.a.O1("#007 Could not call remote method.", e);
        }

        if (ready) {
            // Read again from the activity and must still be non-null here.
            k_2 readyAd = this.activity.interstitialAd;
            if (readyAd == null) {
                Intrinsics.d();
                throw null;
            }

            readyAd.e();
        }
    }

    @Override
    public void g() {
    }
}
