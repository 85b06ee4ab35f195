/*
 * Opens the await screen from the home screen with an "await" extra of 12 when the flag is set and
 * 21 otherwise; the flag is fixed at construction and each invoke starts the activity again.
 */
package app.ui;

import android.os.Bundle;

import com.zalvarex.yuyu.AwaitActivity;
import com.zalvarex.yuyu.HomeActivity;

import app.analytics.ActivityExtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AwaitLauncher extends Lambda implements Function0 {
    public final HomeActivity activity;
    public final boolean flag;

    public AwaitLauncher(HomeActivity homeActivity, boolean flag) {
        super(0);
        this.activity = homeActivity;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        Bundle bundle = new Bundle();
        bundle.putInt("await", this.flag ? 12 : 21);
        ActivityExtKt.startActivityWith(this.activity, AwaitActivity.class, bundle);
        return Unit.INSTANCE;
    }
}
