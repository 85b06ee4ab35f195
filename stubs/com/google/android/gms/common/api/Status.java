// Stands in for Play services' Status (play-services-basement): its public ctors lack the
// (int, String, PendingIntent, ConnectionResult) form the review code calls.
package com.google.android.gms.common.api;

import android.app.PendingIntent;

public final class Status {
    public final String statusMessage;

    /**
     * Keeps only the message; the real Status keeps every argument.
     */
    public Status(int statusCode, String statusMessage, PendingIntent resolution, Object connectionResult) {
        this.statusMessage = statusMessage;
    }

    public String getStatusMessage() {
        return statusMessage;
    }
}
