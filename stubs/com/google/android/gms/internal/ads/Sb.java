// Stand-in for the ads SDK's native ad: a is its binder, c holds its icon drawable.
package com.google.android.gms.internal.ads;

import com.google.android.gms.internal.measurement.K1_2;

public final class Sb extends C2.d_2 {
    public final x9 a;
    public final K1_2 c;

    public Sb(x9 binder, K1_2 icon) {
        this.a = binder;
        this.c = icon;
    }
}
