// Stands in for Play Core's in-app review manager. It has a service only when the Play Store app
// is installed; the review flow itself is shown by the store.
package review;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import logging.PlayLogger;
import playservice.ServiceConnector;

public final class ReviewClient {
    public static final String STORE_PACKAGE = "com.android.vending";
    public static final PlayLogger logger = new PlayLogger("ReviewService");

    public final String packageName;
    public final ServiceConnector service;

    public ReviewClient(Context context) {
        packageName = context.getPackageName();
        service = storeInstalled(context) ? new ServiceConnector() : null;
    }

    private static boolean storeInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(STORE_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // Hands the review info to the store, which shows the review screen for that app.
    public void launchReviewFlow(Activity activity, Object reviewInfo) {
        Bundle info = (Bundle) reviewInfo;
        // Opens the store listing; Play Core instead starts the review info's PendingIntent and
        // returns a Task.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + info.getString("package_name")));
        intent.setPackage(STORE_PACKAGE);
        intent.putExtra("review_info", info);
        activity.startActivity(intent);
    }
}
