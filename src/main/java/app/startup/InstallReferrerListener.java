/*
 * Referrer callback for an InstallReferrerClient connection: once setup answers, it reads the
 * referrer string, stores through AppConfig.setFromRefer whether it is a non-organic one, and
 * closes the client.
 */
package app.startup;

import android.content.Context;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

import app.analytics.AppConfig;

/** Install-referrer callback: records whether the install came from a referral. */
public final class InstallReferrerListener implements InstallReferrerStateListener {
    public final InstallReferrerClient client;
    public final Context context;

    public InstallReferrerListener(InstallReferrerClient client, Context context) {
        this.client = client;
        this.context = context;
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        // Only a real answer from the referrer sets the value; a failed one leaves what is stored.
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            try {
                // The read can throw RemoteException if the referrer service drops during the
                // call; it is caught and the stored flag kept.
                String referrer = client.getInstallReferrer().getInstallReferrer();
                // An organic install still has a referrer string; only other sources count.
                AppConfig.setFromRefer(referrer != null && !referrer.isEmpty() && !referrer.contains("utm_medium=organic"));
            } catch (RemoteException e) {
            }
        }
        // Runs for every response code, so the client is released whether or not a read happened.
        client.endConnection();
    }

    // A disconnect leaves what is stored.
    @Override
    public void onInstallReferrerServiceDisconnected() {
    }
}
