// Stand-in for the ads SDK's threads: a posts to the main looper, b runs loads off the main thread.
package x2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import adsutil.AdsExecutors;

public final class b_2 {
    public static final Handler a = new Handler(Looper.getMainLooper());
    public static final Executor b = AdsExecutors.background;
}
