// Stands in for Firebase's settings task (index 1): nothing fetches, so there is nothing to apply the fetch interval to.
package tasks;

import java.util.concurrent.Callable;

import remoteconfig.RemoteSettings;
import remoteconfig.SettingsBuilder;

public final class RemoteConfigTask implements Callable<Object> {
    public RemoteConfigTask(RemoteSettings settings, int index, SettingsBuilder builder) {
    }

    @Override
    public Object call() {
        return null;
    }
}
