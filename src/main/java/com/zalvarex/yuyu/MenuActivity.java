/*
 * Shows a menu screen: after edge-to-edge setup it formats the version text and binds the back
 * image and the evaluate, share and privacy views to MenuActionHandler instances with indices 0 to
 * 3.
 */
package com.zalvarex.yuyu;

import app.startup.AppInitializer;

import widgets.ViewExt;

import android.os.Bundle;
import kotlin.LazyKt;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.MenuActionHandler;

import base.BaseActivity;

import kotlin.Lazy;

import ui.MenuBinding;

import kotlin.jvm.internal.Intrinsics;

import app.analytics.ActivityExtKt;

public final class MenuActivity extends BaseActivity {
  /**
   * Created on the first getBinding call through AppInitializer with index 14, then reused by
   * later calls.
   */
  public final Lazy binding = LazyKt.lazy(new AppInitializer(this, 14));

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ConstraintLayout v = getBinding().root;
    Intrinsics.checkNotNullExpressionValue(v, "getRoot(...)");
    ActivityExtKt.setupEdgeToEdge(this, v);

    TextView v2 = getBinding().textVersion;
    // The fixed version "1.1.2" is passed as a format argument to string resource 2131820828.
    v2.setText(getString(2131820828, "1.1.2"));

        ImageView imageBack = getBinding().imageBack;
        // Each checkNotNullExpressionValue throws if the binding field is null, before a click
        // action is attached to it.
        Intrinsics.checkNotNullExpressionValue(imageBack, "imageBack");
        ViewExt.setClickAction(imageBack, new MenuActionHandler(this, 0));

        TextView evaluate = getBinding().evaluate;
        Intrinsics.checkNotNullExpressionValue(evaluate, "evaluate");
        ViewExt.setClickAction(evaluate, new MenuActionHandler(this, 1));

        TextView share = getBinding().share;
        Intrinsics.checkNotNullExpressionValue(share, "share");
        ViewExt.setClickAction(share, new MenuActionHandler(this, 2));

        TextView privacy = getBinding().privacy;
        Intrinsics.checkNotNullExpressionValue(privacy, "privacy");
        ViewExt.setClickAction(privacy, new MenuActionHandler(this, 3));
  }

  public final MenuBinding getBinding() {
    return (MenuBinding)this.binding.getValue();
  }
}
