// Stands in for the VPN engine's service (tunnel device and remote proxy server): a local SOCKS5
// proxy that forwards directly, plus Android's VPN interface in "vpn" mode.
package service;

import android.content.Context;
import android.content.Intent;
import android.net.VpnService;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.net.InetAddress;
import java.util.concurrent.atomic.AtomicLong;

import app.analytics.VpnState;
import prefs.Prefs;

public class TunnelService extends VpnService {
    private static final String ACTION_STOP = "service.TunnelService.STOP";

    // The app polls these; there is no binder.
    public static volatile VpnState state = VpnState.Idle;
    public static final AtomicLong sent = new AtomicLong();
    public static final AtomicLong received = new AtomicLong();

    private Socks5Proxy proxy;
    private ParcelFileDescriptor tunnel;

    public static void start(Context context) {
        context.startService(new Intent(context, TunnelService.class));
    }

    public static void stop(Context context) {
        context.startService(new Intent(context, TunnelService.class).setAction(ACTION_STOP));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_STOP.equals(intent.getAction())) {
            shutdown();
            stopSelf();
        } else if (proxy == null) {
            state = VpnState.Connecting;
            try {
                proxy = new Socks5Proxy(Prefs.getInt("portProxy", 1080));
                if ("vpn".equals(Prefs.getType())) {
                    // The InetAddress overloads: the String ones need Android's own InetAddress parser.
                    tunnel = new Builder().addAddress(InetAddress.getByName("10.0.0.2"), 32)
                            .addRoute(InetAddress.getByName("0.0.0.0"), 0).establish();
                }
                state = VpnState.Connected;
            } catch (IOException e) {
                shutdown();
                stopSelf();
            }
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onRevoke() {
        shutdown();
        stopSelf();
    }

    @Override
    public void onDestroy() {
        if (proxy != null) shutdown();
        super.onDestroy();
    }

    private void shutdown() {
        state = VpnState.Stopping;
        try {
            if (proxy != null) proxy.close();
            if (tunnel != null) tunnel.close();
        } catch (IOException ignored) {
            // Closing only releases the port and the interface; nothing is left to undo.
        }
        proxy = null;
        tunnel = null;
        state = VpnState.Stopped;
    }
}
