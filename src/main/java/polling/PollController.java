/*
 * Runs a self-rescheduling poll on the main looper that reads TunnelService's static state and
 * byte counters on each tick. attach stores the activity and binds the watchdog, setInterval
 * starts, restarts or stops the loop, and detach stops it and unbinds. Each tick reports the state
 * to the watchdog and turns counter deltas into per-second rates for trafficHolder. While
 * connected, it also publishes the elapsed connection time to timeHolder.
 */
package polling;

import android.content.Intent;
import android.net.VpnService;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.zalvarex.yuyu.HomeActivity;

import app.analytics.VpnState;
import app.analytics.VpnStateKt;
import prefs.AppPreferences;
import service.TunnelService;
import traffic.TrafficSnapshot;

/**
 * Polls the VPN engine on the main thread: hands its state to the watchdog, its traffic rates to
 * trafficHolder and the connected time to timeHolder.
 */
public final class PollController implements Runnable {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private HomeActivity activity;
    private ServiceWatchdog watchdog;
    private long interval;
    private long lastTime;
    private long lastSent;
    private long lastReceived;

    public final void attach(HomeActivity activity, ServiceWatchdog watchdog) {
        this.activity = activity;
        this.watchdog = watchdog;
        // Flags 0 omit BIND_AUTO_CREATE, so binding never starts the service; the watchdog
        // connects only while the service already runs.
        activity.bindService(new Intent(activity, TunnelService.class).setAction(VpnService.SERVICE_INTERFACE), watchdog, 0);
    }

    public final void setInterval(long millis) {
        this.interval = millis;
        // Removing first keeps a second setInterval call from leaving two loops posted.
        handler.removeCallbacks(this);
        if (millis > 0L) {
            handler.postDelayed(this, millis);
        }
    }

    public final void detach(HomeActivity activity) {
        handler.removeCallbacks(this);
        activity.unbindService(this.watchdog);
        this.activity = null;
    }

    @Override
    public final void run() {
        if (this.activity == null) {
            return;
        }
        VpnState state = TunnelService.state;
        this.watchdog.report(state);
        long now = SystemClock.elapsedRealtime();
        long sent = TunnelService.sent.get();
        long received = TunnelService.received.get();
        // The first tick only records a baseline, and the time check keeps elapsed above zero;
        // 50000 new bytes over 500 ms give 100000 bytes per second.
        if (this.lastTime > 0L && now > this.lastTime) {
            long elapsed = now - this.lastTime;
            VpnStateKt.trafficHolder.setValue(new TrafficSnapshot((received - this.lastReceived) * 1000L / elapsed, (sent - this.lastSent) * 1000L / elapsed));
        }
        this.lastTime = now;
        this.lastSent = sent;
        this.lastReceived = received;
        if (VpnStateKt.isConnected(VpnStateKt.currentState)) {
            VpnStateKt.timeHolder.setValue(now - AppPreferences.getStartTime());
        }
        // An interval of 0 or less ends the loop after this tick.
        if (this.interval > 0L) {
            handler.postDelayed(this, this.interval);
        }
    }
}
