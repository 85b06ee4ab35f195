// Stand-in for the ads SDK's paid-event listener binder.
package t2;

import kotlin.jvm.functions.Function1;

public final class N0 {
    public final Function1 a;

    public N0(Function1 listener) {
        this.a = listener;
    }
}
