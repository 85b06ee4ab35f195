// Stand-in for the ads SDK's initialization callback binder handed to the setting manager.
package com.google.android.gms.internal.ads;

import ads.AdsManager;

public final class Pm {
    public final AdsManager a;

    public Pm(AdsManager owner, int kind) {
        this.a = owner;
    }
}
