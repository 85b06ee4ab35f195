/*
 * Checks that the splash screen, MainActivity, starts HomeActivity, and that Home shows the server
 * name stored under the server2 key in Prefs before the splash ran.
 */
package com.zalvarex.yuyu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import prefs.Prefs;

@RunWith(RobolectricTestRunner.class)
public class SplashToHomeTest {
    @Test
    public void splashOpensHomeShowingTheStoredServer() {
        // The value is written before either screen is built, so it is already in Prefs when they
        // read it at start-up.
        Prefs.putString("server2", "Germany");
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        assertEquals("Germany", home.getBinding().textServer.getText().toString());
    }
}
