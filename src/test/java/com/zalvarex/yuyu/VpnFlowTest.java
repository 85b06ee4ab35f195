/*
 * Drives the full connect and stop cycle from the home screen under Robolectric, with the test
 * acting as the host wherever the system would step in. It answers the VPN permission request,
 * builds TunnelService from the intent the app started, and advances the main looper's clock.
 * State is shared through static fields of TunnelService and VpnStateKt, so setUp resets them and
 * picks a free local port for the engine's proxy before each test. connect() leaves Home stopped
 * with the service running and returns the intent for the await screen. Each test then covers one
 * branch: traffic and stopping, refused permission, the await and result screens, added minutes,
 * and a session that times out.
 */
package com.zalvarex.yuyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import app.analytics.VpnState;
import app.analytics.VpnStateKt;
import prefs.Prefs;
import service.TunnelService;

/** Connecting and stopping from the home screen, the await and result screens, and the free session. */
@RunWith(RobolectricTestRunner.class)
public class VpnFlowTest {
    /**
     * The application Robolectric created for this test; its shadow records the services started
     * and bound through it.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<HomeActivity> home;
    /**
     * Kept after connect() so stop intents can be delivered to the same service instance that
     * started the engine.
     */
    private ServiceController<TunnelService> service;

    @Before
    public void setUp() throws Exception {
        // Binding to port 0 makes the OS pick an unused port, which is saved and then released for
        // the engine's proxy to bind.
        try (ServerSocket free = new ServerSocket(0)) {
            Prefs.putInt("portProxy", free.getLocalPort());
        }
        // Proxy mode puts the engine behind a SOCKS port, which the first test uses to push
        // traffic through it.
        Prefs.putString("type", "proxy");
        // Each test is a fresh start of the app and its engine.
        TunnelService.state = VpnState.Idle;
        VpnStateKt.currentState = VpnState.Idle;
        VpnStateKt.stateHolder.setValue(VpnState.Idle);
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        // Home's own start may start services; clearing the record means getNextStartedService
        // returns only what the tap asked for.
        shadowOf(app).clearStartedServices();
        // Runs Home's first 600 ms of posted and delayed work before any test acts.
        idle(600);
    }

    /** Taps the light; the host asks the user for VPN permission and hands back the answer. */
    private void tapLight(int answer) {
        home.get().getBinding().imageLight.performClick();
        Intent ask = shadowOf(home.get()).getNextStartedActivityForResult().intent;
        // Discards the next plain started activity, so later reads in connect() and the tests see
        // only activities started after the permission answer.
        shadowOf(home.get()).getNextStartedActivity();
        // The answer arrives as if from the system's VPN dialog. RESULT_OK lets Home go on to
        // request the service, and a refusal must request nothing.
        shadowOf(home.get()).receiveResult(ask, answer, null);
        idle(0);
    }

    /** Connects as a user would; the host starts the service the app asked for and brings the await screen up. */
    private Intent connect() {
        tapLight(Activity.RESULT_OK);
        // Builds the service from the intent Home started and runs it as start id 1. The later
        // stop intent arrives as start id 2 on this same instance.
        service = Robolectric.buildService(TunnelService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        Intent await = shadowOf(home.get()).getNextStartedActivity();
        // Home is paused and stopped, as it would be under the await screen, and 600 ms then pass
        // while it is in the background.
        home.pause().stop();
        idle(600);
        return await;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void tapConnectsShowsTimeAndTrafficThenTapStops() throws Exception {
        Intent await = connect();
        assertEquals(12, await.getIntExtra("await", 0));
        home.restart().resume();
        // Back in the foreground, 1100 ms pass, so the session clock has had at least one full
        // second to move off 00:00:00.
        idle(1100);
        HomeActivity activity = home.get();
        assertEquals(VpnState.Connected, VpnStateKt.stateHolder.getValue());
        assertEquals(View.VISIBLE, activity.getBinding().add10Mins.getVisibility());
        assertNotEquals("00:00:00", activity.getBinding().timeText.getText().toString());

        String quiet = activity.getBinding().firstTrafficText.getText().toString();
        // A sink on loopback is reached through the engine's SOCKS port, so its bytes pass through
        // the tunnel and count as received traffic.
        try (ServerSocket sink = new ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress());
             Socket socket = new Socket(new Proxy(Proxy.Type.SOCKS, new InetSocketAddress("127.0.0.1", Prefs.getInt("portProxy", 0))))) {
            socket.connect(new InetSocketAddress("127.0.0.1", sink.getLocalPort()));
            Socket peer = sink.accept();
            peer.getOutputStream().write(new byte[200_000]);
            // readNBytes blocks until all 200,000 bytes have come through the proxy, so the
            // traffic has passed before the clock is advanced.
            socket.getInputStream().readNBytes(200_000);
            peer.close();
        }
        // Home polls traffic on the main looper, so 600 ms lets at least one poll redraw the
        // figure.
        idle(600);
        assertNotEquals(quiet, activity.getBinding().firstTrafficText.getText().toString());

        activity.getBinding().imageLight.performClick();
        // Stopping is set as soon as the tap happens, before the service has acted.
        assertEquals(VpnState.Stopping, VpnStateKt.stateHolder.getValue());
        assertEquals(21, shadowOf(activity).getNextStartedActivity().getIntExtra("await", 0));
        // Delivers the stop intent Home started to the running service as start id 2; only after
        // this does the state reach Stopped.
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);
        idle(600);
        assertEquals(VpnState.Stopped, VpnStateKt.stateHolder.getValue());
        // Once stopped, the add-10-minutes button is hidden but still takes its space, since
        // INVISIBLE is not GONE.
        assertEquals(View.INVISIBLE, activity.getBinding().add10Mins.getVisibility());
    }

    @Test
    public void refusedPermissionStartsNothing() {
        tapLight(Activity.RESULT_CANCELED);
        // With permission refused, no service may be requested and the state stays Idle.
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals(VpnState.Idle, VpnStateKt.stateHolder.getValue());
    }

    @Test
    public void awaitShowsTheAdThenTheConnectedResult() {
        Intent await = connect();
        AwaitActivity screen = Robolectric.buildActivity(AwaitActivity.class, await).setup().get();
        // Five seconds of looper time lets the await screen get past its ad, open ResultActivity
        // and finish itself.
        idle(5000);
        Intent result = shadowOf(screen).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        ResultActivity shown = Robolectric.buildActivity(ResultActivity.class, result).setup().get();
        assertEquals(shown.getString(2131820640), shown.getBinding().textStart.getText().toString());
        assertEquals(View.VISIBLE, shown.getBinding().layoutAddTime.getVisibility());
    }

    @Test
    public void addedMinutesExtendTheSessionAndShowTheirDialogs() {
        connect();
        long before = VpnStateKt.remainingTime();
        home.restart().resume();
        home.get().getBinding().add10Mins.performClick();
        // The remaining time must grow by ten minutes with up to a second of slack, that is by at
        // least 10 × 60,000 − 1,000 = 599,000 ms.
        assertTrue(VpnStateKt.remainingTime() - before >= 10 * 60000L - 1000L);
        Intent countdown = shadowOf(home.get()).getNextStartedActivity();
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, countdown).setup().get();
        // Lets the dialog fragment's transaction commit before the fragment list is read.
        idle(100);
        DialogFragment dialog = (DialogFragment) result.getSupportFragmentManager().getFragments().get(0);
        assertEquals(result.getString(R.string.after_minutes_disconnect, 10), ((ui.CountdownDialog) dialog).getMessage());

        result.getBinding().imageBack.performClick();
        idle(100);
        Intent back = shadowOf(result).getNextStartedActivity();
        // Going back reopens Home with time=10. The Home built from that intent shows the
        // remaining-time dialog, whose minutes are the remaining milliseconds divided by 60,000
        // and rounded down: 1,799,000 ms gives 29.
        assertEquals(10, back.getIntExtra("time", 0));
        assertTrue(result.isFinishing());
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class, back).setup().get();
        idle(100);
        dialogs.RemainingTimeDialog left = (dialogs.RemainingTimeDialog) again.getSupportFragmentManager().getFragments().get(0);
        assertEquals(again.getString(2131820544, VpnStateKt.remainingTime() / 60000L), left.getMessage());
    }

    @Test
    public void sessionStopsWhenItsTimeRunsOutWithHomeClosed() {
        connect();
        assertEquals(VpnState.Connected, VpnStateKt.currentState);
        // A device doesn't call onServiceDisconnected on unbind; the host does unless told not to.
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);
        // Destroying Home unbinds it from the service, and because of the flag above the service
        // gets no disconnect callback, as on a device.
        home.destroy();
        // Advances past the remaining session time plus 600 ms so the timeout fires while Home is
        // gone. The stop intent it starts is then handed to the service by the test.
        idle(VpnStateKt.remainingTime() + 600);
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);
        assertEquals(VpnState.Stopped, TunnelService.state);
    }
}
