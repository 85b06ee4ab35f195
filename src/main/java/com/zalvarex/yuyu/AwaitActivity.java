/*
 * Shows a waiting screen whose look and status text depend on the "await" int extra of the
 * launching intent. onCreate picks a full-screen ad controller, sets the background, image,
 * rotation and text, and observes the shared VPN state holder through an ActivityCallback. onStart
 * launches AwaitCoroutine under the activity lifecycle. onStop may hand the VPN to the background
 * for type 12, then clears the stopOnExit flag.
 */
package com.zalvarex.yuyu;

import callback.ActivityCallback;

import widgets.ViewExt;

import android.content.Intent;
import android.os.Bundle;
import kotlin.LazyKt;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import app.analytics.ActivityExtKt;
import app.analytics.StartupStep;
import app.analytics.VpnStateKt;

import app.ui.ActivityAction;
import app.ui.AwaitBindingProvider;
import app.ui.AwaitCoroutine;
import app.ui.LiveDataObserver;

import ads.loader.FullScreenAdController;
import ads.loader.NativeAdController;

import base.BaseActivity;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

import ui.AwaitBinding;

import util.VpnUtils;

public final class AwaitActivity extends BaseActivity {
  /**
   * Starts as the primary controller; onCreate replaces it with the secondary one only when the
   * await type is 21.
   */
  public FullScreenAdController awaitAd = (FullScreenAdController) ActivityExtKt.primaryAdLazy.getValue();

  public int awaitType = 12;

  /**
   * Read and then cleared in every onStop, so it affects one stop at most and must be set again
   * before the next.
   */
  public boolean stopOnExit;

  public static final int UNSET = 0;

  public final Lazy binding = LazyKt.lazy(new AwaitBindingProvider(this, 1));

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    LinearLayout root = getBinding().root;
    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
    ActivityExtKt.setupEdgeToEdge(this, root);
    ActivityExtKt.addBackHandler(this, ActivityAction.AWAIT_BACK);

    Intent intent = getIntent();
    // A missing intent or a missing extra both give 12, the same value the field starts with.
    this.awaitType = intent != null ? intent.getIntExtra("await", 12) : 12;

    boolean alternate = false;
    this.awaitAd = (this.awaitType == 21 ? (FullScreenAdController)ActivityExtKt.secondaryAdLazy.getValue() : (FullScreenAdController)ActivityExtKt.primaryAdLazy.getValue());
    // Await type 22 uses the alternate background, image and rotation direction.
    if (this.awaitType == 22) {
      alternate = true;
    }
    getBinding().layoutAwait.setBackgroundResource(alternate ? 2131230844 : 2131231010);
    getBinding().imageAwait.setImageResource(alternate ? 2131623942 : 2131623943);
        ImageView imageAwait = getBinding().imageAwait;
        Intrinsics.checkNotNullExpressionValue(imageAwait, "imageAwait");
    // Normal type spins from 360f to 0f, type 22 from 0f to 360f.
    ViewExt.rotate(imageAwait, (!alternate ? 360f : 0.0f), (alternate ? 360f : 0.0f), 4);
    TextView statusText = getBinding().textAwait;
    int i = this.awaitType;
    // Trace: 12 picks 2131820639, 32 picks 2131820820, and any other type, such as 21 or 22, picks
    // 2131820649.
    statusText.setText(i != 12 ? i != 32 ? 2131820649 : 2131820820 : 2131820639);
        MutableLiveData holder = VpnStateKt.stateHolder;
    ActivityCallback state = new ActivityCallback(this, 8);
    // The observer is bound to this activity's lifecycle, so it receives updates only while the
    // activity is active and is removed on destroy.
    holder.observe(this, new LiveDataObserver(0, state));
  }

  @Override
  public final void onDestroy() {
    // Stops the rotation started in onCreate before the views are torn down.
    getBinding().imageAwait.clearAnimation();
    ((NativeAdController)ActivityExtKt.awaitNativeAdLazy.getValue()).clearNativeAd();
    super.onDestroy();
  }

  @Override
  public final void onStart() {
    super.onStart();
    AwaitCoroutine result = new AwaitCoroutine(this, null);
    ActivityExtKt.launchInLifecycle(this, StartupStep.STEP_11, result);
  }

  @Override
  public final void onStop() {
    // All three must hold: await type 12, the flag set, and a connected current state; otherwise
    // the VPN is left alone.
    if (this.awaitType == 12 && this.stopOnExit && VpnStateKt.isConnected(VpnStateKt.currentState)) {
      VpnUtils.onBackground();
    }
    this.stopOnExit = false;
    super.onStop();
  }

  public final AwaitBinding getBinding() {
    return (AwaitBinding)this.binding.getValue();
  }
}
