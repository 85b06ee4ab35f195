package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

import app.analytics.AppConfig;

/** Install-referrer callback (index 23): records whether the install came from a referral. */
public final class Fk implements InstallReferrerStateListener {
    public final InstallReferrerClient client;
    public final int index;
    public final Context context;

    public Fk(InstallReferrerClient client, int index, Context context) {
        this.client = client;
        this.index = index;
        this.context = context;
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        boolean referred = false;
        if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
            try {
                String referrer = client.getInstallReferrer().getInstallReferrer();
                // An organic install still has a referrer string; only other sources count.
                referred = referrer != null && !referrer.isEmpty() && !referrer.contains("utm_medium=organic");
            } catch (RemoteException e) {
                referred = false;
            }
        }
        AppConfig.setFromRefer(referred);
        client.endConnection();
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
        AppConfig.setFromRefer(false);
    }
}
