package B4;

import android.util.Log;

import ads.loader.NativeAdController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Paid-event listener of a shown native ad: logs the value the ad earned under the controller's tag.
 */
public final class e_2 extends Lambda implements Function1 {
    public final C2.d_2 ad;
    public final NativeAdController owner;

    public e_2(C2.d_2 nativeAd, int action, NativeAdController nativeAdController) {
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
