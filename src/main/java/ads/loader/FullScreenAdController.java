/*
 * Loads a full-screen ad through y2.a_2.b and shows the cached one on demand. Load results return
 * through FullScreenLoadCallback, and show events through FullScreenAdCallback.
 */
package ads.loader;

import android.app.Activity;
import android.os.RemoteException;

import app.analytics.VpnStateKt;

import com.zalvarex.yuyu.bean.MOB;
import com.google.android.gms.internal.ads.pa;

import util.VpnUtils;

import j0.z_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import t2.J_2;
import t2.s_2;

public final class FullScreenAdController extends AdController {
    public FullScreenAdController(MOB mob) {
        super(mob);
        Intrinsics.checkNotNullParameter(mob, "tag");
    }

    @Override
    public final void startLoad(boolean z) {
        CacheInfo cacheInfo = this.cache;
        cacheInfo.waiting = true;
        this.muted = VpnStateKt.isConnected(VpnStateKt.currentState);
        y2.a_2.b(VpnUtils.application, getTagInfo().getS(), new n2.d_2(new z_2()), new FullScreenLoadCallback(this, z));
    }

    /**
     * function0 is the caller's continuation. It runs at once when no usable ad exists, and
     * otherwise runs later from FullScreenAdCallback on dismissal or failure.
     */
    public final void showAd(Activity activity, Function0<Unit> function0) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Returns null when the ad is stale, absent, or YuApp.launchBlocked is set.
        y2.a_2 ad = (y2.a_2) getCachedAd(true);
        if (ad == null) {
            function0.invoke();
            return;
        }
        FullScreenAdCallback callback = new FullScreenAdCallback(new AdShownLogger(ad, this), this, function0);
        pa impl = (pa) ad;
        try {
            J_2 contentCallback = impl.c;
            // A RemoteException while installing the callback is only logged, and the ad is still
            // shown.
            if (contentCallback != null) {
                contentCallback.X3(new s_2(callback));
            }
        } catch (RemoteException e) {
            x2.g_2.i("#007 Could not call remote method.", e);
        }
        ad.c(activity);
    }
}
