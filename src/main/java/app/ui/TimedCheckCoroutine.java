/*
 * Coroutine body that starts a fetch on the primary full-screen ad and, when the shared
 * analyticsCheckPending flag is set, may launch an analytics send on the IO dispatcher and then
 * clears the flag. invoke runs the body at once through create; nothing in it suspends, so it
 * completes within that call.
 */
package app.ui;

import ads.loader.FullScreenAdController;
import app.analytics.ActivityExtKt;
import app.analytics.AnalyticsHelper;
import app.analytics.AnalyticsSendTask;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.coroutines.jvm.internal.SuspendLambda;


public final class TimedCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public TimedCheckCoroutine(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TimedCheckCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TimedCheckCoroutine coroutine = (TimedCheckCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ((FullScreenAdController) ActivityExtKt.primaryAdLazy.getValue()).fetchAd(null);
        if (ActivityExtKt.analyticsCheckPending) {
            // send again only when the last send is at least 30 seconds old
            if (System.currentTimeMillis() - AnalyticsHelper.lastSentTime >= 30000L) {
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                // The send runs in a new scope with its own Job, not as a child of this coroutine,
                // so this coroutine ending does not cancel it.
                Job job = JobKt.Job(null);
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(dispatcher.plus(job)), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AnalyticsSendTask(2, null));
            }
            ActivityExtKt.analyticsCheckPending = false;
        }
        return Unit.INSTANCE;
    }
}
