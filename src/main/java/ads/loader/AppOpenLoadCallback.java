/*
 * Carries load results back to AppOpenAdController. On failure it passes the error message and the
 * retry flag to onLoadFailed; on success it hands the loaded od object to onAdLoaded.
 */
package ads.loader;

import com.google.android.gms.internal.ads.od;

import kotlin.jvm.internal.Intrinsics;

import n2.i_2;

public final class AppOpenLoadCallback extends H2.a_2 {
    public final AppOpenAdController owner;
    /**
     * True on the retry attempt, so a failure ends the fetch instead of retrying again.
     */
    public final boolean showOnError;

    public AppOpenLoadCallback(AppOpenAdController appOpenAdController, boolean z) {
        this.owner = appOpenAdController;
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
        od ad = (od) obj;
        Intrinsics.checkNotNullParameter(ad, "ad");
        this.owner.onAdLoaded(ad);
    }
}
