// Stands in for Play services' Tasks helpers: a task that has already failed.
package taskhelpers;

import tasks.PendingTask;
import tasks.TaskSource;

public final class TaskHelpers {
    public static PendingTask forFailure(Exception exception) {
        TaskSource source = new TaskSource();
        source.setException(exception);
        return source.task;
    }
}
