// Stand-in for the ads SDK's ad-loader builder binder.
package t2;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.C9;

public final class F_2 extends I0_2 {
    public F_2(String adUnitId) {
        this.a = adUnitId;
    }

    public void d3(C9 listener) throws RemoteException {
        b = listener;
    }

    public void U0(S0_2 listener) throws RemoteException {
        c = listener;
    }

    public H0_2 b() throws RemoteException {
        return new H0_2(this);
    }
}
