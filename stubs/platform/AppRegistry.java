// Stands in for FirebaseApp: one registry per application, handing out its components.
package platform;

import android.content.Context;

import java.util.HashMap;

import remoteconfig.RemoteSettingsComponent;

public final class AppRegistry {
    private static AppRegistry instance;

    public final Context context;
    private final HashMap<Class<?>, Object> components = new HashMap<>();

    private AppRegistry(Context context) {
        this.context = context;
        components.put(RemoteSettingsComponent.class, new RemoteSettingsComponent(context));
    }

    // A second call for the same application keeps the existing registry.
    public static synchronized AppRegistry initialize(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // A new application context replaces the registry; FirebaseApp.initializeApp keeps the
        // first one.
        if (instance == null || instance.context != app) {
            instance = new AppRegistry(app);
        }
        return instance;
    }

    public static synchronized AppRegistry getInstance() {
        if (instance == null) {
            throw new IllegalStateException("AppRegistry is not initialized");
        }
        return instance;
    }

    public Object get(Class<?> type) {
        return components.get(type);
    }
}
