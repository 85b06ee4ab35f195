// Stands in for Play Core's review-service requests, posted to the connector's thread.
// Kind 0 asks the service for review info; kind 1 connects, then runs the request in `next`.
package review;

import playservice.ServiceConnector;
import tasks.TaskSource;

public final class ReviewRunnable implements Runnable {
    public final Object owner;
    public final TaskSource source;
    public final Object next;
    public final int kind;

    public ReviewRunnable(Object owner, TaskSource source, Object next, int kind) {
        this.owner = owner;
        this.source = source;
        this.next = next;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            ReviewClient client = (ReviewClient) owner;
            ((TaskSource) next).setResult(client.service.requestReviewFlow(client.packageName));
        } else {
            ((ServiceConnector) owner).logger.info("Initiate binding to the service.");
            ((Runnable) next).run();
        }
    }
}
