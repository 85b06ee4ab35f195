// Stand-in for the ads SDK's task that starts it on its lightweight executor.
package adstasks;

import android.content.Context;

import ads.AdsManager;

public final class ContextTask implements Runnable {
    private final AdsManager manager;
    private final Context context;

    public ContextTask(AdsManager manager, int kind, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.startInitialization(context);
    }
}
