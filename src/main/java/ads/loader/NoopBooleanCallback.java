/*
 * Default callback for AdController: it unboxes the Boolean and returns Unit, so results reported
 * before fetchAd supplies a callback are dropped. The 1 passed to Lambda is its arity.
 */
package ads.loader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoopBooleanCallback extends Lambda implements Function1 {
    public static final NoopBooleanCallback INSTANCE = new NoopBooleanCallback(1);

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        return Unit.INSTANCE;
    }

    public NoopBooleanCallback(int i) {
        super(i);
    }
}
