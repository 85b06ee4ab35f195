// Stands in for the VPN engine's plugin start result: the plugin found and the options it starts with.
package plugin;

import com.google.android.gms.internal.measurement.K1_2;

public final class PluginInitResult {
    public final PluginEntry plugin;
    public final K1_2 options;

    public PluginInitResult(PluginEntry plugin, K1_2 options) {
        this.plugin = plugin;
        this.options = options;
    }
}
