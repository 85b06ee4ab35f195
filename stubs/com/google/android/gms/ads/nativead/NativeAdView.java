// Stand-in for the ads SDK's NativeAdView: reports one impression per ad.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.Sb;
import com.google.android.gms.internal.ads.x9;

public class NativeAdView extends FrameLayout {
    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignores the view; the real NativeAdView registers it as the ad's asset.
     */
    public void setIconView(View view) {
    }

    public void setHeadlineView(View view) {
    }

    public void setBodyView(View view) {
    }

    public void setCallToActionView(View view) {
    }

    public void setNativeAd(C2.d_2 ad) {
        x9 binder = ((Sb) ad).a;
        if (binder.events != null && !binder.shown) {
            binder.shown = true;
            x2.b_2.a.post(binder.events::q);
        }
    }
}
