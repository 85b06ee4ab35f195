// Stand-in for the ads SDK's initialization callback binder handed to the setting manager.
package com.google.android.gms.internal.ads;

import ads.AdsManager;

public final class Pm {
    public Pm(AdsManager owner, int kind) {
    }
}
