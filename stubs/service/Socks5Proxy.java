// Part of the VPN engine stand-in: a SOCKS5 proxy (no auth, CONNECT, IPv4/domain) on 127.0.0.1 that
// connects to the destination directly and counts bytes into TunnelService.sent/received.
package service;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

final class Socks5Proxy implements Closeable {
    private final ServerSocket server;
    private final Set<Socket> open = ConcurrentHashMap.newKeySet();

    Socks5Proxy(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        start(() -> {
            try {
                while (true) {
                    Socket client = server.accept();
                    start(() -> serve(client));
                }
            } catch (IOException closed) {
                // close() ends the accept loop.
            }
        });
    }

    private static Thread start(Runnable body) {
        Thread thread = new Thread(body, "socks5");
        thread.setDaemon(true);
        thread.start();
        return thread;
    }

    private void serve(Socket client) {
        open.add(client);
        try (client) {
            DataInputStream in = new DataInputStream(client.getInputStream());
            OutputStream out = client.getOutputStream();
            if (in.read() != 5) return;
            in.readFully(new byte[in.read()]);
            out.write(new byte[] {5, 0});
            byte[] head = new byte[4];
            in.readFully(head);
            String host;
            if (head[3] == 1) {
                byte[] address = new byte[4];
                in.readFully(address);
                host = InetAddress.getByAddress(address).getHostAddress();
            } else if (head[3] == 3) {
                byte[] name = new byte[in.read()];
                in.readFully(name);
                host = new String(name, StandardCharsets.US_ASCII);
            } else {
                // Type 4 (IPv6) is refused with reply 8, unlike the VPN engine's proxy, which
                // accepts IPv6.
                reply(out, 8);
                return;
            }
            int port = in.readUnsignedShort();
            if (head[1] != 1) {
                reply(out, 7);
                return;
            }
            Socket remote;
            try {
                // Connects straight to the destination, whereas the VPN engine's proxy forwards
                // through its server.
                remote = new Socket(host, port);
            } catch (IOException e) {
                reply(out, 5);
                return;
            }
            open.add(remote);
            try (remote) {
                reply(out, 0);
                Thread up = start(() -> pipe(client, remote, TunnelService.sent));
                pipe(remote, client, TunnelService.received);
                up.join();
            } finally {
                open.remove(remote);
            }
        } catch (IOException | InterruptedException ignored) {
            // A dropped connection only ends this client.
        } finally {
            open.remove(client);
        }
    }

    private static void reply(OutputStream out, int code) throws IOException {
        out.write(new byte[] {5, (byte) code, 0, 1, 0, 0, 0, 0, 0, 0});
    }

    private static void pipe(Socket from, Socket to, AtomicLong counter) {
        byte[] buffer = new byte[8192];
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
                counter.addAndGet(n);
            }
            to.shutdownOutput();
        } catch (IOException e) {
            // A broken side ends the other direction too.
            try {
                from.close();
                to.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public void close() throws IOException {
        server.close();
        for (Socket socket : open) socket.close();
    }
}
