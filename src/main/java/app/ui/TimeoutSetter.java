package app.ui;

import app.analytics.AppConfig;
import core.UnitValue;
import functions.SingleArgFunction;
import lang.FunctionBase;
import lang.LongBox;

/**
 * Writes a timeout into the shared holder, with the action code choosing the value. The argument
 * must be a Boolean, because it is cast and unboxed even though no branch reads it.
 */
public final class TimeoutSetter extends FunctionBase implements SingleArgFunction {
    public final int action;
    public final LongBox holder;

    public TimeoutSetter(LongBox holder, int action) {
        super(1);
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object obj) {
        UnitValue unit = UnitValue.INSTANCE;
        int action = this.action;
        boolean booleanValue = ((Boolean) obj).booleanValue();
        switch (action) {
            case 0:
                this.holder.value = 0;
                return unit;
            case 1:
                this.holder.value = 4;
                return unit;
            case 2:
                this.holder.value = 40;
                return unit;
            default:
                // In the default branch, premium users get 0 and everyone else gets 4.
                long timeout = 0;
                if (!AppConfig.isPremium()) {
                    timeout = 4;
                }
                this.holder.value = timeout;
                return unit;
        }
    }
}
