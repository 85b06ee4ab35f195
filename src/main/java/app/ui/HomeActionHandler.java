/*
 * One callback class serves many home-screen events, with its behavior picked by the action code
 * fixed at construction. Codes 0 to 6 answer taps: open the menu, start a countdown of 10 or 15,
 * run a speed test or stop, open the server picker, or stop. Codes 7 to 9 redraw the screen from a
 * connection state, a duration or a traffic sample. Any other code reacts to a state change,
 * either by showing a connect or disconnect ad or by setting the state to Connecting. The
 * argument's type depends on the code, and codes 0 to 6 ignore it.
 */
package app.ui;

import android.content.Intent;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvarex.yuyu.HomeActivity;
import com.zalvarex.yuyu.MenuActivity;
import com.zalvarex.yuyu.ServerActivity;

import ads.loader.FullScreenAdController;
import anim.ViewAnimations;
import app.analytics.ActivityExtKt;
import app.analytics.VpnStateKt;
import kotlin.Unit;
import format.TimeFormatter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import prefs.AppPreferences;
import traffic.TrafficSnapshot;
import app.analytics.VpnState;

public final class HomeActionHandler extends Lambda implements Function1 {
    public final int action;
    public final HomeActivity activity;

    public HomeActionHandler(HomeActivity activity, int action) {
        super(1);
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        HomeActivity menu = this.activity;
        Unit unit = Unit.INSTANCE;
        switch (this.action) {
            case 0:
                ActivityExtKt.startActivityWith(menu, MenuActivity.class, null);
                break;
            case 1:
                ActivityExtKt.startCountdown(10, menu);
                break;
            case 2:
                ActivityExtKt.startCountdown(15, menu);
                break;
            case 3:
                // While the connection is stopped or idle the tap goes to the stop handler; in any
                // other state it opens the speed test.
                if (VpnStateKt.isStoppedOrIdle(VpnStateKt.currentState)) {
                    HomeActivity.handleStopRequest(menu);
                    break;
                } else {
                    ActivityExtKt.startTestSpeed(menu);
                    break;
                }
            // A full-screen ad fetch with no callback starts before the server picker opens
            // through the activity's launcher; the picker's click listener later sets the result
            // that launcher receives.
            case 4:
                ((FullScreenAdController) ActivityExtKt.adManagerLazy.getValue()).fetchAd(null);
                Intent intent = new Intent(menu, ServerActivity.class);
                menu.serverLauncher.launch(intent);
                break;
            case 5:
                HomeActivity.handleStopRequest(menu);
                break;
            case 6:
                // Unlike action 3, nothing happens here when the connection is in any other state.
                if (VpnStateKt.isStoppedOrIdle(VpnStateKt.currentState)) {
                    HomeActivity.handleStopRequest(menu);
                    break;
                }
                break;
            case 7:
                VpnState state = (VpnState) obj;
                View view = menu.getBinding().add10Mins;
                // Visibility 4 hides the add-time buttons but keeps their space, and 0 shows them;
                // both buttons follow isConnected for the same state.
                view.setVisibility(!VpnStateKt.isConnected(state) ? 4 : 0);
                View view2 = menu.getBinding().add15Mins;
                view2.setVisibility(!VpnStateKt.isConnected(state) ? 4 : 0);
                menu.getBinding().stateLayout.setBackgroundResource((state == VpnState.Connected || state == VpnState.Stopping) ? 2131623961 : 2131623960);
                ImageView light = menu.getBinding().imageLight;
                // The light image is picked by the state's ordinal: 1, 2 and 3 each get their own
                // image and every other ordinal shares a fourth, so reordering the VpnState
                // constants changes which image a state gets.
                int ordinal = state.ordinal();
                light.setImageResource(ordinal != 1
                        ? ordinal != 2 ? ordinal != 3 ? 2131623962 : 2131623965 : 2131623963 : 2131623964);
                // Transitional states keep the light animating; a settled state clears the
                // animation so it does not keep running from an earlier transition.
                if (VpnStateKt.isTransitioning(state)) {
                    ImageView imageView = menu.getBinding().imageLight;
                    ViewAnimations.animateDefault(imageView, 0.0f, 0.0f, 7);
                } else {
                    menu.getBinding().imageLight.clearAnimation();
                    break;
                }
                break;
            case 8:
                Long l = (Long) obj;
                TextView textView = menu.getBinding().timeText;
                textView.setText(TimeFormatter.formatDuration(l.longValue()));
                break;
            case 9:
                Object[] os = new Object[1];
                Object[] os1 = new Object[1];
                // Download and upload rates go through the same string resource, each turned into
                // text by the platform's file-size formatter for this context.
                TrafficSnapshot snapshot = (TrafficSnapshot) obj;
                TextView textView2 = menu.getBinding().firstTrafficText;
                os1[0] = Formatter.formatFileSize(menu, snapshot.downloadRate);
                textView2.setText(menu.getString(2131820545, os1));
                TextView textView3 = menu.getBinding().secondTrafficText;
                os[0] = Formatter.formatFileSize(menu, snapshot.uploadRate);
                textView3.setText(menu.getString(2131820545, os));
                break;
            default:
                VpnState state2 = (VpnState) obj;
                // The ad path runs when the state is not connected, the screen is not resumed, or
                // wasRunning is false; it picks the connect controller for a connected state and
                // the disconnect controller otherwise.
                if (!VpnStateKt.isConnected(state2) || !ActivityExtKt.isResumed(menu) || !menu.wasRunning) {
                    VpnStateKt.onStateChanged(state2);
                    ActivityExtKt.showFullAdDefault(menu, state2, menu.wasRunning, 0,
                            VpnStateKt.isConnected(state2)
                                    ? (FullScreenAdController) ActivityExtKt.connectAdLazy.getValue()
                                    : (FullScreenAdController) ActivityExtKt.disconnectAdLazy.getValue(),
                            12);
                    break;
                } else {
                    // reconnect right away when the screen is in front and the session was running
                    AppPreferences.store.putLong("timeoftotal", 0L);
                    menu.setConnectionState(VpnState.Connecting);
                    break;
                }
        }
        return unit;
    }
}
