/*
 * Runnable holding one NativeAdController; running it calls that controller's fetchAd.
 */
package ads.loader;

/**
 * Runs after a native impression: fetches for the slot again with the callback already set, so
 * an emptied cache is refilled for the next screen.
 */
public final class NativeRefetchTask implements Runnable {
    public final NativeAdController owner;

    public NativeRefetchTask(NativeAdController nativeAdController) {
        this.owner = nativeAdController;
    }

    @Override
    public final void run() {
        // Null is the only argument, so this call hands the controller nothing new of its own.
        this.owner.fetchAd(null);
    }
}
