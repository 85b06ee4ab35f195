// Stands in for the VPN engine's package listener: calls back once when any package is added, removed or replaced.
package packages;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import kotlin.jvm.functions.Function0;

public final class PackageWatcher {
    private PackageWatcher() {
    }

    // One-shot: the callback drops the receiver, and the next lookup registers a new one.
    public static BroadcastReceiver listen(Context context, Function0 callback) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        filter.addDataScheme("package");
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                context.unregisterReceiver(this);
                callback.invoke();
            }
        };
        context.registerReceiver(receiver, filter);
        return receiver;
    }
}
