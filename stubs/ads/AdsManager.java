// Stand-in for the ads SDK's MobileAds start-up singleton; with no adapters, starting only marks it ready.
package ads;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;

import listeners.InitListener;

public final class AdsManager {
    private static final AdsManager INSTANCE = new AdsManager();
    public final Object stateLock = new Object();
    public final Object settingLock = new Object();
    public boolean initializing;
    public boolean initialized;
    public final ArrayList<InitListener> listeners = new ArrayList<>();
    public SettingManager manager;

    public static AdsManager getInstance() {
        return INSTANCE;
    }

    public boolean getInitializationStatus() {
        synchronized (stateLock) {
            return initialized;
        }
    }

    /**
     * The context is ignored and nothing is ever thrown here, unlike the SDK, which obtains this
     * manager through a remote call.
     */
    public void ensureManager(Context context) throws RemoteException {
        if (manager == null) {
            manager = new SettingManager();
        }
    }

    public void startInitialization(Context context) {
        ArrayList<InitListener> queued;
        synchronized (stateLock) {
            initialized = true;
            initializing = false;
            queued = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (InitListener listener : queued) {
            listener.onInitializationComplete();
        }
    }
}
