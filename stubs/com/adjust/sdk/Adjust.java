// Stands in for the Adjust attribution SDK (its service is not served): its calls do nothing.
package com.adjust.sdk;

public final class Adjust {
    public static synchronized void addSessionCallbackParameter(String key, String value) {
    }

    public static synchronized void onCreate(AdjustConfig adjustConfig) {
    }
}
