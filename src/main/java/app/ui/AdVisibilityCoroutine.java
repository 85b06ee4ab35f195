/*
 * Coroutine body run for a result screen: it reads the shared native ad controller, shows or hides
 * the screen's ad container from that controller's state, then asks the controller to fetch an ad
 * with a ResultUpdater callback of action 7. Action 7 falls to the updater's default branch, which
 * fills the container when the callback gets true while the screen is resumed. invoke builds a
 * fresh instance through create and runs invokeSuspend at once; the body has no suspension point,
 * so it finishes in that one call.
 */
package app.ui;

import android.widget.FrameLayout;

import com.zalvarex.yuyu.ResultActivity;

import ads.loader.AdController;
import ads.loader.NativeAdController;
import app.analytics.ActivityExtKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class AdVisibilityCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ResultActivity activity;

    public AdVisibilityCoroutine(ResultActivity resultActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = resultActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AdVisibilityCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AdVisibilityCoroutine coroutine = (AdVisibilityCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ResultActivity activity = this.activity;
        FrameLayout frameLayout = activity.getBinding().adLayout;
        // Both reads go through the same lazy holder, so the visibility check and the fetch use
        // one controller instance.
        Lazy lazy = ActivityExtKt.resultNativeAdLazy;
        AdController controller = (NativeAdController) lazy.getValue();
        // the slot stays visible only while an ad may be loaded and a tag is set
        frameLayout.setVisibility((!controller.canLoadAd() || controller.isLimitReached() || controller.getTagInfo().getS().length() <= 0) ? 4 : 0);
        ((NativeAdController) lazy.getValue()).fetchAd(new ResultUpdater(activity, 7));
        return Unit.INSTANCE;
    }
}
