/*
 * Zero-argument function that inflates a new AwaitBinding from the await activity's layout
 * inflater on each invoke; the constructor's action argument is not kept.
 */
package app.ui;

import com.zalvarex.yuyu.AwaitActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import ui.AwaitBinding;

/** Builds the await screen's binding. */
public final class AwaitBindingProvider extends Lambda implements Function0 {
    public final AwaitActivity activity;

    public AwaitBindingProvider(AwaitActivity activity, int action) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return AwaitBinding.inflate(this.activity.getLayoutInflater());
    }
}
