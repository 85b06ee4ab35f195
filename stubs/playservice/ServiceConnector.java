// Stands in for Play Core's connection to the Play Store's review service. The store app is the
// host; there is no IPC: the "service" answers on the connector's own thread.
package playservice;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;

import logging.PlayLogger;
import tasks.TaskSource;

public final class ServiceConnector {
    // One service thread per process, as requests from every client are serialised on it.
    public static Handler handler;

    public final Object lock = new Object();
    public final HashSet<TaskSource> pendingTasks = new HashSet<>();
    public final AtomicInteger connectionCount = new AtomicInteger();
    public final PlayLogger logger = new PlayLogger("ReviewService");

    public Handler getHandler() {
        synchronized (ServiceConnector.class) {
            if (handler == null) {
                HandlerThread thread = new HandlerThread("PlayCore-ReviewService");
                thread.start();
                handler = new Handler(thread.getLooper());
            }
            return handler;
        }
    }

    // The store's answer to a review-flow request: the review info naming the app to review.
    public Bundle requestReviewFlow(String packageName) {
        Bundle info = new Bundle();
        info.putString("package_name", packageName);
        return info;
    }
}
