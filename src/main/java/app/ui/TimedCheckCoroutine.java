package app.ui;

import ads.loader.FullScreenAdController;
import app.analytics.ActivityExtKt;
import app.analytics.AnalyticsHelper;
import app.analytics.AnalyticsSendTask;
import concurrency.DispatcherPool;
import concurrency.JobHandle;
import concurrency.ScopeBuilders;
import concurrency.TaskScope;
import continuations.SuspendContinuation;
import core.UnitValue;
import functions.TwoArgFunction;
import results.ResultChecks;
import scheduling.BackgroundDispatcher;
import suspension.SuspendBlock;
import util.ContextCombiner;

/**
 * Fetches a background ad, then at most once per initialization may start an analytics send.
 */
public final class TimedCheckCoroutine extends SuspendBlock implements TwoArgFunction {

    public TimedCheckCoroutine(int arity, SuspendContinuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final SuspendContinuation create(Object obj, SuspendContinuation continuation) {
        return new TimedCheckCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every call builds a fresh instance and runs it immediately with Unit as the resumed
        // value.
        TimedCheckCoroutine coroutine = (TimedCheckCoroutine) create((TaskScope) obj, (SuspendContinuation) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result from the previous step is rethrown before any work is done.
        ResultChecks.throwIfFailure(obj);
        ((FullScreenAdController) ActivityExtKt.backgroundAdLazy.getValue()).fetchAd(null);
        if (ActivityExtKt.isInitialized) {
            // send again only when the last send is at least 30 seconds old
            if (System.currentTimeMillis() - AnalyticsHelper.lastSentTime >= 30000L) {
                BackgroundDispatcher dispatcher = DispatcherPool.background;
                JobHandle job = ScopeBuilders.newJob();
                // The send runs on the background dispatcher under its own new job, so it does not
                // depend on the caller's scope.
                ScopeBuilders.launch(ScopeBuilders.scopeOf(ContextCombiner.combine(dispatcher, job)), null, new AnalyticsSendTask(2, null), 3);
            }
            // The flag clears whether or not a send started. For example, at 29,999 ms since the
            // last send nothing is sent, but the check still will not repeat.
            ActivityExtKt.isInitialized = false;
        }
        return UnitValue.INSTANCE;
    }
}
