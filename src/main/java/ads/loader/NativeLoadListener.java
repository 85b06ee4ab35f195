/*
 * Receives native ad events for NativeAdController. b() passes a failure and the retry flag to
 * onLoadFailed. f() attaches PaidEventLogger to the cached ad and counts through recordClick, and
 * q() counts through recordImpression, then posts NativeRefetchTask to the main thread after 300
 * ms.
 */
package ads.loader;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.Sb;

import kotlin.jvm.internal.Intrinsics;

import n2.i_2;

import t2.N0;

public final class NativeLoadListener extends n2.a_2 {
    public final NativeAdController owner;
    public final boolean showOnError;

    public NativeLoadListener(NativeAdController nativeAdController, boolean z) {
        this.owner = nativeAdController;
        this.showOnError = z;
    }

    @Override
    public final void b(i_2 error) {
        String str = (String) error.c;
        Intrinsics.checkNotNullExpressionValue(str, "getMessage(...)");
        this.owner.onLoadFailed(str, this.showOnError);
    }

    @Override
    public final void f() {
        NativeAdController nativeAdController = this.owner;
        // This read must come before recordClick, which moves source into adPlayed and clears it.
        C2.d_2 nativeAd = (C2.d_2) nativeAdController.cache.source;
        if (nativeAd != null) {
            PaidEventLogger paidListener = new PaidEventLogger(nativeAd, nativeAdController);
            try {
                ((Sb) nativeAd).a.q2(new N0(paidListener));
            } catch (RemoteException e) {
                x2.g_2.e("Failed to setOnPaidEventListener", e);
            }
        }
        nativeAdController.recordClick();
    }

    @Override
    public final void q() {
        NativeAdController nativeAdController = this.owner;
        nativeAdController.recordImpression();
        new Handler(Looper.getMainLooper()).postDelayed(new NativeRefetchTask(nativeAdController), 300L);
    }
}
