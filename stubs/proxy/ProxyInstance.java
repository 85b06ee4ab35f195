// Stands in for the VPN engine's proxy instance: the profile it runs, with its plugin string.
package proxy;

public final class ProxyInstance {
    public final Profile profile;

    public ProxyInstance(Profile profile) {
        this.profile = profile;
    }

    public static final class Profile {
        // "id;opt=a;opt2=b", or null for none.
        public final String plugin;

        public Profile(String plugin) {
            this.plugin = plugin;
        }
    }
}
