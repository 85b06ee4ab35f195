// Stand-in for the ads SDK's task that starts it on its lightweight executor: the same start as
// InitOnThreadTask, only handed to another executor.
package adstasks;

import android.content.Context;

import ads.AdsManager;
import ads.InitOnThreadTask;

public final class ContextTask extends InitOnThreadTask {
    public ContextTask(AdsManager manager, int kind, Context context) {
        super(manager, kind, context);
    }
}
