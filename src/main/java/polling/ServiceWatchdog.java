/*
 * Tracks the VPN service for PollController. report forwards a state to onState only when it
 * differs from the last one. Connection loss, disconnection or a failed death link all run onDied.
 */
package polling;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import app.analytics.VpnState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Watches the VPN service: a changed state goes to onState, and the service going away to onDied.
 */
public final class ServiceWatchdog implements ServiceConnection, IBinder.DeathRecipient {
    public final Function1 onState;
    public final Function0 onDied;
    private VpnState last;

    public ServiceWatchdog(Function1 onState, Function0 onDied) {
        this.onState = onState;
        this.onDied = onDied;
    }

    public final void report(VpnState state) {
        // The comparison is by reference and last starts null, so a first null state is never
        // forwarded.
        if (state != this.last) {
            this.last = state;
            this.onState.invoke(state);
        }
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        if (binder != null) {
            try {
                binder.linkToDeath(this, 0);
            } catch (RemoteException e) {
                // linkToDeath throws RemoteException when the binder is already dead, so that case
                // is treated as a death at once.
                binderDied();
            }
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        binderDied();
    }

    @Override
    public final void binderDied() {
        this.onDied.invoke();
    }
}
