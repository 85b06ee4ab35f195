// Stands in for the Adjust attribution SDK (its service is not served): it keeps the session
// callback parameters and the config it was started with.
package com.adjust.sdk;

import java.util.LinkedHashMap;

public final class Adjust {
    public static final LinkedHashMap<String, String> sessionParameters = new LinkedHashMap<>();
    public static AdjustConfig config;

    public static synchronized void addSessionCallbackParameter(String key, String value) {
        sessionParameters.put(key, value);
    }

    public static synchronized void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }
}
