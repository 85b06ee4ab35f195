// Stand-in for the ads SDK's native-ad-loaded listener binder: a gets each loaded ad.
package com.google.android.gms.internal.ads;

import kotlin.jvm.functions.Function1;

public final class C9 {
    public final Function1 a;

    public C9(Function1 listener, int kind) {
        this.a = listener;
    }
}
