/*
 * Checks two start-up rules under Robolectric. First, running AppInitializer a second time must
 * add nothing to the listener queue of the shared AdsManager singleton. Second,
 * InstallReferrerListener must mark the install as referred only when a connected client reports a
 * non-organic referrer. The referrer helper builds a fake client whose details carry just the
 * given string, so the listener's outcome depends only on that string and the response code it is
 * handed. AppConfig's flag is static, so each call's result is still there for the next assertion.
 */
package app.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.AdsManager;
import app.analytics.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    @Test
    public void aSecondAppStartQueuesNoAdListener() {
        Context app = RuntimeEnvironment.getApplication();
        // Any work the application's own start posted to the main looper runs now, so the baseline
        // count taken below already includes it and only the second start is measured.
        shadowOf(Looper.getMainLooper()).idle();
        AdsManager ads = AdsManager.getInstance();
        int listeners = ads.listeners.size();
        new AppInitializer(app, 15).invoke();
        assertEquals(listeners, ads.listeners.size());
    }

    /**
     * The fake client always reports ready and ignores connect and disconnect. Its details hold
     * the given string under the install_referrer key, the key ReferrerDetails reads its referrer
     * from.
     */
    private static InstallReferrerClient referrer(String referrer) {
        return new InstallReferrerClient() {
            @Override public boolean isReady() { return true; }
            @Override public void startConnection(InstallReferrerStateListener listener) { }
            @Override public void endConnection() { }
            @Override public ReferrerDetails getInstallReferrer() {
                Bundle details = new Bundle();
                details.putString("install_referrer", referrer);
                return new ReferrerDetails(details);
            }
        };
    }

    @Test
    public void onlyNonOrganicReferrersCount() {
        Context app = RuntimeEnvironment.getApplication();
        // Response code 0 is InstallReferrerResponse.OK, so the listener reads the details here; a
        // cpc referrer from a partner sets the flag.
        new InstallReferrerListener(referrer("utm_source=partner&utm_medium=cpc"), app).onInstallReferrerSetupFinished(0);
        assertTrue(AppConfig.isFromRefer());
        new InstallReferrerListener(referrer("utm_source=google-play&utm_medium=organic"), app).onInstallReferrerSetupFinished(0);
        assertFalse(AppConfig.isFromRefer());
        // The flag is forced true so the two calls below can be seen to leave it alone. One
        // reports an unavailable service and the other a disconnect, and both carry an organic
        // referrer that would otherwise clear it.
        AppConfig.setFromRefer(true);
        new InstallReferrerListener(referrer("utm_medium=organic"), app).onInstallReferrerSetupFinished(InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE);
        new InstallReferrerListener(referrer("utm_medium=organic"), app).onInstallReferrerServiceDisconnected();
        assertTrue(AppConfig.isFromRefer());
    }
}
