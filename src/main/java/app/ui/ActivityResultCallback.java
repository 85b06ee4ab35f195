/*
 * One callback class serving two HomeActivity result launchers, told apart by action; it reacts
 * only by changing the activity's wasRunning flag, server display or shown connection state.
 */
package app.ui;

import android.app.Activity;

import androidx.activity.result.ActivityResult;

import com.zalvarex.yuyu.HomeActivity;

import app.analytics.VpnState;
import app.analytics.VpnStateKt;

/**
 * 0 takes the VPN-permission answer: granted starts a connection. 1 takes the server list's
 * result: a new server is shown, and a running connection reconnects to it.
 */
public final class ActivityResultCallback implements androidx.activity.result.ActivityResultCallback {
    public final HomeActivity activity;
    public final int action;

    public ActivityResultCallback(HomeActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onActivityResult(Object result) {
        if (this.action == 0) {
            // Boolean.TRUE.equals counts null or any non-Boolean result as a denial.
            if (Boolean.TRUE.equals(result)) {
                this.activity.wasRunning = true;
                this.activity.setConnectionState(VpnState.Connecting);
            }
        } else if (((ActivityResult) result).getResultCode() == Activity.RESULT_OK) {
            this.activity.refreshServerUi();
            // Tests currentState, the engine's last report, rather than the shown state, so only a
            // confirmed connection is redone.
            if (VpnStateKt.isConnected(VpnStateKt.currentState)) {
                this.activity.setConnectionState(VpnState.Connecting);
            }
        }
    }
}
