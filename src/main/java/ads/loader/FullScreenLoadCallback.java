/*
 * Carries load results back to FullScreenAdController. Failures go to onLoadFailed with the retry
 * flag, and a loaded y2.a_2 goes to onAdLoaded.
 */
package ads.loader;

import kotlin.jvm.internal.Intrinsics;

import n2.i_2;

public final class FullScreenLoadCallback extends H2.a_2 {
    public final FullScreenAdController owner;
    /**
     * True on the retry attempt, so a failure reports FALSE instead of loading again.
     */
    public final boolean showOnError;

    public FullScreenLoadCallback(FullScreenAdController fullScreenAdController, boolean z) {
        this.owner = fullScreenAdController;
        this.showOnError = z;
    }

    @Override
    public final void c(i_2 error) {
        String str = (String) error.c;
        Intrinsics.checkNotNullExpressionValue(str, "getMessage(...)");
        this.owner.onLoadFailed(str, this.showOnError);
    }

    @Override
    public final void f(Object obj) {
        y2.a_2 ad = (y2.a_2) obj;
        Intrinsics.checkNotNullParameter(ad, "ad");
        this.owner.onAdLoaded(ad);
    }
}
