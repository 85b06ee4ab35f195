// Stands in for Play services' Tasks.call: runs the callable on the executor as a PendingTask.
package async;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import tasks.PendingTask;
import tasks.TaskSource;

public final class TaskRunner {
    public static PendingTask call(Executor executor, Callable<?> callable) {
        TaskSource source = new TaskSource();
        executor.execute(() -> {
            try {
                source.setResult(callable.call());
            } catch (Exception e) {
                source.setException(e);
            }
        });
        return source.task;
    }
}
