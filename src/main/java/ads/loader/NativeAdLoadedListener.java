/*
 * One-argument Kotlin function object that forwards whatever it is invoked with, untyped, to the
 * NativeAdController given at construction through onAdLoaded, then returns Unit; it keeps no
 * other state.
 */
package ads.loader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Native-ad-loaded listener: the loaded ad goes to its controller.
 */
public final class NativeAdLoadedListener extends Lambda implements Function1 {
    public final NativeAdController owner;

    public NativeAdLoadedListener(NativeAdController nativeAdController) {
        super(1);
        this.owner = nativeAdController;
    }

    @Override
    public final Object invoke(Object ad) {
        this.owner.onAdLoaded(ad);
        return Unit.INSTANCE;
    }
}
