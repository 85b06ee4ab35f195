// Stand-in for the ads SDK's InterstitialAd: b loads, c shows.
package y2;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.internal.ads.pa;

public abstract class a_2 {
    public static void b(Context context, String adUnitId, n2.d_2 request, H2.a_2 callback) {
        // Context and request are ignored in this stub, unlike InterstitialAd.load, which checks
        // its arguments and must be called on the main thread.
        callback.load(adUnitId, new pa());
    }

    public abstract void c(Activity activity);
}
