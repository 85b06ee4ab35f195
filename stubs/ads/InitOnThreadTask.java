// Stand-in for the ads SDK's task that starts it on a background thread.
package ads;

import android.content.Context;

public class InitOnThreadTask implements Runnable {
    private final AdsManager manager;
    private final Context context;

    public InitOnThreadTask(AdsManager manager, int kind, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.startInitialization(context);
    }
}
