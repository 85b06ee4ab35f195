// Stands in for FirebaseRemoteConfig. There is no backend: values are the app's in-app defaults
// (res/xml/remote_config_defaults.xml), and nothing fetches.
package remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import platform.AppRegistry;

public final class RemoteSettings {
    public static final long DEFAULT_FETCH_INTERVAL_SECONDS = 12 * 3600L;

    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final HashMap<String, String> defaults = new HashMap<>();

    RemoteSettings(Context context) {
        // Defaults load from this resource automatically; FirebaseRemoteConfig has only those the
        // app passes to setDefaultsAsync.
        int id = context.getResources().getIdentifier("remote_config_defaults", "xml", context.getPackageName());
        if (id != 0) {
            readDefaults(context.getResources().getXml(id));
        }
    }

    public static RemoteSettings getInstance() {
        return ((RemoteSettingsComponent) AppRegistry.getInstance().get(RemoteSettingsComponent.class)).get();
    }

    // <defaultsMap><entry><key>k</key><value>v</value></entry>...</defaultsMap>
    private void readDefaults(XmlResourceParser parser) {
        try {
            String key = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("key".equals(parser.getName())) {
                    key = parser.nextText();
                } else if ("value".equals(parser.getName()) && key != null) {
                    defaults.put(key, parser.nextText());
                    key = null;
                }
            }
        } catch (Exception e) {
            // Fails on a malformed file; Firebase's defaults parser logs the error and keeps what
            // it read.
            throw new IllegalStateException("Bad remote_config_defaults.xml", e);
        } finally {
            parser.close();
        }
    }

    public String getString(String key) {
        String value = defaults.get(key);
        return value != null ? value : "";
    }
}
