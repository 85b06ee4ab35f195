/*
 * Holds the result screen's views, all fixed at construction. adLayout is the container that
 * receives the native ad view, which AdRulesTest reads as its first and only child.
 */
package ui;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of activity_result as ResultBindingFactory binds them. */
public final class ResultBinding {
    public final ConstraintLayout root;
    public final FrameLayout adLayout;
    public final TextView add10Mins;
    public final TextView add15Mins;
    public final ImageView imageBack;
    public final ImageView imageLight;
    public final LinearLayout layoutAddTime;
    public final TextView percent;
    public final TextView secondTit;
    public final TextView stopState;
    public final TextView textStart;
    public final TextView time;

    /**
     * Most arguments are TextViews or ImageViews, so swapping two of the same type compiles and
     * only misplaces views at runtime.
     */
    public ResultBinding(ConstraintLayout root, FrameLayout adLayout, TextView add10Mins, TextView add15Mins,
            ImageView imageBack, ImageView imageLight, LinearLayout layoutAddTime, TextView percent,
            TextView secondTit, TextView stopState, TextView textStart, TextView time) {
        this.root = root;
        this.adLayout = adLayout;
        this.add10Mins = add10Mins;
        this.add15Mins = add15Mins;
        this.imageBack = imageBack;
        this.imageLight = imageLight;
        this.layoutAddTime = layoutAddTime;
        this.percent = percent;
        this.secondTit = secondTit;
        this.stopState = stopState;
        this.textStart = textStart;
        this.time = time;
    }
}
