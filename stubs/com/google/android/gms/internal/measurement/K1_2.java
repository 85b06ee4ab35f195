// Stands in for an R8-merged Play/plugin helper: a value holder (b, c) that also serves as the
// review connector's task listener (index 6), which forgets a finished request.
package com.google.android.gms.internal.measurement;

import playservice.ServiceConnector;
import tasks.PendingTask;
import tasks.TaskSource;

public final class K1_2 implements PendingTask.Listener {
    public final int a;
    public final Object b;
    public final Object c;

    // A String is plugin options "id;opt=a;...": c is the plugin id. Anything else is kept in c too.
    public K1_2(Object o) {
        a = 0;
        b = o;
        if (o instanceof String) {
            String text = (String) o;
            int end = text.indexOf(';');
            c = (end < 0 ? text : text.substring(0, end)).trim();
        } else {
            c = o;
        }
    }

    public K1_2(ServiceConnector connector, int index, TaskSource source) {
        a = index;
        b = connector;
        c = source;
    }

    @Override
    public void onComplete(PendingTask task) {
        ServiceConnector connector = (ServiceConnector) b;
        synchronized (connector.lock) {
            connector.pendingTasks.remove(c);
        }
    }
}
