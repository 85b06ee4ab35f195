/*
 * Runs ResultActivity's speed test against local JDK HTTP servers whose URL is stored in Prefs as
 * speedUrl. The first test starts TunnelService in proxy mode, with a Home screen polling its
 * counters. It checks that a 300,000-byte download is counted in TunnelService.received and moves
 * both rate labels off their zero text. The second test serves an endless body and counts handler
 * starts and ends, to show that a new intent or closing the screen cancels the download in flight.
 * The third uses text watchers as counters to show that repeated intents and states leave a single
 * observer on each of VpnStateKt's holders.
 */
package speedtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.Formatter;

import com.sun.net.httpserver.HttpServer;
import com.zalvarex.yuyu.HomeActivity;
import com.zalvarex.yuyu.ResultActivity;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.analytics.VpnState;
import app.analytics.VpnStateKt;
import prefs.Prefs;
import service.TunnelService;
import traffic.TrafficSnapshot;

@RunWith(RobolectricTestRunner.class)
public class SpeedTestFlowTest {
    @Test
    public void speedTestThroughTheProxyShowsRates() throws Exception {
        // Only the body's length matters; the counted bytes are compared against it.
        byte[] body = new byte[300_000];
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            // A fixed length lets the client read exactly 300,000 bytes and then see the end of
            // the body.
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        // Port 0 yields a free port, released again for the engine's proxy to bind.
        try (ServerSocket free = new ServerSocket(0)) {
            Prefs.putInt("portProxy", free.getLocalPort());
        }
        try {
            Prefs.putString("type", "proxy");
            Prefs.putString("speedUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
            // The service is started directly with an empty intent and start id 1, with no Home
            // tap or permission step.
            Robolectric.buildService(TunnelService.class, new Intent()).create().startCommand(0, 1);
            // the home screen stays under the result screen and polls the engine every 500 ms
            Robolectric.buildActivity(HomeActivity.class).setup();
            // One 500 ms poll runs before the baseline is taken, so bytes counted earlier are left
            // out of the download's share.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // received is static and shared, so the test measures a difference rather than an
            // absolute count.
            long before = TunnelService.received.get();

            ResultActivity result = Robolectric.buildActivity(ResultActivity.class,
                    new Intent().putExtra("await", 32)).setup().get();
            // The download runs on real threads, so the test waits in real time: up to 200 × 50 ms
            // = 10 s, until at least the body's length has been counted.
            for (int i = 0; i < 200 && TunnelService.received.get() - before < body.length; i++) {
                Thread.sleep(50);
            }
            assertTrue(TunnelService.received.get() - before >= body.length);
            // Another poll lets Home publish the new traffic, so the result screen's labels
            // update.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

            // The zero text is the label resource filled with Formatter's size text for 0 bytes.
            String zero = result.getString(2131820545, Formatter.formatFileSize(result, 0));
            assertNotEquals(zero, result.getBinding().secondTit.getText().toString());
            assertNotEquals(zero, result.getBinding().percent.getText().toString());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aNewSpeedTestOrClosingTheScreenEndsTheRunningDownload() throws Exception {
        AtomicInteger started = new AtomicInteger();
        AtomicInteger ended = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A cached pool lets the second request be served while the first handler is still
        // looping. Without an executor, HttpServer runs its handlers one after another on its
        // dispatcher thread.
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", ex -> {
            started.incrementAndGet();
            // A length of 0 selects chunked encoding with no set end, so the body runs until the
            // client drops the connection.
            ex.sendResponseHeaders(200, 0);
            try {
                while (true) {
                    ex.getResponseBody().write(new byte[1024]);
                    ex.getResponseBody().flush();
                    Thread.sleep(10);
                }
            } catch (IOException | InterruptedException e) {
                ended.incrementAndGet();
            }
        });
        server.start();
        try {
            Prefs.putString("speedUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
            Intent speedTest = new Intent().putExtra("await", 32);
            ActivityController<ResultActivity> result = Robolectric.buildActivity(ResultActivity.class, speedTest).setup();
            waitFor(() -> started.get() == 1);
            // A new intent starts another download and must end the first, giving two starts and
            // one end.
            result.newIntent(speedTest);
            waitFor(() -> started.get() == 2 && ended.get() == 1);
            // Closing the screen must end the second download as well, bringing the end count to
            // 2.
            result.pause().stop().destroy();
            waitFor(() -> ended.get() == 2);
            assertEquals(2, ended.get());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void aNewIntentKeepsOneObserverEach() throws Exception {
        // The port was free and is closed again, so a download has nothing to fetch and brings in
        // no traffic.
        try (ServerSocket free = new ServerSocket(0)) {
            Prefs.putString("speedUrl", "http://127.0.0.1:" + free.getLocalPort() + "/");
        }
        Intent speedTest = new Intent().putExtra("await", 32);
        ActivityController<ResultActivity> result = Robolectric.buildActivity(ResultActivity.class, speedTest).setup();
        // After two more intents, one traffic update must still write the rate label exactly once,
        // so each intent replaced the previous observer rather than adding another.
        result.newIntent(speedTest).newIntent(speedTest);
        // The counter is attached after the intents, so only writes caused by the update below are
        // counted.
        AtomicInteger rateWrites = countWrites(result.get().getBinding().secondTit);
        VpnStateKt.trafficHolder.setValue(new TrafficSnapshot(1000L, 2000L));
        assertEquals(1, rateWrites.get());

        // the result view follows the connected time once, however often the state and intents repeat
        try {
            // Connected is set both before and after the new intents, so both orders of intent and
            // state are covered.
            VpnStateKt.stateHolder.setValue(VpnState.Connected);
            result.newIntent(new Intent()).newIntent(new Intent());
            VpnStateKt.stateHolder.setValue(VpnState.Connected);
            AtomicInteger timeWrites = countWrites(result.get().getBinding().time);
            VpnStateKt.timeHolder.setValue(1000L);
            assertEquals(1, timeWrites.get());
        } finally {
            // Puts the holder back to the state VpnStateKt records as current, so later tests
            // don't start from a forced Connected.
            VpnStateKt.stateHolder.setValue(VpnStateKt.currentState);
        }
    }

    /**
     * TextView.setText calls onTextChanged even when the text is unchanged, so this counts writes
     * rather than changes.
     */
    private static AtomicInteger countWrites(android.widget.TextView view) {
        AtomicInteger writes = new AtomicInteger();
        view.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { writes.incrementAndGet(); }
            @Override public void afterTextChanged(Editable s) { }
        });
        return writes;
    }

    /**
     * Polls up to 200 times, 25 ms apart, for about 5 s in all. It returns quietly on timeout, so
     * only a later assertion fails the test.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
        }
    }
}
