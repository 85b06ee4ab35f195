/*
 * Shows a server picker screen. Two lazy values come from ServerLazyProvider, index 2 for the
 * binding and index 1 for serverNames, and index 0 is given to the back handler. onCreate applies
 * edge-to-edge layout, binds the back image to ActivityCallback index 9, and fills the server list
 * with a ServerAdapter built from this activity.
 */
package com.zalvarex.yuyu;

import callback.ActivityCallback;

import widgets.ViewExt;

import android.os.Bundle;
import kotlin.LazyKt;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.ServerAdapter;
import app.ui.ServerLazyProvider;

import base.BaseActivity;

import kotlin.Lazy;

import ui.ServerBinding;

import kotlin.jvm.internal.Intrinsics;

import app.analytics.ActivityExtKt;

public final class ServerActivity extends BaseActivity {
  public final Lazy binding = LazyKt.lazy(new ServerLazyProvider(this,2));
  public final Lazy serverNames = LazyKt.lazy(new ServerLazyProvider(this,1));
  public static final int UNSET = 0;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ConstraintLayout root = ((ServerBinding)this.binding.getValue()).root;
    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
    ActivityExtKt.setupEdgeToEdge(this, root);
    // System back goes to a ServerLazyProvider with index 0, while the on-screen back image uses a
    // separate ActivityCallback.
    ActivityExtKt.addBackHandler(this, new ServerLazyProvider(this, 0));

    ImageView imageBack = ((ServerBinding)this.binding.getValue()).imageBack;
    Intrinsics.checkNotNullExpressionValue(imageBack, "imageBack");
    ViewExt.setClickAction(imageBack, new ActivityCallback(this, 9));

    ((ServerBinding)this.binding.getValue()).serverList.setAdapter(new ServerAdapter(this));
  }
}
