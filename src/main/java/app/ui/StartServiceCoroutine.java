/*
 * Coroutine body that starts or stops the tunnel service by its starting flag and then runs
 * AwaitLauncher for the same direction; the work lives in the static toggle so VpnStartCoroutine
 * can share it, and invoke builds a fresh instance through create and runs it without suspending.
 */
package app.ui;

import com.zalvarex.yuyu.HomeActivity;

import service.TunnelService;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Starts (or stops) the VPN for a user without premium.
 */
public final class StartServiceCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeActivity activity;
    public final boolean starting;

    public StartServiceCoroutine(HomeActivity activity, boolean starting, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.starting = starting;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The activity and flag are copied into the new instance, so each run keeps the values it
        // was built with.
        return new StartServiceCoroutine(this.activity, this.starting, continuation);
    }

    /** Starts or stops the VPN service and opens the await screen for it. */
    public static void toggle(HomeActivity activity, boolean starting) {
        if (starting) {
            TunnelService.start(activity);
        } else {
            TunnelService.stop(activity);
        }
        // Runs right after the service call returns, in both directions, with the same flag.
        new AwaitLauncher(activity, starting).invoke();
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StartServiceCoroutine coroutine = (StartServiceCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        toggle(this.activity, this.starting);
        return Unit.INSTANCE;
    }
}
