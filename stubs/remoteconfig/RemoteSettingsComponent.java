// Stands in for Firebase's RemoteConfigComponent: builds the app's one RemoteSettings on first use.
package remoteconfig;

import android.content.Context;

public final class RemoteSettingsComponent {
    private final Context context;
    private RemoteSettings settings;

    public RemoteSettingsComponent(Context context) {
        this.context = context;
    }

    public synchronized RemoteSettings get() {
        if (settings == null) {
            settings = new RemoteSettings(context);
        }
        return settings;
    }
}
