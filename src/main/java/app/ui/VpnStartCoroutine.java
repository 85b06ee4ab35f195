/*
 * Coroutine body whose run is identical to StartServiceCoroutine's: invoke builds a fresh copy
 * through create and runs invokeSuspend at once, which hands the activity and flag to
 * StartServiceCoroutine.toggle.
 */
package app.ui;

import com.zalvarex.yuyu.HomeActivity;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Starts (or stops) the VPN for a premium user.
 */
public final class VpnStartCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeActivity activity;
    public final boolean starting;

    public VpnStartCoroutine(HomeActivity activity, boolean starting, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.starting = starting;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new VpnStartCoroutine(this.activity, this.starting, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        VpnStartCoroutine coroutine = (VpnStartCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // throwOnFailure rethrows a failure the coroutine was resumed with before the service is
        // touched.
        ResultKt.throwOnFailure(obj);
        // Because both types call this one method, any change to toggle alters premium and free
        // starts alike.
        StartServiceCoroutine.toggle(this.activity, this.starting);
        return Unit.INSTANCE;
    }
}
