/*
 * Checks the ad controllers' daily caps, cache expiry, the full-screen lock and native ad
 * placement under Robolectric. Counters persist through AppPrefs, so reset wipes them before each
 * test. Main-looper tasks run only when a test idles the shadow looper, which lets the tests step
 * through loading and showing.
 */
package ads.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import app.analytics.ActivityExtKt;
import app.analytics.AppConfig;
import app.analytics.AppPrefs;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.zalvarex.yuyu.R;
import com.zalvarex.yuyu.ResultActivity;
import com.zalvarex.yuyu.YuApp;
import com.zalvarex.yuyu.bean.MOB;
import com.zalvarex.yuyu.bean.MobInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdRulesTest {
    private final ShadowLooper main = shadowOf(Looper.getMainLooper());
    private final List<Boolean> results = new ArrayList<>();

    @Before
    public void reset() {
        // commit writes synchronously, so no counter from an earlier test survives into the next;
        // the static launchBlocked flag is reset too.
        AppPrefs.get().edit().clear().commit();
        YuApp.launchBlocked = false;
    }

    private static void save(MOB mob, int impressions, int clicks, String day) {
        AdController.saveInfo(mob, new MobInfo(mob.name(), "", 11, impressions, clicks, day));
    }

    private <C extends AdController> C loaded(C controller) {
        // Each load result is recorded. Idling runs the posted load, and exactly one true result
        // is required before the controller is used.
        controller.fetchAd(ok -> { results.add(ok); return Unit.INSTANCE; });
        main.idle();
        assertEquals(List.of(true), results);
        return controller;
    }

    @Test
    public void capsAreInclusivePerSlotAndOverallAndResetOnANewDay() {
        String today = AppConfig.getTodayDate();
        AdController ad = new FullScreenAdController(MOB.I_BACK);
        MobInfo slotCap = ad.getTagInfo();
        MobInfo allCap = AdController.getGlobalInfo();
        // One below each slot cap is still allowed, while reaching either slot cap or either
        // overall cap blocks, so the caps are inclusive.
        save(MOB.I_BACK, slotCap.getCC() - 1, slotCap.getCS() - 1, today);
        assertFalse(ad.isLimitReached());
        save(MOB.I_BACK, slotCap.getCC(), 0, today);
        assertTrue(ad.isLimitReached());
        save(MOB.I_BACK, 0, slotCap.getCS(), today);
        assertTrue(ad.isLimitReached());
        save(MOB.I_BACK, 0, 0, today);
        save(MOB.M_ALL, allCap.getCC(), 0, today);
        assertTrue(ad.isLimitReached());
        save(MOB.M_ALL, 0, allCap.getCS(), today);
        assertTrue(ad.isLimitReached());
        // Yesterday's full counters count as zero today.
        save(MOB.M_ALL, allCap.getCC(), allCap.getCS(), "2000-01-01");
        assertFalse(ad.isLimitReached());
        // Reading a record dated another day resets its count to 0 and its date to today.
        assertEquals(0, AdController.loadInfo(MOB.M_ALL).getCC());
        assertEquals(today, AdController.loadInfo(MOB.M_ALL).getD());
    }

    @Test
    public void cachedNativeAdFillsTheResultSlot() {
        // Loading the lazily created result controller first leaves an ad cached, so setup finds
        // it and adds its view to adLayout.
        loaded((NativeAdController) ActivityExtKt.resultNativeAdLazy.getValue());
        ResultActivity activity = Robolectric.buildActivity(ResultActivity.class).setup().get();
        assertEquals(1, activity.getBinding().adLayout.getChildCount());
    }

    @Test
    public void cachedAdExpiresAfterFortyMinutes() {
        AdController ad = new FullScreenAdController(MOB.I_BACK);
        ad.cache.source = "ad";
        // 2400000 ms is forty minutes. An ad five seconds younger than that is returned, and one
        // at the full forty minutes is dropped.
        ad.cache.time = System.currentTimeMillis() - 2400000L + 5000L;
        assertSame("ad", ad.getCachedAd(false));
        ad.cache.time -= 5000L;
        assertNull(ad.getCachedAd(false));
    }

    @Test
    public void shownAdBlocksOtherFullScreenAdsUntilDismissed() {
        MOB mob = MOB.I_STOP;
        FullScreenAdController first = loaded(new FullScreenAdController(mob));
        results.clear();
        FullScreenAdController second = loaded(new FullScreenAdController(mob));
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        List<String> steps = new ArrayList<>();
        first.showAd(activity, () -> { steps.add("first done"); return Unit.INSTANCE; });
        // Running one task shows the first ad, which sets the static launchBlocked flag.
        main.runOneTask();
        assertTrue(YuApp.launchBlocked);
        second.showAd(activity, () -> { steps.add("second skipped"); return Unit.INSTANCE; });
        // While the flag is set, the second controller skips showing and runs its callback at
        // once.
        assertEquals(List.of("second skipped"), steps);
        // Idling completes the first ad's dismissal: the flag clears, its callback runs, and the
        // slot and overall counters each record one.
        main.idle();
        assertFalse(YuApp.launchBlocked);
        assertEquals(List.of("second skipped", "first done"), steps);
        assertEquals(1, AdController.loadInfo(mob).getCC());
        assertEquals(1, AdController.loadInfo(MOB.M_ALL).getCS());
    }

    @Test
    public void nativeAdFillsTheResultSlotAndCountsOneImpression() {
        ResultActivity activity = Robolectric.buildActivity(ResultActivity.class).setup().get();
        // With nothing cached, setup starts a load, and idling delivers the ad into adLayout.
        main.idle();
        NativeAdView view = (NativeAdView) activity.getBinding().adLayout.getChildAt(0);
        assertEquals("Stand-in ad", ((TextView) view.findViewById(R.id.ad_headline)).getText().toString());
        // After 300 ms more of looper time, one impression is counted for the slot and one
        // overall.
        main.idleFor(Duration.ofMillis(300));
        assertEquals(1, AdController.loadInfo(MOB.N_RESULT).getCC());
        assertEquals(1, AdController.loadInfo(MOB.M_ALL).getCC());
    }
}
