/*
 * Coroutine body that stamps AnalyticsHelper.lastSentTime with the current wall-clock time and
 * logs the install's id from AppConfig.getRandomId2; invoke builds a fresh instance through create
 * and runs it straight to the end.
 */
package app.analytics;

import android.util.Log;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Sends the app's usage event and records when it went out. */
public final class AnalyticsSendTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public AnalyticsSendTask(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored; each call yields a new task of arity 2 with the given
        // continuation.
        return new AnalyticsSendTask(2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AnalyticsSendTask task = (AnalyticsSendTask) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        AnalyticsHelper.lastSentTime = System.currentTimeMillis();
        Log.i("Analytics", "session user " + AppConfig.getRandomId2());
        return Unit.INSTANCE;
    }
}
