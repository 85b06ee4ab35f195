/*
 * Coroutine body for the splash screen: invoke builds a fresh instance through create and runs
 * invokeSuspend to the end at once, which starts the home screen with the splash intent's extras
 * and finishes the splash, unless it is already finishing.
 */
package app.ui;

import com.zalvarex.yuyu.HomeActivity;
import com.zalvarex.yuyu.MainActivity;

import app.analytics.ActivityExtKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Leaves the splash for the home screen.
 */
public final class MainResumeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public MainResumeCoroutine(MainActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MainResumeCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MainResumeCoroutine coroutine = (MainResumeCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // throwOnFailure rethrows a failure the coroutine was resumed with, before any navigation.
        ResultKt.throwOnFailure(obj);
        // The extras of the latest intent (see MainActivity.onNewIntent) go on to the home screen.
        if (!this.activity.isFinishing()) {
            // getExtras may be null, in which case home starts with no extras; finishing the
            // splash keeps back from returning to it.
            ActivityExtKt.startActivityAndFinish(this.activity, HomeActivity.class, this.activity.getIntent().getExtras());
        }
        return Unit.INSTANCE;
    }
}
