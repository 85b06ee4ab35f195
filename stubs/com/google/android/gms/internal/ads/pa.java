// Stand-in for the ads SDK's interstitial ad: showing it reports shown, impression, then dismissed.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.os.Handler;

import t2.J_2;
import t2.s_2;

public final class pa extends y2.a_2 {
    public final J_2 c = new J_2();

    @Override
    public void c(Activity activity) {
        s_2 callback = c.a;
        if (callback == null) {
            return;
        }
        // Nothing appears; dismissal comes at once, not on user close.
        Handler main = x2.b_2.a;
        main.post(callback.a::e);
        main.post(callback.a::a);
        main.post(callback.a::b);
    }
}
