/*
 * Starts one od.b load for the unit string from getTagInfo. It first marks the shared cache as
 * waiting and records the VPN state, and results come back through AppOpenLoadCallback.
 */
package ads.loader;

import app.analytics.VpnStateKt;

import com.zalvarex.yuyu.bean.MOB;
import com.google.android.gms.internal.ads.od;

import util.VpnUtils;

import j0.z_2;

public final class AppOpenAdController extends AdController {
    @Override
    public final void startLoad(boolean z) {
        CacheInfo cacheInfo = this.cache;
        cacheInfo.waiting = true;
        this.muted = VpnStateKt.isConnected(VpnStateKt.currentState);
        od.b(VpnUtils.application, getTagInfo().getS(), new n2.d_2(new z_2()), new AppOpenLoadCallback(this, z));
    }

    public AppOpenAdController(MOB mob) {
        super(mob);
    }
}
