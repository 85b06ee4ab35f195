/*
 * Result-screen callback with three jobs chosen by the action code. Code 0 closes the screen,
 * first opening the home screen with a "time" extra when waitMinutes is positive. Code 1 shows the
 * shared full-screen ad and hands it a code-0 instance as the callback. Any other code inflates
 * the result layout and builds its view binding, looking up each required child in a fixed order
 * and throwing as soon as one is missing. invoke returns Unit for codes 0 and 1 but a
 * ResultBinding for the rest, so callers must cast according to the code they used.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalvarex.yuyu.HomeActivity;
import com.zalvarex.yuyu.ResultActivity;

import ads.loader.FullScreenAdController;
import app.analytics.ActivityExtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import ui.ResultBinding;
import util.ViewLookup;

public final class ResultBindingFactory extends Lambda implements Function0 {
    public final int action;
    public final ResultActivity activity;

    public ResultBindingFactory(ResultActivity resultActivity, int action) {
        super(0);
        this.action = action;
        this.activity = resultActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        ResultActivity resultActivity = this.activity;
        switch (this.action) {
            case 0:
                // A waitMinutes of zero or below only finishes; a value of 5 opens the home screen
                // with time 5 and then finishes.
                if (resultActivity.waitMinutes > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("time", resultActivity.waitMinutes);
                    ActivityExtKt.startActivityWith(resultActivity, HomeActivity.class, bundle);
                }
                resultActivity.finish();
                break;
            // Nothing else runs here; closing is left to the code-0 callback given to showAd.
            case 1:
                ((FullScreenAdController) ActivityExtKt.adManagerLazy.getValue()).showAd(resultActivity, new ResultBindingFactory(resultActivity, 0));
                break;
            default:
                // Inflating with no parent and without attaching returns the layout's own root,
                // which is later cast to ConstraintLayout.
                View view = resultActivity.getLayoutInflater().inflate(2131492896, null, false);
                // missingId is set to each id just before its lookup, so a null result leaves the
                // exception naming that id; if the frame layout is found but the first text view
                // is not, the name of 2131296331 is reported.
                int missingId = 2131296328;
                FrameLayout frameLayout = (FrameLayout) ViewLookup.findChildById(view, 2131296328);
                if (frameLayout != null) {
                    missingId = 2131296331;
                    TextView textView = (TextView) ViewLookup.findChildById(view, 2131296331);
                    if (textView != null) {
                        missingId = 2131296332;
                        TextView textView2 = (TextView) ViewLookup.findChildById(view, 2131296332);
                        if (textView2 != null) {
                            missingId = 2131296518;
                            ImageView imageView = (ImageView) ViewLookup.findChildById(view, 2131296518);
                            if (imageView != null) {
                                missingId = 2131296521;
                                ImageView imageView2 = (ImageView) ViewLookup.findChildById(view, 2131296521);
                                if (imageView2 != null) {
                                    missingId = 2131296538;
                                    LinearLayout linearLayout = (LinearLayout) ViewLookup.findChildById(view, 2131296538);
                                    if (linearLayout != null) {
                                        missingId = 2131296540;
                                        if (((LinearLayout) ViewLookup.findChildById(view, 2131296540)) != null) {
                                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                            missingId = 2131296743;
                                            TextView textView3 = (TextView) ViewLookup.findChildById(view, 2131296743);
                                            if (textView3 != null) {
                                                missingId = 2131296744;
                                                TextView textView4 = (TextView) ViewLookup.findChildById(view, 2131296744);
                                                if (textView4 != null) {
                                                    missingId = 2131296791;
                                                    TextView textView5 = (TextView) ViewLookup.findChildById(view, 2131296791);
                                                    if (textView5 != null) {
                                                        missingId = 2131296796;
                                                        TextView textView6 = (TextView) ViewLookup.findChildById(view, 2131296796);
                                                        if (textView6 != null) {
                                                            missingId = 2131296805;
                                                            TextView textView7 = (TextView) ViewLookup.findChildById(view, 2131296805);
                                                            if (textView7 != null) {
                                                                // The binding takes the root followed by eleven
                                                                // children in the order they were looked up.
                                                                return new ResultBinding(constraintLayout, frameLayout, textView, textView2, imageView, imageView2, linearLayout, textView3, textView4, textView5, textView6, textView7);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only after a lookup returned null; the message carries the resource name
                // of missingId rather than the bare number.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        return unit;
    }
}
