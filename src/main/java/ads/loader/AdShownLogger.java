/*
 * Zero-argument Kotlin function object holding an ad and its FullScreenAdController; each invoke
 * writes one info line under the "ads" log tag from the controller tag's name() and the ad's
 * string form, then returns Unit.
 */
package ads.loader;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Called when a full-screen ad is shown: logs which ad the controller's tag showed.
 */
public final class AdShownLogger extends Lambda implements Function0 {
    public final y2.a_2 ad;
    public final FullScreenAdController owner;

    public AdShownLogger(y2.a_2 ad, FullScreenAdController fullScreenAdController) {
        super(0);
        this.ad = ad;
        this.owner = fullScreenAdController;
    }

    @Override
    public final Object invoke() {
        Log.i("ads", this.owner.tag.name() + " shown " + this.ad);
        return Unit.INSTANCE;
    }
}
