/*
 * Writes a timeout into a shared LongRef according to the action code: 0, 4 or 40 for codes 0 to
 * 2, and for any other code 4, or 0 when AppConfig reports premium.
 */
package app.ui;

import app.analytics.AppConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class TimeoutSetter extends Lambda implements Function1 {
    public final int action;
    public final Ref.LongRef holder;

    public TimeoutSetter(Ref.LongRef holder, int action) {
        super(1);
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int action = this.action;
        // The argument is unboxed before the switch, so a null or non-Boolean argument throws for
        // every code.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        switch (action) {
            case 0:
                this.holder.element = 0;
                return unit;
            case 1:
                this.holder.element = 4;
                return unit;
            case 2:
                this.holder.element = 40;
                return unit;
            default:
                long timeout = 0;
                if (!AppConfig.isPremium()) {
                    timeout = 4;
                }
                this.holder.element = timeout;
                return unit;
        }
    }
}
