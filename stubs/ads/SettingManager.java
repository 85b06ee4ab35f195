// Stand-in for the ads SDK's setting-manager binder: keeps what the app hands it.
package ads;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.Pm;
import com.google.android.gms.internal.ads.Va;

public final class SettingManager {
    public Pm callback;
    public Va adapters;

    /**
     * The callback is only stored and never invoked here, while the SDK reports initialization
     * status through it.
     */
    public void setInitializationCallback(Pm callback) throws RemoteException {
        this.callback = callback;
    }

    public void setAdapterCreator(Va adapters) throws RemoteException {
        this.adapters = adapters;
    }
}
