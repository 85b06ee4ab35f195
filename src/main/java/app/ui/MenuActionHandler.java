/*
 * Menu-screen callback whose action code picks one of four jobs: 0 closes the menu, 1 asks for an
 * in-app review, 2 opens a share chooser with text from resources, and any other code opens a link
 * read from resources. The review path builds its own review client. It then either hands back a
 * task that has already failed, when the client has no service, or queues a task source with the
 * service connector and posts the request to the connector's handler. In both cases a completion
 * listener tied to this activity receives the task.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.zalvarex.yuyu.MenuActivity;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.measurement.K1_2;

import java.util.HashMap;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import listeners.CompletionListener;
import logging.PlayLogger;
import playservice.ServiceConnector;
import review.ReviewClient;
import review.ReviewException;
import review.ReviewRunnable;
import reviewerrors.ReviewErrorCodes;
import taskhelpers.TaskHelpers;
import tasks.PendingTask;
import tasks.TaskSource;

public final class MenuActionHandler extends Lambda implements Function1 {
    public final int action;
    public final MenuActivity activity;

    public MenuActionHandler(MenuActivity menuActivity, int action) {
        super(1);
        this.action = action;
        this.activity = menuActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int action = this.action;
        MenuActivity menuActivity = this.activity;
        switch (action) {
            case 0:
                menuActivity.finish();
                break;
            case 1:
                Context applicationContext = menuActivity.getApplicationContext();
                // Falls back to the activity itself when the application context is null.
                Context context = applicationContext != null ? applicationContext : menuActivity;
                Object[] args = new Object[1];
                ReviewClient reviewClient = new ReviewClient(context);
                K1_2 reviewFlow = new K1_2(reviewClient);
                ReviewClient client = (ReviewClient) reviewFlow.b;
                PlayLogger logger = ReviewClient.logger;
                args[0] = client.packageName;
                logger.info("requestInAppReview (%s)", args);
                PendingTask task;
                // A client without a service makes no request: it logs at error level when that
                // level is enabled and builds a failed task whose status code is -1.
                if (client.service == null) {
                    Object[] objArr = new Object[0];
                    if (Log.isLoggable("PlayCore", 6)) {
                        Log.e("PlayCore", PlayLogger.format(logger.tag, "Play Store app is either not installed or not the official version", objArr));
                    }
                    Locale locale = Locale.getDefault();
                    Integer errorCode = -1;
                    HashMap messages = ReviewErrorCodes.messages;
                    Integer errorKey = -1;
                    // The message reads "Review Error(-1): " followed by the text stored for -1 in
                    // the messages table plus its anchor from the anchors table, or by an empty
                    // text when the table has no entry for -1.
                    String message = String.format(locale, "Review Error(%d): %s", errorCode,
                            !messages.containsKey(errorKey) ? ""
                            : (String) messages.get(errorKey)
                            + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                            + (String) ReviewErrorCodes.anchors.get(errorKey) + ")");
                    Status status = new Status(-1, message, null, null);
                    task = TaskHelpers.forFailure(new ReviewException(status));
                } else {
                    TaskSource source = new TaskSource();
                    ServiceConnector connector = client.service;
                    ReviewRunnable request = new ReviewRunnable(client, source, source, 0);
                    // The source joins the pending list and gets its completion listener inside
                    // one lock section, so code holding the same lock sees both changes together.
                    synchronized (connector.lock) {
                        connector.pendingTasks.add(source);
                        source.task.addListener(new K1_2(connector, 6, source));
                    }
                    synchronized (connector.lock) {
                        // getAndIncrement counts this use and returns the earlier count; an
                        // earlier count above zero only adds a debug log, and the request is still
                        // posted below.
                        if (connector.connectionCount.getAndIncrement() > 0) {
                            PlayLogger connectorLogger = connector.logger;
                            Object[] noArgs = new Object[0];
                            if (Log.isLoggable("PlayCore", 3)) {
                                Log.d("PlayCore", PlayLogger.format(connectorLogger.tag, "Already connected to the service.", noArgs));
                            }
                        }
                    }
                    // The request is posted to the connector's handler rather than run here, and
                    // the source's task is what the completion listener below waits on.
                    ReviewRunnable connect = new ReviewRunnable(connector, source, request, 1);
                    connector.getHandler().post(connect);
                    task = source.task;
                }
                task.addListener(new CompletionListener(reviewFlow, menuActivity));
                break;
            case 2:
                // Action 2 shares plain text from a string resource through the system chooser,
                // with an empty chooser title.
                Intent intent = new Intent("android.intent.action.SEND");
                String title = "";
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", menuActivity.getString(2131820574));
                menuActivity.startActivity(Intent.createChooser(intent, title));
                break;
            default:
                Uri parse = Uri.parse(menuActivity.getString(2131820576));
                menuActivity.startActivity(new Intent("android.intent.action.VIEW", parse));
                break;
        }
        return Unit.INSTANCE;
    }
}
