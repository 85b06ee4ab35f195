package P5;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs the wrapped continuation once the full-screen ad is gone.
 */
public final class j extends Lambda implements Function0 {
    public final Function0 next;

    public j(Function0 function0, int action) {
        super(0);
        this.next = function0;
    }

    @Override
    public final Object invoke() {
        this.next.invoke();
        return Unit.INSTANCE;
    }
}
