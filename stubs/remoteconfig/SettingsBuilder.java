// Stands in for FirebaseRemoteConfigSettings.Builder: the minimum time between fetches.
package remoteconfig;

public final class SettingsBuilder {
    public long fetchIntervalSeconds = RemoteSettings.DEFAULT_FETCH_INTERVAL_SECONDS;
}
