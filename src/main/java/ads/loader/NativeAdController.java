/*
 * Loads a native ad with the Google Mobile Ads builder and caches it like the other controllers.
 * It also renders the cached ad into a caller-supplied FrameLayout through an inflated
 * NativeAdView. startLoad registers NativeAdLoadedListener for the loaded ad and
 * NativeLoadListener for failures and events, then sends the request. populateNativeAd first
 * releases the previously shown ad with clearNativeAd, which relies on recordClick having moved
 * that ad into cache.adPlayed.
 */
package ads.loader;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.analytics.VpnStateKt;

import com.zalvarex.yuyu.bean.MOB;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.C9;
import com.google.android.gms.internal.ads.Sb;
import com.google.android.gms.internal.ads.T7;
import com.google.android.gms.internal.ads.Va;
import com.google.android.gms.internal.ads.p8;
import com.google.android.gms.internal.ads.x9;
import com.google.android.gms.internal.measurement.K1_2;

import util.VpnUtils;

import kotlin.jvm.internal.Intrinsics;

import viewutil.ViewFinder;

import t2.F_2;
import t2.H0_2;
import t2.I0_2;
import t2.S0_2;
import t2.W0_2;
import t2.n_2;
import t2.p_2;
import t2.r_2;
import t2.x0_2;
import t2.y0_2;

import x2.g_2;

public final class NativeAdController extends AdController {
    /**
     * The last layout rendered into. clearNativeAd empties it.
     */
    public FrameLayout container;

    public NativeAdController(MOB mob) {
        super(mob);
        Intrinsics.checkNotNullParameter(mob, "tag");
    }

    @Override
    public final void startLoad(boolean z) {
        CacheInfo cacheInfo = this.cache;
        cacheInfo.waiting = true;
        this.muted = VpnStateKt.isConnected(VpnStateKt.currentState);
        Application application = VpnUtils.application;
        String sign = getTagInfo().getS();
        // Each listener registration below catches RemoteException and only logs it, so that
        // listener stays unset while loading continues.
        n_2 clientFactory = p_2.f.b;
        Va va = new Va();
        F_2 builder = (F_2) new t2.j(clientFactory, application, sign, va).d(application, false);
        NativeAdLoadedListener nativeAdListener = new NativeAdLoadedListener(this);
        try {
            builder.d3(new C9(nativeAdListener, 1));
        } catch (RemoteException e) {
            g_2.h("Failed to add google native ad listener", e);
        }
        NativeLoadListener nativeLoadListener = new NativeLoadListener(this, z);
        try {
            builder.U0(new S0_2(nativeLoadListener));
        } catch (RemoteException e2) {
            g_2.h("Failed to set AdListener.", e2);
        }
        n2.c_2 adLoader;
        try {
            // If building the loader fails, a fallback loader is built so that the request code
            // below still runs.
            adLoader = new n2.c_2(application, builder.b());
        } catch (RemoteException e3) {
            g_2.e("Failed to build AdLoader.", e3);
            adLoader = new n2.c_2(application, new H0_2(new I0_2()));
        }
        x0_2 requestBuilder = new x0_2();
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        y0_2 request = new y0_2(requestBuilder);
        Context context = adLoader.a;
        T7.a(context);
        // When both flags are true, the load is posted to the x2.b_2.b executor and the method
        // returns. Otherwise it loads on the calling thread and only logs a RemoteException.
        if (((Boolean) p8.c.r()).booleanValue() && ((Boolean) r_2.d.c.a(T7.ka)).booleanValue()) {
            x2.b_2.b.execute(new n2.p_2(adLoader, 0, request));
            return;
        }
        try {
            adLoader.b.L0(W0_2.a(context, request));
        } catch (RemoteException e4) {
            g_2.e("Failed to load ad.", e4);
        }
    }

    /**
     * Returns early when no ad was moved into adPlayed, which leaves the container's views in
     * place. Otherwise it empties the container, calls y() on the ad's delegate, and drops the
     * reference.
     */
    public final void clearNativeAd() {
        CacheInfo cacheInfo = this.cache;
        if (cacheInfo.adPlayed == null) {
            return;
        }
        FrameLayout frameLayout = this.container;
        if (frameLayout != null) {
            frameLayout.removeAllViews();
        }
        C2.d_2 nativeAd = (C2.d_2) cacheInfo.adPlayed;
        if (nativeAd != null) {
            try {
                ((Sb) nativeAd).a.y();
            } catch (RemoteException e) {
                g_2.e("", e);
            }
        }
        cacheInfo.adPlayed = null;
    }

    /**
     * Uses getCachedAd(false), so YuApp.launchBlocked does not block native ads. With no fresh
     * cached ad nothing changes.
     */
    public final void populateNativeAd(FrameLayout frameLayout) {
        K1_2 icon;
        CharSequence charSequence;
        CharSequence charSequence2;
        CharSequence charSequence3;
        Drawable drawable;
        C2.d_2 nativeAd = (C2.d_2) getCachedAd(false);
        if (nativeAd != null) {
            clearNativeAd();
            this.container = frameLayout;
            View inflate = LayoutInflater.from(frameLayout.getContext()).inflate(2131492928, frameLayout, false);
            // i always holds the id currently being looked up, so a missing view makes the
            // exception below name the first one that was not found.
            int i = 2131296304;
            TextView textView = (TextView) ViewFinder.findChildById(inflate, 2131296304);
            if (textView != null) {
                NativeAdView nativeAdView = (NativeAdView) inflate;
                i = 2131296359;
                TextView textView2 = (TextView) ViewFinder.findChildById(inflate, 2131296359);
                if (textView2 != null) {
                    i = 2131296501;
                    TextView textView3 = (TextView) ViewFinder.findChildById(inflate, 2131296501);
                    if (textView3 != null) {
                        i = 2131296516;
                        ImageView imageView = (ImageView) ViewFinder.findChildById(inflate, 2131296516);
                        if (imageView != null) {
                            Intrinsics.checkNotNullExpressionValue(nativeAdView, "getRoot(...)");
                            Sb sb = (Sb) nativeAd;
                            x9 delegate = sb.a;
                            icon = sb.c;
                            // The icon is set only when both the icon object and its drawable are
                            // non-null. The view is registered as the icon view either way.
                            if (!(icon == null || (drawable = (Drawable) icon.c) == null)) {
                                imageView.setImageDrawable(drawable);
                            }
                            nativeAdView.setIconView(imageView);
                            // Each text read logs a RemoteException and falls back to null, so
                            // that view shows empty text.
                            try {
                                charSequence = delegate.t();
                            } catch (RemoteException e) {
                                g_2.e("", e);
                                charSequence = null;
                            }
                            textView3.setText(charSequence);
                            nativeAdView.setHeadlineView(textView3);
                            try {
                                charSequence2 = delegate.o();
                            } catch (RemoteException e2) {
                                g_2.e("", e2);
                                charSequence2 = null;
                            }
                            textView2.setText(charSequence2);
                            nativeAdView.setBodyView(textView2);
                            try {
                                charSequence3 = delegate.q();
                            } catch (RemoteException e3) {
                                g_2.e("", e3);
                                charSequence3 = null;
                            }
                            textView.setText(charSequence3);
                            nativeAdView.setCallToActionView(textView);
                            // The ad is attached only after all four asset views are registered on
                            // the NativeAdView.
                            nativeAdView.setNativeAd(nativeAd);
                            // Existing children are removed first, so the layout holds exactly one
                            // ad view.
                            frameLayout.removeAllViews();
                            frameLayout.addView(nativeAdView);
                            return;
                        }
                    }
                }
            }
            String resourceName = inflate.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
