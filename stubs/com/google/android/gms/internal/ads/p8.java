// Stand-in for the ads SDK's rollout switches; all off, as no server turns them on.
package com.google.android.gms.internal.ads;

public final class p8 {
    public static final p8 a = new p8(), b = new p8(), c = new p8();
    public boolean on;

    public Object r() {
        return on;
    }
}
