/*
 * Runs an entry screen that creates its binding lazily, applies edge-to-edge layout and registers
 * the MAIN_BACK back handler in onCreate. It then launches MainResumeCoroutine under
 * StartupStep.STEP_11 on every onResume.
 */
package com.zalvarex.yuyu;

import app.startup.AppInitializer;

import android.content.Intent;
import android.os.Bundle;
import kotlin.LazyKt;
import android.widget.LinearLayout;

import app.ui.ActivityAction;
import app.ui.MainResumeCoroutine;

import base.BaseActivity;

import kotlin.Lazy;

import ui.MainBinding;

import kotlin.jvm.internal.Intrinsics;

import app.analytics.ActivityExtKt;
import app.analytics.StartupStep;

public final class MainActivity extends BaseActivity {
    public final Lazy binding = LazyKt.lazy(new AppInitializer(this,13));
    public static final int UNSET = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = ((MainBinding)this.binding.getValue()).root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        ActivityExtKt.setupEdgeToEdge(this, root);
        ActivityExtKt.addBackHandler(this, ActivityAction.MAIN_BACK);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, not only after creation, so returning to this screen starts the
        // coroutine again.
        MainResumeCoroutine coroutine = new MainResumeCoroutine(this, null);
        ActivityExtKt.launchInLifecycle(this, StartupStep.STEP_11, coroutine);

    }

    @Override
    public final void onNewIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls return it rather than the one that
        // created the activity; Android calls onResume after onNewIntent.
        setIntent(intent);
    }
}
