/*
 * Drives the menu screen's share, privacy and rate buttons under Robolectric and inspects the
 * intents the screen starts. Share must open a chooser wrapping a plain-text send of one string
 * resource, and privacy must open a view intent for a URL taken from another resource. Rating goes
 * through ServiceConnector's handler. With no store package installed, the flow starts nothing and
 * logs code -1. Once the store package is registered in the package manager, it ends in an intent
 * aimed at that package that carries the app's package name.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;

import com.zalvarex.yuyu.MenuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import playservice.ServiceConnector;

@RunWith(RobolectricTestRunner.class)
public class MenuActionsTest {
    /**
     * Each call builds, creates, starts and resumes a fresh activity, so no started intent from an
     * earlier test is left in its queue.
     */
    private MenuActivity menu() {
        return Robolectric.buildActivity(MenuActivity.class).setup().get();
    }

    @Test
    public void shareAndPrivacyOpenTheirIntents() {
        MenuActivity activity = menu();
        activity.getBinding().share.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        // The shared text must equal the resource exactly, with nothing added around it.
        assertEquals(activity.getString(2131820574), send.getStringExtra(Intent.EXTRA_TEXT));

        activity.getBinding().privacy.performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse(activity.getString(2131820576)), view.getData());
    }

    @Test
    public void rateWithoutStoreFailsWithCodeMinusOne() {
        MenuActivity activity = menu();
        activity.getBinding().evaluate.performClick();
        // Draining the main looper lets anything the click posted run before the started-activity
        // queue and the log are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(ShadowLog.getLogsForTag("MenuActivity").stream().anyMatch(l -> l.msg.contains("Review Error(-1)")));
    }

    @Test
    public void rateWithStoreStartsItsReviewFlow() {
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        store.applicationInfo = new ApplicationInfo();
        store.applicationInfo.packageName = store.packageName;
        // Registering a package named like the store in the shadow package manager is what lets
        // the rate flow take its success path in this host.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
        MenuActivity activity = menu();
        activity.getBinding().evaluate.performClick();
        // ServiceConnector's own looper is drained first, so anything it posts back to the main
        // looper is already queued when the main looper is idled next.
        shadowOf(ServiceConnector.handler.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
        Intent review = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.android.vending", review.getPackage());
        // The review request must carry this app's own package name inside its review_info bundle.
        assertEquals(activity.getPackageName(), review.getBundleExtra("review_info").getString("package_name"));
    }
}
