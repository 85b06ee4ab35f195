/*
 * Adapts VpnService.prepare to the Activity Result API, so callers get a Boolean for whether VPN
 * permission is held.
 */
package permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.VpnService;

import androidx.activity.result.contract.ActivityResultContract;

/** Asks for VPN permission; granted at once when the app already holds it. */
public final class VpnPermissionContract extends ActivityResultContract<Object, Boolean> {
    @Override
    public final Intent createIntent(Context context, Object input) {
        return VpnService.prepare(context);
    }

    @Override
    public final SynchronousResult<Boolean> getSynchronousResult(Context context, Object input) {
        // prepare returns null once consent exists, so the system dialog is skipped and true comes
        // back at once; returning null here makes the launcher start createIntent instead.
        return VpnService.prepare(context) == null ? new SynchronousResult<>(true) : null;
    }

    @Override
    public final Boolean parseResult(int resultCode, Intent intent) {
        return resultCode == Activity.RESULT_OK;
    }
}
