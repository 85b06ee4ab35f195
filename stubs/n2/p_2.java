// Stand-in for the ads SDK's off-main-thread load task of an AdLoader.
package n2;

import android.os.RemoteException;

import t2.W0_2;
import t2.y0_2;

public final class p_2 implements Runnable {
    private final c_2 loader;
    private final y0_2 request;

    public p_2(c_2 loader, int kind, y0_2 request) {
        this.loader = loader;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            loader.b.L0(W0_2.a(loader.a, request));
        } catch (RemoteException e) {
            x2.g_2.e("Failed to load ad.", e);
        }
    }
}
