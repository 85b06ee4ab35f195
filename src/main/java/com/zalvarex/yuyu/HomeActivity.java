/*
 * Runs the main VPN control screen: it shows the chosen server, wires click handlers, and observes
 * the shared state, time and traffic LiveData holders. Incoming intents, from creation and from
 * onNewIntent, go through handleIntent, which handles an auto request, opens ServerActivity for a
 * result, or shows a remaining-time dialog. A PollController attaches a ServiceWatchdog in
 * onCreate, gets interval 500 in onStart, and is set to 0 and detached in onDestroy, while
 * binderDied reattaches it. setConnectionState publishes a new state, fetches ads and launches one
 * of two start coroutines depending on AppConfig.isPremium.
 */
package com.zalvarex.yuyu;

import app.startup.AppInitializer;

import polling.PollController;
import polling.ServiceWatchdog;

import app.analytics.VpnState;

import permission.VpnPermissionContract;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import kotlin.LazyKt;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;


import references.MethodReference;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;

import app.ui.ActivityResultCallback;
import app.ui.HomeActionHandler;
import app.ui.LiveDataObserver;
import app.ui.StartServiceCoroutine;
import app.ui.TimedCheckCoroutine;
import app.ui.VpnStartCoroutine;

import ads.loader.FullScreenAdController;
import ads.loader.NativeAdController;

import base.BaseActivity;

import dialogs.RemainingTimeDialog;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

import ui.HomeBinding;

import util.VpnUtils;

import widgets.ViewExt;

import androidx.fragment.app.FragmentManager;

import app.analytics.ActivityExtKt;
import app.analytics.AppConfig;
import app.analytics.StartupStep;
import app.analytics.VpnStateKt;

public final class HomeActivity extends BaseActivity {
  public final Lazy binding = LazyKt.lazy(new AppInitializer(this, 12));

    public final ActivityResultLauncher vpnPermissionLauncher;

    public final ActivityResultLauncher serverLauncher;

    /**
     * Read and reset to false in every onStop.
     */
    public boolean wasRunning;

    public final PollController pollController = new PollController();

    public final ServiceWatchdog serviceWatchdog;

    public static final int UNSET = 0;

    /**
     * Both launchers are registered here because AndroidX requires registerForActivityResult
     * before the activity reaches STARTED.
     */
    public HomeActivity() {
        ActivityResultLauncher activityResultLauncher = registerForActivityResult(new VpnPermissionContract(), new ActivityResultCallback(this, 0));
        this.vpnPermissionLauncher = activityResultLauncher;
        this.serverLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback(this, 1));
        // The watchdog gets a handler and a method reference to binderDied, so it can call back
        // into this activity when the watched service dies.
        this.serviceWatchdog = new ServiceWatchdog(new HomeActionHandler(this, 10), new MethodReference(0, this, HomeActivity.class, "binderDied", "binderDied()V", 0, 2));
    }

    public final HomeBinding getBinding() {
        return (HomeBinding)this.binding.getValue();
    }

    /**
     * When connected, the state moves to Stopping through setConnectionState, which also fetches
     * ads and launches a coroutine; otherwise the permission launcher is started with null input.
     */
    public static final void handleStopRequest(HomeActivity activity) {

        if (VpnStateKt.isConnected(VpnStateKt.currentState)) {
            activity.setConnectionState(VpnState.Stopping);
        } else {
            activity.vpnPermissionLauncher.launch(null);
        }
    }

    public final void handleIntent(Intent intent) {
        // A null intent yields false, 0 and false, so no branch below runs.
        boolean shouldStop = intent != null ? intent.getBooleanExtra("auto", false) : false;
        int secondsRequested = intent != null ? intent.getIntExtra("time", 0) : 0;
        boolean openServer = intent != null ? intent.getBooleanExtra("server", false) : false;
        // Only one branch runs, in this priority: auto, then server, then time; an intent carrying
        // both "auto" and "server" only takes the auto path.
        if (shouldStop) {
            if (VpnStateKt.isConnected(VpnStateKt.currentState)) {
                // LiveData setValue notifies active observers even when the value is unchanged, so
                // this re-announces the current state.
                VpnStateKt.stateHolder.setValue(VpnStateKt.currentState);
            } else {
                this.vpnPermissionLauncher.launch(null);
            }
        } else if (openServer) {
            ((FullScreenAdController)ActivityExtKt.adManagerLazy.getValue()).fetchAd(null);
            Intent serverIntent = new Intent(this, ServerActivity.class);
            this.serverLauncher.launch(serverIntent);
        } else if (secondsRequested > 0) {
            long remainingMillis = VpnStateKt.remainingTime();
            long totalSeconds;
            // Clamps a negative remaining time to zero so the dialog never shows a negative
            // figure.
            if (remainingMillis < 0L) {
                remainingMillis = 0L;
            }

            // Dividing milliseconds by 60000 gives whole minutes, truncated: 125000 ms gives 2.
            totalSeconds = remainingMillis / 60000L;
            RemainingTimeDialog dialog = new RemainingTimeDialog(this.getString(2131820544, totalSeconds), null);
            FragmentManager supportFragmentManager = this.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
            if (!dialog.isAdded()) {
                dialog.show(supportFragmentManager, null);
            }
        }
    }

    /** The watched service went away: watch it again. */
    public final void binderDied() {
        // Detach and attach are the same pair that onDestroy and onCreate use, restarting the
        // watch with the same ServiceWatchdog instance.
        pollController.detach(this);
        pollController.attach(this, this.serviceWatchdog);
    }

    public final void refreshServerUi() {
        ImageView serverImage = getBinding().imageServer;
        Application application = VpnUtils.application;

        // The server name is read twice, once to look up its icon through VpnUtils.serverIcon and
        // once for the label text.
        serverImage.setImageResource(VpnUtils.serverIcon(AppConfig.getServer2()));
        getBinding().textServer.setText(AppConfig.getServer2());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ConstraintLayout root = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        ActivityExtKt.setupEdgeToEdge(this, root);

        // The watchdog is attached before the first intent is handled.
        pollController.attach(this, this.serviceWatchdog);
        handleIntent(getIntent());
        refreshServerUi();

        // Each view gets a HomeActionHandler with its own index, 0 through 6; indices 7 to 9 serve
        // the observers below and 10 the watchdog.
        ViewExt.setClickAction(getBinding().set, new HomeActionHandler(this, 0));
        ViewExt.setClickAction(getBinding().add10Mins, new HomeActionHandler(this, 1));
        ViewExt.setClickAction(getBinding().add15Mins, new HomeActionHandler(this, 2));
        ViewExt.setClickAction(getBinding().cardSpeed, new HomeActionHandler(this, 3));
        ViewExt.setClickAction(getBinding().cardServer, new HomeActionHandler(this, 4));
        ViewExt.setClickAction(getBinding().imageLight, new HomeActionHandler(this, 5));
        ViewExt.setClickAction(getBinding().layoutLight, new HomeActionHandler(this, 6));

         MutableLiveData state = VpnStateKt.stateHolder;
        HomeActionHandler state2 = new HomeActionHandler(this, 7);
        // All three observers are bound to this activity's lifecycle, so they stop receiving
        // updates once it is destroyed.
        state.observe(this, new LiveDataObserver(1, state2));

        MutableLiveData holder = VpnStateKt.timeHolder;
        HomeActionHandler state3 = new HomeActionHandler(this, 8);
        holder.observe(this, new LiveDataObserver(1, state3));

        MutableLiveData traffic = VpnStateKt.trafficHolder;
        HomeActionHandler state4 = new HomeActionHandler(this, 9);
        traffic.observe(this, new LiveDataObserver(1, state4));
    }

    @Override
    public final void onStart() {
        super.onStart();

        // The interval is set to 500 each time the screen becomes visible; onDestroy sets it back
        // to 0.
        pollController.setInterval(500L);
        TimedCheckCoroutine result =  new TimedCheckCoroutine(2, null);
        ActivityExtKt.launchInLifecycle(this, StartupStep.STEP_11, result);
    }

    @Override
    public final void onStop() {
        // The VPN is sent to the background only when wasRunning is set, the holder shows
        // Connecting and the current state is connected; in every other case the holder is reset
        // to the current state.
        if (this.wasRunning) {
            Object stored = VpnStateKt.stateHolder.getValue();
            Object value = stored;
            if (value == VpnState.Connecting && VpnStateKt.isConnected(VpnStateKt.currentState)) {
                VpnUtils.onBackground();
            } else {
                VpnStateKt.stateHolder.setValue(VpnStateKt.currentState);
            }
        } else {
            VpnStateKt.stateHolder.setValue(VpnStateKt.currentState);
        }
        this.wasRunning = false;
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        PollController controller = this.pollController;
        // The interval is zeroed before the controller is detached from this activity.
        controller.setInterval(0L);
        controller.detach(this);
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // Throws if the platform passes a null intent, before any handling.
        Intrinsics.checkNotNullParameter(intent, "intent");
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    /**
     * The holder is set before any ads are fetched or coroutines launched; isStarting is true only
     * for Connecting, so Stopping and the other states pass false.
     */
    public final void setConnectionState(VpnState connectionState) {
        VpnStateKt.stateHolder.setValue(connectionState);
        ((FullScreenAdController)ActivityExtKt.adManagerLazy.getValue()).fetchAd(null);
        ((NativeAdController)ActivityExtKt.resultNativeAdLazy.getValue()).fetchAd(null);
        boolean isStarting = (connectionState == VpnState.Connecting);
        // Only the premium branch also fetches the await native ad and launches VpnStartCoroutine;
        // the other branch launches StartServiceCoroutine with the same flag.
        if (AppConfig.isPremium()) {
            ((NativeAdController)ActivityExtKt.awaitNativeAdLazy.getValue()).fetchAd(null);
            VpnStartCoroutine result = new VpnStartCoroutine( this , isStarting , null);
            ActivityExtKt.launchInLifecycle(this, StartupStep.STEP_11, result);
        } else {
            StartServiceCoroutine result2 = new StartServiceCoroutine( this , isStarting , null);
            ActivityExtKt.launchInLifecycle(this, StartupStep.STEP_11, result2);
        }
    }
}
