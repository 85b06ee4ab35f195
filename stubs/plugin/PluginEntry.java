// Stands in for the VPN engine's plugin record: one installed plugin provider and its id.
package plugin;

import android.content.pm.ProviderInfo;

public final class PluginEntry {
    public final String id;
    public final ProviderInfo provider;

    public PluginEntry(String id, ProviderInfo provider) {
        this.id = id;
        this.provider = provider;
    }

    // The catalog holds ready entries, so resolving is the entry itself.
    public PluginEntry resolve() {
        return this;
    }
}
