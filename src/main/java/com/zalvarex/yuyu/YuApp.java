/*
 * Application entry point: onCreate publishes this instance through VpnUtils.application and then
 * runs start-up job 15, while every activity lifecycle callback is empty; launchBlocked is a
 * static flag shared across the process.
 */
package com.zalvarex.yuyu;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.startup.AppInitializer;
import util.VpnUtils;

public final class YuApp extends Application implements Application.ActivityLifecycleCallbacks {
    /** Set while a full-screen ad is up, so no second one is shown. */
    public static boolean launchBlocked;

    @Override
    public final void onCreate() {
        super.onCreate();
        // Set before the initializer runs, so anything it reaches, such as AppPrefs.get, already
        // finds the application.
        VpnUtils.application = this;
        // Job 15 starts the SDKs and registers this app for activity callbacks.
        new AppInitializer(this, 15).invoke();
    }

    // The app keeps no per-activity state; it registers itself only as the SDK start-up requires.
    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }
}
