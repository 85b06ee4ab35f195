/*
 * Receives the outcome of a pending review request for MenuActivity. On success it hands the
 * task's result and the activity to the ReviewClient held in flow; on failure it only logs the
 * exception message.
 */
package listeners;

import android.util.Log;

import com.google.android.gms.internal.measurement.K1_2;
import com.zalvarex.yuyu.MenuActivity;

import review.ReviewClient;
import tasks.PendingTask;

/** Review-flow listener: a successful request starts the store's review flow on the menu screen. */
public final class CompletionListener implements PendingTask.Listener {
    public final K1_2 flow;
    public final MenuActivity activity;

    public CompletionListener(K1_2 flow, MenuActivity activity) {
        this.flow = flow;
        this.activity = activity;
    }

    @Override
    public void onComplete(PendingTask task) {
        // getResult is read only after isSuccessful, and getException only on the failure branch.
        if (task.isSuccessful()) {
            ((ReviewClient) flow.b).launchReviewFlow(activity, task.getResult());
        } else {
            // No store or a failed request: the menu stays as it is.
            Log.w("MenuActivity", "In-app review unavailable: " + task.getException().getMessage());
        }
    }
}
