/*
 * Holds the running Application statically, for server-icon lookup and for replaying the current
 * VPN state through onStateChanged.
 */
package util;

import android.app.Application;

import java.util.Arrays;

import app.analytics.VpnStateKt;

public final class VpnUtils {
    /** The running application, set by YuApp.onCreate. */
    public static Application application;

    /** The placeholder icon flag_<index> of a server in the server list. */
    public static int serverIcon(String name) {
        // A name that is not in the array gives index -1, which is clamped to 0 and so falls back
        // to flag_0; getIdentifier returns 0 when no such mipmap exists.
        int index = Arrays.asList(application.getResources().getStringArray(2130903042)).indexOf(name);
        return application.getResources().getIdentifier("flag_" + Math.max(index, 0), "mipmap", application.getPackageName());
    }

    /** A connection finished while its screen went to the background: report it as a poll would. */
    public static void onBackground() {
        VpnStateKt.onStateChanged(VpnStateKt.currentState);
    }
}
