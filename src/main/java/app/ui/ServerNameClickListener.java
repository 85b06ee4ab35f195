/*
 * Click listener for one server row: the name captured at construction is written into the app's
 * server setting, and the server screen finishes with RESULT_OK so the launcher that opened it
 * sees a success.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import com.zalvarex.yuyu.ServerActivity;

import app.analytics.AppConfig;
import properties.PropertyRef;

public final class ServerNameClickListener implements View.OnClickListener {
    public final ServerActivity activity;
    public final String serverName;

    public ServerNameClickListener(String serverName, ServerActivity serverActivity) {
        this.serverName = serverName;
        this.activity = serverActivity;
    }

    @Override
    public final void onClick(View view) {
        String str = this.serverName;
        Activity serverActivity = this.activity;
        // stores the chosen server and returns to the caller
        PropertyRef property = AppConfig.properties[9];
        AppConfig.serverHolder.setValue(property, str);
        serverActivity.setResult(-1);
        serverActivity.finish();
    }
}
