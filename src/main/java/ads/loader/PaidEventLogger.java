/*
 * One-argument function object bound to a native ad and its NativeAdController; each invoke puts
 * the received value, the controller tag's name() and the ad into one info line under the "ads"
 * log tag and returns Unit.
 */
package ads.loader;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Paid-event listener of a shown native ad: logs the value the ad earned under the controller's tag.
 */
public final class PaidEventLogger extends Lambda implements Function1 {
    public final C2.d_2 ad;
    public final NativeAdController owner;

    public PaidEventLogger(C2.d_2 nativeAd, NativeAdController nativeAdController) {
        super(1);
        this.ad = nativeAd;
        this.owner = nativeAdController;
    }

    @Override
    public final Object invoke(Object value) {
        Log.i("ads", this.owner.tag.name() + " paid " + value + " for " + this.ad);
        return Unit.INSTANCE;
    }
}
