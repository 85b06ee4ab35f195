// Stands in for the VPN engine's plugin list: installed content providers that declare a plugin id, keyed by id.
package plugin;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.HashMap;
import java.util.Map;

import util.VpnUtils;

public final class PluginCatalog {
    public static final String ACTION = "com.github.shadowsocks.plugin.ACTION_NATIVE_PLUGIN";
    public static final String KEY_ID = "com.github.shadowsocks.plugin.id";

    public final Map<String, PluginEntry> lookup = new HashMap<>();

    public PluginCatalog() {
        PackageManager pm = VpnUtils.application.getPackageManager();
        for (ResolveInfo info : pm.queryIntentContentProviders(new Intent(ACTION), PackageManager.GET_META_DATA)) {
            String id = (String) PluginRegistry.readMetaString(info.providerInfo, KEY_ID);
            if (id != null) lookup.put(id, new PluginEntry(id, info.providerInfo));
        }
    }
}
