// Stand-in for the ads SDK's full-screen ad binder: a is the content callback set by X3.
package t2;

import android.os.RemoteException;

public final class J_2 {
    public s_2 a;

    public void X3(s_2 callback) throws RemoteException {
        a = callback;
    }
}
