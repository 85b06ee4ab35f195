// Stands in for the VPN engine's error for a selected plugin that is not installed.
package plugin;

public final class PluginMissingException extends Exception {
    public final String plugin;

    public PluginMissingException(String plugin) {
        super("Plugin not installed: " + plugin);
        this.plugin = plugin;
    }
}
