/*
 * Lets one Function0 class call either of two no-argument methods on a stored receiver, choosing
 * by index each time invoke runs.
 */
package references;

import android.app.Activity;

import com.zalvarex.yuyu.HomeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A bound reference to a no-argument method of the receiver; the last constructor argument picks
 * it: 2 is HomeActivity.binderDied(), 5 is Activity.finish().
 */
public final class MethodReference extends Lambda implements Function0 {
    public final Object receiver;
    public final int index;

    public MethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int index) {
        super(arity);
        this.receiver = receiver;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Any index other than 2 falls to the finish branch and casts the receiver to Activity;
        // Unit is returned because Function0 must return a value.
        if (this.index == 2) {
            ((HomeActivity) this.receiver).binderDied();
        } else {
            ((Activity) this.receiver).finish();
        }
        return Unit.INSTANCE;
    }
}
