// Stand-in for the ads SDK's ad-loader binder: loads a stand-in native ad, answered on the main looper.
package t2;

import android.graphics.drawable.ColorDrawable;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.Sb;
import com.google.android.gms.internal.ads.x9;
import com.google.android.gms.internal.measurement.K1_2;

import n2.i_2;

public final class H0_2 {
    private final I0_2 settings;

    public H0_2(I0_2 settings) {
        this.settings = settings;
    }

    public void L0(y0_2 request) throws RemoteException {
        I0_2 s = settings;
        n2.a_2 events = s.c == null ? null : s.c.a;
        // Any non-empty ad unit id gets this fixed ad without a network request, unlike the real
        // SDK.
        x2.b_2.a.post(() -> {
            if (s.a.isEmpty()) {
                if (events != null) {
                    events.b(new i_2("Empty ad unit id."));
                }
            } else if (s.b != null) {
                s.b.a.invoke(new Sb(new x9("Stand-in ad", s.a, "Open", events), new K1_2(new ColorDrawable(0xff4caf50))));
            }
        });
    }
}
