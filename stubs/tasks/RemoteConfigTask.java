// Stands in for Firebase's settings task (index 1): applies the builder's fetch interval.
package tasks;

import java.util.concurrent.Callable;

import remoteconfig.RemoteSettings;
import remoteconfig.SettingsBuilder;

public final class RemoteConfigTask implements Callable<Object> {
    public final RemoteSettings settings;
    public final int index;
    public final SettingsBuilder builder;

    public RemoteConfigTask(RemoteSettings settings, int index, SettingsBuilder builder) {
        this.settings = settings;
        this.index = index;
        this.builder = builder;
    }

    @Override
    public Object call() {
        settings.fetchIntervalSeconds = builder.fetchIntervalSeconds;
        return null;
    }
}
