/*
 * Coroutine body for the await screen: it seeds a shared wait in seconds, starts the ad fetch with
 * a callback that may change it, then re-posts a main-looper check every 100 ms until the elapsed
 * time reaches the wait, and shows the ad with the result-screen switch as its completion.
 */
package app.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.zalvarex.yuyu.AwaitActivity;
import com.zalvarex.yuyu.ResultActivity;

import app.analytics.ActivityExtKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

/**
 * Waits for the await screen's ad up to the timeout, shows it, then opens the result screen with
 * the same await type.
 */
public final class AwaitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AwaitActivity activity;

    public AwaitCoroutine(AwaitActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AwaitCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AwaitCoroutine coroutine = (AwaitCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        final AwaitActivity activity = this.activity;
        // LongRef lets the two TimeoutSetters and the polling runnable share one mutable wait,
        // read afresh on every tick.
        final Ref.LongRef timeout = new Ref.LongRef();
        // Seconds to wait for the ad; the load's answer, ad or none, ends the wait.
        new TimeoutSetter(timeout, 3).invoke(Boolean.FALSE);
        activity.awaitAd.fetchAd(new TimeoutSetter(timeout, 0));
        // Start is taken after the fetch is requested, on elapsedRealtime, so wall-clock changes
        // do not stretch the wait.
        final long start = SystemClock.elapsedRealtime();
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A finishing screen ends the chain without showing the ad.
                if (activity.isFinishing()) {
                    return;
                }
                // With a wait of 3 the tick re-posts until 3000 ms have passed; if the wait
                // becomes 0, the next tick, at most 100 ms later, moves on.
                if (SystemClock.elapsedRealtime() - start < timeout.element * 1000L) {
                    handler.postDelayed(this, 100L);
                    return;
                }
                activity.awaitAd.showAd(activity, () -> {
                    Bundle bundle = new Bundle();
                    bundle.putInt("await", activity.awaitType);
                    // The await screen is finished right after the result screen starts, so back
                    // does not return to it.
                    ActivityExtKt.startActivityAndFinish(activity, ResultActivity.class, bundle);
                    return Unit.INSTANCE;
                });
            }
        });
        return Unit.INSTANCE;
    }
}
