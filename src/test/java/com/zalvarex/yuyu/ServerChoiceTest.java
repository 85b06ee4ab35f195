/*
 * Tests choosing a server from the list screen that HomeActivity's server card opens. openList
 * takes the intent Home started for a result, builds ServerActivity from it and drains the main
 * looper so the rows are bound. The tests then hand the result back to Home themselves, because
 * Robolectric does not route it. The chosen name is checked on Home, and again on a fresh Home to
 * show it was persisted. Both ways back must finish the list without changing AppConfig's server.
 */
package com.zalvarex.yuyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.analytics.AppConfig;
import ui.ServerBinding;

@RunWith(RobolectricTestRunner.class)
public class ServerChoiceTest {
    private static ServerActivity openList(HomeActivity home) {
        home.getBinding().cardServer.performClick();
        Intent list = shadowOf(home).getNextStartedActivityForResult().intent;
        ServerActivity servers = Robolectric.buildActivity(ServerActivity.class, list).setup().get();
        // Posted layout work runs here, so the list's rows exist as child views the tests can read
        // and click.
        shadowOf(Looper.getMainLooper()).idle();
        return servers;
    }

    @Test
    public void pickedServerShowsOnHomeAndStaysAfterRestart() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ServerActivity servers = openList(home);
        RecyclerView list = ((ServerBinding) servers.binding.getValue()).serverList;
        // The list is expected to hold exactly four servers.
        assertEquals(4, list.getAdapter().getItemCount());
        // The second row's name view is kept so its text can be compared with Home's label once
        // the result comes back.
        TextView second = list.getChildAt(1).findViewById(R.id.server_name);
        list.getChildAt(1).performClick();
        assertTrue(servers.isFinishing());
        // Passes ServerActivity's result code to Home as the reply to its request. The data intent
        // is null, so the new name can reach Home only through state kept outside the result
        // intent.
        shadowOf(home).receiveResult(servers.getIntent(), shadowOf(servers).getResultCode(), null);
        String name = second.getText().toString();
        assertEquals(name, home.getBinding().textServer.getText().toString());

        // A brand-new HomeActivity must show the same name, which proves the choice outlives the
        // first Home.
        HomeActivity restarted = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(name, restarted.getBinding().textServer.getText().toString());
    }

    @Test
    public void backLeavesTheChoiceUnchanged() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        String before = AppConfig.getServer2();
        ServerActivity servers = openList(home);
        ((ServerBinding) servers.binding.getValue()).imageBack.performClick();
        assertTrue(servers.isFinishing());
        // The back image must finish the list with RESULT_CANCELED so that Home keeps its current
        // choice.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(servers).getResultCode());
        ServerActivity again = openList(home);
        // The system back path goes through the OnBackPressedDispatcher, and its handling may be
        // posted, hence the idle before checking.
        again.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(again.isFinishing());
        // Neither exit may change the stored server value.
        assertEquals(before, AppConfig.getServer2());
    }
}
