// Stand-in for the ads SDK's flag registry; no server sends flags, so each keeps its default.
package com.google.android.gms.internal.ads;

import android.content.Context;

import ads.AdsFlags;

public final class T7 {
    public static final String ja = "init_off_main_thread";
    public static final String ka = "native_load_off_main_thread";

    public static void a(Context context) {
        AdsFlags.instance.flags.putIfAbsent(ja, false);
        AdsFlags.instance.flags.putIfAbsent(ka, false);
    }
}
