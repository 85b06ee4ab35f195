// Stands in for Play services' TaskCompletionSource: the producer side of a PendingTask.
package tasks;

public final class TaskSource {
    public final PendingTask task = new PendingTask();

    /**
     * A second outcome returns false here, unlike Play services' setResult and setException, which
     * throw once the task is complete.
     */
    public boolean setResult(Object result) {
        return task.finish(result, null);
    }

    public boolean setException(Exception exception) {
        return task.finish(null, exception);
    }
}
