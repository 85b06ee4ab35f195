// Stand-in for the ads SDK's app-open ad.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class od {
    public static void b(Context context, String adUnitId, n2.d_2 request, H2.a_2 callback) {
        callback.load(adUnitId, new od());
    }
}
