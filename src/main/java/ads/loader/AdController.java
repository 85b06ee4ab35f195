/*
 * Base class for ad controllers. It gates loading on remote config and daily caps, keeps one
 * loaded ad cached for 40 minutes, and reports every outcome through one boolean callback. fetchAd
 * does one of four things: reports a fresh cached ad at once, waits for a pending load, refuses
 * when config or caps forbid, or calls the subclass's startLoad. Subclasses then call onAdLoaded
 * or onLoadFailed, which update the shared CacheInfo and invoke the callback. Daily counters for
 * this tag and for M_ALL are stored as JSON in AppPrefs under the enum name. They start over when
 * the stored day differs from today.
 */
package ads.loader;

import android.content.SharedPreferences;

import app.analytics.AppConfig;
import app.analytics.AppPrefs;
import app.analytics.VpnStateKt;

import com.zalvarex.yuyu.YuApp;
import com.zalvarex.yuyu.bean.MOB;
import com.zalvarex.yuyu.bean.MobInfo;
import com.google.gson.JsonIOException;

import com.google.gson.Gson;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Iterator;

public abstract class AdController {
    /**
     * The tag's enum name is the prefs key for its counters and the name matched against config
     * entries in getTagInfo.
     */
    public final MOB tag;
    public final CacheInfo cache;
    /**
     * Subclasses set this to whether the VPN was connected when a load started. onAdLoaded copies
     * it into cache.isVideoOn.
     */
    public boolean muted;

    /**
     * Receives TRUE when an ad is ready and FALSE when none will come. fetchAd replaces it only
     * when given a non-null function, so later results go to the last such caller.
     */
    public Function1<? super Boolean, Unit> callback;

    public AdController(MOB mob) {
        Intrinsics.checkNotNullParameter(mob, "tag");
        this.tag = mob;
        this.cache = new CacheInfo();
        this.callback = NoopBooleanCallback.INSTANCE;
    }

    public abstract void startLoad(boolean z);

    /**
     * Returns today's counters for a tag, or a default carrying today's date in three cases.
     * Stored JSON that is empty makes Gson return null. Malformed JSON throws and is captured as a
     * Result.Failure. A stored date other than today is also discarded.
     */
    public static MobInfo loadInfo(MOB mob) {
        Object result;
        String string = AppConfig.getTodayDate();
        MobInfo mobInfo2 = new MobInfo(null, null, 0, 0, 0, string, 7, null);
        try {
            MobInfo mobInfo = (MobInfo) new Gson().fromJson(AppPrefs.get().getString(mob.name(), ""), MobInfo.class);
            if (mobInfo == null) {
                mobInfo = mobInfo2;
            }
            if (!Intrinsics.areEqual(mobInfo.getD(), AppConfig.getTodayDate())) {
                mobInfo = mobInfo2;
            }
            result = mobInfo;
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        return (MobInfo) (!(result instanceof Result.Failure) ? result : mobInfo2);
    }

    /**
     * Returns the first config entry named "M_ALL", or a built-in default entry when the config
     * has none.
     */
    public static MobInfo getGlobalInfo() {
        Object obj;
        Iterator it = ((Iterable) AppConfig.getMobInfos()).iterator();
        while (true) {
            if (it.hasNext()) {
                obj = it.next();
                if (Intrinsics.areEqual(((MobInfo) obj).getM(), "M_ALL")) {
                    break;
                }
            } else {
                obj = null;
                break;
            }
        }
        MobInfo mobInfo = (MobInfo) obj;
        if (mobInfo == null) {
            return new MobInfo("M_ALL", null, 0, 10, 60, null, 38, null);
        }
        return mobInfo;
    }

    /**
     * Serialises the counters with Gson into a StringWriter. An IOException is rethrown unchecked
     * as JsonIOException, and apply() writes without blocking.
     */
    public static void saveInfo(MOB mob, MobInfo session) {
        SharedPreferences.Editor edit = AppPrefs.get().edit();
        String string = mob.name();
        Gson codec = new Gson();
        StringWriter writer = new StringWriter();
        try {
            codec.toJson(session, MobInfo.class, codec.newJsonWriter(writer));
        } catch (IOException e) {
            throw new JsonIOException(e);
        }
        edit.putString(string, writer.toString());
        edit.apply();
    }

    /**
     * Adds one to CC for this tag and then for M_ALL. Each is its own load-modify-save cycle.
     */
    public final void recordImpression() {
        MOB mob = this.tag;
        MobInfo loadInfo = loadInfo(mob);
        loadInfo.setCC(loadInfo.getCC() + 1);
        saveInfo(mob, loadInfo);
        MOB mob2 = MOB.M_ALL;
        MobInfo loadInfo2 = loadInfo(mob2);
        loadInfo2.setCC(loadInfo2.getCC() + 1);
        saveInfo(mob2, loadInfo2);
    }

    /**
     * Adds one to CS for this tag and for M_ALL. It then moves the cached ad into adPlayed and
     * clears source and time, so getCachedAd and fetchAd stop serving it.
     */
    public final void recordClick() {
        MOB mob = this.tag;
        MobInfo loadInfo = loadInfo(mob);
        loadInfo.setCS(loadInfo.getCS() + 1);
        saveInfo(mob, loadInfo);
        MOB mob2 = MOB.M_ALL;
        MobInfo loadInfo2 = loadInfo(mob2);
        loadInfo2.setCS(loadInfo2.getCS() + 1);
        saveInfo(mob2, loadInfo2);
        CacheInfo cacheInfo = this.cache;
        cacheInfo.adPlayed = cacheInfo.source;
        cacheInfo.source = null;
        cacheInfo.time = 0L;
        // For I_BACK, I_SPEED, or I_AWAIT on a premium account, a replacement load starts at once.
        // The null argument keeps the current callback.
        if (mob == MOB.I_BACK || mob == MOB.I_SPEED || (mob == MOB.I_AWAIT && AppConfig.isPremium())) {
            fetchAd(null);
        }
    }

    /**
     * True when either counter for M_ALL or for this tag has reached its configured cap. Example:
     * global CC cap 10 and stored M_ALL CC 10 gives 10 >= 10, so true.
     */
    public final boolean isLimitReached() {
        MOB mob = MOB.M_ALL;
        boolean z = loadInfo(mob).getCC() >= getGlobalInfo().getCC() || loadInfo(mob).getCS() >= getGlobalInfo().getCS();
        MOB mob2 = this.tag;
        boolean z2 = loadInfo(mob2).getCC() >= getTagInfo().getCC() || loadInfo(mob2).getCS() >= getTagInfo().getCS();
        if (z || z2) {
            return true;
        }
        return false;
    }

    /**
     * Returns null while z is true and YuApp.launchBlocked is set. Otherwise it returns the cached
     * ad only if it is younger than 2,400,000 ms, and it leaves the cache unchanged either way.
     */
    public final Object getCachedAd(boolean z) {
        CacheInfo cacheInfo = this.cache;
        boolean z2 = true;
        if (!z || !YuApp.launchBlocked) {
            // a cached ad stays usable for 40 minutes
            if (cacheInfo.source == null || System.currentTimeMillis() - cacheInfo.time >= 2400000) {
                z2 = false;
            }
            if (z2) {
                return cacheInfo.source;
            }
            return null;
        }
        return null;
    }

    /**
     * Looks up the config entry whose name equals this tag's enum name, falling back to a built-in
     * default entry.
     */
    public final MobInfo getTagInfo() {
        Object obj;
        Iterator it = ((Iterable) AppConfig.getMobInfos()).iterator();
        while (true) {
            if (it.hasNext()) {
                obj = it.next();
                if (Intrinsics.areEqual(((MobInfo) obj).getM(), this.tag.name())) {
                    break;
                }
            } else {
                obj = null;
                break;
            }
        }
        MobInfo mobInfo = (MobInfo) obj;
        if (mobInfo == null) {
            return new MobInfo(this.tag.name(), null, 0, 3, 15, null, 38, null);
        }
        return mobInfo;
    }

    /**
     * A non-null argument becomes the callback for this and later results.
     */
    public final void fetchAd(Function1<? super Boolean, Unit> function1) {
        if (function1 != null) {
            this.callback = function1;
        }
        CacheInfo cacheInfo = this.cache;
        boolean z = true;
        if (cacheInfo.source == null || System.currentTimeMillis() - cacheInfo.time >= 2400000) {
            z = false;
        }
        // A fresh cached ad is reported at once only if the VPN is off now, or if the ad was
        // loaded while it was on. An ad loaded off-VPN while the VPN is now on falls through to a
        // new load.
        if (z && (!VpnStateKt.isConnected(VpnStateKt.currentState) || cacheInfo.isVideoOn)) {
            this.callback.invoke(Boolean.TRUE);
        } else if (cacheInfo.waiting) {
            // a load is already in progress
        } else {
            // An empty unit string from getTagInfo().getS() counts as a refusal, as do a
            // disallowing config and a reached cap.
            if (!canLoadAd() || isLimitReached() || getTagInfo().getS().length() == 0) {
                this.callback.invoke(Boolean.FALSE);
            } else {
                startLoad(false);
            }
        }
    }

    /**
     * When z is false this was the first attempt, so it retries once with startLoad(true). waiting
     * stays set during the retry. When z is true the second attempt also failed, so waiting is
     * cleared and FALSE is reported.
     */
    public final void onLoadFailed(String str, boolean z) {
        Intrinsics.checkNotNullParameter(str, "msg");
        if (z) {
            this.cache.waiting = false;
            this.callback.invoke(Boolean.FALSE);
            return;
        }
        startLoad(true);
    }

    /**
     * waiting is cleared before the callback runs, so a callback that calls fetchAd again sees the
     * fresh ad rather than a pending load.
     */
    public final void onAdLoaded(Object obj) {
        CacheInfo cacheInfo = this.cache;
        cacheInfo.waiting = false;
        cacheInfo.source = obj;
        cacheInfo.isVideoOn = this.muted;
        cacheInfo.time = System.currentTimeMillis();
        this.callback.invoke(Boolean.TRUE);
    }

    /**
     * Both the M_ALL entry and this tag's entry must have c equal to 11, or c equal to 10 with
     * AppConfig.isFromRefer(). Example: global 11, tag 10 and not from refer gives false.
     */
    public final boolean canLoadAd() {
        boolean z;
        boolean z2;
        if (getGlobalInfo().getC() == 11 || (getGlobalInfo().getC() == 10 && AppConfig.isFromRefer())) {
            z = true;
        } else {
            z = false;
        }
        if (getTagInfo().getC() == 11 || (getTagInfo().getC() == 10 && AppConfig.isFromRefer())) {
            z2 = true;
        } else {
            z2 = false;
        }
        if (!z || !z2) {
            return false;
        }
        return true;
    }
}
