/*
 * Each constant is a no-op Function0 returning Unit, so a back handler built from one swallows the
 * press.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** System-back handlers that keep the screen: the splash and the await screen ignore back. */
public enum ActivityAction implements Function0<Unit> {
    MAIN_BACK, AWAIT_BACK;

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
