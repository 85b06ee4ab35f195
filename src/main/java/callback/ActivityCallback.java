/*
 * Function1 covering two activity callbacks picked by action: copy whether a VpnState is Connected
 * into AwaitActivity.stopOnExit, or finish the activity, ignoring the argument.
 */
package callback;

import android.app.Activity;

import com.zalvarex.yuyu.AwaitActivity;

import app.analytics.VpnState;
import app.analytics.VpnStateKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 8 follows the shown state on the await screen: once connected, leaving it reports the
 * connection (AwaitActivity.onStop). 9 closes the screen.
 */
public final class ActivityCallback extends Lambda implements Function1 {
    public final Activity activity;
    public final int action;

    public ActivityCallback(Activity activity, int action) {
        super(1);
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj) {
        // Action 8 casts the activity to AwaitActivity and the argument to VpnState; every other
        // action finishes.
        if (this.action == 8) {
            ((AwaitActivity) this.activity).stopOnExit = VpnStateKt.isConnected((VpnState) obj);
        } else {
            this.activity.finish();
        }
        return Unit.INSTANCE;
    }
}
