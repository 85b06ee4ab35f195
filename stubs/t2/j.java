// Stand-in for the ads SDK's call that makes an ad-loader builder for an ad unit.
package t2;

import android.content.Context;

import com.google.android.gms.internal.ads.Va;

public final class j {
    private final String adUnitId;

    public j(n_2 factory, Context context, String adUnitId, Va adapters) {
        this.adUnitId = adUnitId;
    }

    public F_2 d(Context context, boolean remote) {
        return new F_2(adUnitId);
    }
}
