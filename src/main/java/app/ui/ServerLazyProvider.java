/*
 * Server-screen callback that returns a different kind of value for each action code. Code 0 shows
 * the shared full-screen ad with the activity's finish method as its callback and returns Unit.
 * Code 1 returns a string array from resources. Any other code inflates the server layout into a
 * ServerBinding of the root, an image view and a list, throwing a NullPointerException that names
 * the first required child it cannot find.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvarex.yuyu.ServerActivity;

import ads.loader.FullScreenAdController;
import app.analytics.ActivityExtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import references.MethodReference;
import ui.ServerBinding;
import util.ViewLookup;

public final class ServerLazyProvider extends Lambda implements Function0 {
    public final int action;
    public final ServerActivity activity;

    public ServerLazyProvider(ServerActivity serverActivity, int action) {
        super(0);
        this.action = action;
        this.activity = serverActivity;
    }

    @Override
    public final Object invoke() {
        int action = this.action;
        ServerActivity serverActivity = this.activity;
        switch (action) {
            case 0:
                ((FullScreenAdController) ActivityExtKt.adManagerLazy.getValue()).showAd(serverActivity, new MethodReference(0, serverActivity, ServerActivity.class, "finish", "finish()V", 0, 5));
                return Unit.INSTANCE;
            case 1:
                return serverActivity.getResources().getStringArray(2130903042);
            default:
                View view = serverActivity.getLayoutInflater().inflate(2131492897, null, false);
                // missingId starts at the image id and changes only after the image is found, so a
                // missing image reports 2131296518 and a missing list reports 2131296687.
                int missingId = 2131296518;
                ImageView imageView = (ImageView) ViewLookup.findChildById(view, 2131296518);
                if (imageView != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    RecyclerView recyclerView = (RecyclerView) ViewLookup.findChildById(view, 2131296687);
                    if (recyclerView != null) {
                        return new ServerBinding(constraintLayout, imageView, recyclerView);
                    }
                    missingId = 2131296687;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
    }
}
