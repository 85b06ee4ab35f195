package speedtest;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.format.Formatter;

import com.sun.net.httpserver.HttpServer;
import com.zalvarex.yuyu.HomeActivity;
import com.zalvarex.yuyu.ResultActivity;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import prefs.Prefs;
import service.TunnelService;

@RunWith(RobolectricTestRunner.class)
public class SpeedTestFlowTest {
    @Test
    public void speedTestThroughTheProxyShowsRates() throws Exception {
        byte[] body = new byte[300_000];
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        try (ServerSocket free = new ServerSocket(0)) {
            Prefs.putInt("portProxy", free.getLocalPort());
        }
        try {
            Prefs.putString("type", "proxy");
            Prefs.putString("speedUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
            Robolectric.buildService(TunnelService.class, new Intent()).create().startCommand(0, 1);
            // the home screen stays under the result screen and polls the engine every 500 ms
            Robolectric.buildActivity(HomeActivity.class).setup();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            long before = TunnelService.received.get();

            ResultActivity result = Robolectric.buildActivity(ResultActivity.class,
                    new Intent().putExtra("await", 32)).setup().get();
            for (int i = 0; i < 200 && TunnelService.received.get() - before < body.length; i++) {
                Thread.sleep(50);
            }
            assertTrue(TunnelService.received.get() - before >= body.length);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

            String zero = result.getString(2131820545, Formatter.formatFileSize(result, 0));
            assertNotEquals(zero, result.getBinding().secondTit.getText().toString());
            assertNotEquals(zero, result.getBinding().percent.getText().toString());
        } finally {
            server.stop(0);
        }
    }
}
