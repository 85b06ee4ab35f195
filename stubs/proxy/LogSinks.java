// Stands in for the VPN engine's log sinks: the android.util.Log level a process stream goes to.
package proxy;

import android.util.Log;

public enum LogSinks {
    ERROR(Log.ERROR);

    public final int priority;

    LogSinks(int priority) {
        this.priority = priority;
    }
}
