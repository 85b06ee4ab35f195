/*
 * Receives show events for a full-screen ad and ties them to the controller's counters and the
 * YuApp.launchBlocked flag. e() sets the flag, runs onShown and counts through recordClick, while
 * a() counts through recordImpression. b() and d() clear the flag and run onDismissed, so the
 * caller's continuation runs whether the ad closes or fails.
 */
package ads.loader;

import com.zalvarex.yuyu.YuApp;
import com.google.android.gms.internal.ads.hv;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import n2.r_2;

public final class FullScreenAdCallback extends r_2 {
    public final Function0<Unit> onShown;
    public final AdController controller;
    public final Function0<Unit> onDismissed;

    public FullScreenAdCallback(Function0<Unit> function0, AdController adController, Function0<Unit> function02) {
        this.onShown = function0;
        this.controller = adController;
        this.onDismissed = function02;
    }

    @Override
    public final void a() {
        this.controller.recordImpression();
    }

    @Override
    public final void b() {
        YuApp.launchBlocked = false;
        this.onDismissed.invoke();
    }

    @Override
    public final void d(hv error) {
        YuApp.launchBlocked = false;
        this.onDismissed.invoke();
    }

    @Override
    public final void e() {
        // While set, getCachedAd(true) returns null, so no second full-screen ad is handed out.
        YuApp.launchBlocked = true;
        this.onShown.invoke();
        this.controller.recordClick();
    }
}
