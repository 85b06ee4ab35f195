// Stands in for Play services' Task: one result or failure; listeners run on the main thread.
package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public final class PendingTask {
    public interface Listener {
        void onComplete(PendingTask task);
    }

    private final ArrayList<Listener> listeners = new ArrayList<>();
    private boolean complete;
    private Object result;
    private Exception exception;

    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    /**
     * Returns null while pending or after a failure in this stub, unlike Play services'
     * Task.getResult, which throws IllegalStateException while pending and
     * RuntimeExecutionException after a failure.
     */
    public synchronized Object getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public void addListener(Listener listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return;
            }
        }
        deliver(listener);
    }

    // Only the first outcome counts; later ones are ignored.
    boolean finish(Object value, Exception failure) {
        ArrayList<Listener> waiting;
        synchronized (this) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
            exception = failure;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Listener listener : waiting) {
            deliver(listener);
        }
        return true;
    }

    private void deliver(Listener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
    }
}
