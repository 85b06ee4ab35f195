package B1;

import ads.loader.NativeAdController;

/**
 * Runs after a native impression: fetches for the slot again with the callback already set, so
 * an emptied cache is refilled for the next screen.
 */
public final class m_2 implements Runnable {
    public final NativeAdController owner;

    public m_2(NativeAdController nativeAdController, int action) {
        this.owner = nativeAdController;
    }

    @Override
    public final void run() {
        this.owner.fetchAd(null);
    }
}
