// Stands in for the VPN engine's plugin manager; AppInitializer jobs 5, 7, 8 and 9 hold its logic.
package plugin;

import android.content.BroadcastReceiver;
import android.content.pm.ProviderInfo;

import com.google.android.gms.internal.measurement.K1_2;

import app.startup.AppInitializer;

public final class PluginRegistry {
    public static final PluginRegistry INSTANCE = new PluginRegistry();
    // Both guarded by INSTANCE; a package change clears them (job 8).
    public static BroadcastReceiver receiver;
    public static PluginCatalog cachedCatalog;

    private PluginRegistry() {
    }

    // Finds the installed plugin whose id is options.c (job 7), or null.
    public static PluginInitResult initPlugin(K1_2 options) {
        PluginEntry entry = (PluginEntry) new AppInitializer(options.c, 7).invoke();
        return entry == null ? null : new PluginInitResult(entry, options);
    }

    public static Object readMetaString(ProviderInfo provider, String key) {
        return provider.metaData == null ? null : provider.metaData.getString(key);
    }
}
