/*
 * Shared glue for the screens: ad controllers built lazily, one per slot per process, plus helpers
 * that start screens, extend the free session, show a full-screen ad before the result screen, pad
 * content for system bars, replace back handling and run a block once a lifecycle state is
 * reached. showFullAdDefault builds on isResumed and startActivityWith, and launchInLifecycle
 * hands its block a MainScope and a no-op continuation.
 */
package app.analytics

import ads.loader.FullScreenAdController
import ads.loader.NativeAdController
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.startup.AppInitializer
import com.zalvarex.yuyu.HomeActivity
import com.zalvarex.yuyu.ResultActivity
import com.zalvarex.yuyu.bean.MOB
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/** The lifecycle state a screen task waits for. */
enum class StartupStep(val state: Lifecycle.State) { STEP_11(Lifecycle.State.RESUMED) }

/** Back ad, shown before leaving the server list or the result screen; preloaded before the server list opens. */
@JvmField val adManagerLazy = lazy { FullScreenAdController(MOB.I_BACK) }
/** Shown on the home screen after the engine reports a connection. */
@JvmField val connectAdLazy = lazy { FullScreenAdController(MOB.I_CONNECT) }
/** Shown on the home screen after the engine reports any other state. */
@JvmField val disconnectAdLazy = lazy { FullScreenAdController(MOB.I_DISCONNECT) }
/** Await-screen ad for connecting and the speed test; fetched when home starts and before the speed test. */
@JvmField val primaryAdLazy = lazy { FullScreenAdController(MOB.I_AWAIT) }
/** Await-screen ad for disconnecting. */
@JvmField val secondaryAdLazy = lazy { FullScreenAdController(MOB.I_STOP) }
/** Native ad of the result screen. */
@JvmField val resultNativeAdLazy = lazy { NativeAdController(MOB.N_RESULT) }
/** Native ad loaded for premium users while connecting. */
@JvmField val awaitNativeAdLazy = lazy { NativeAdController(MOB.N_AWAIT) }

/** Cleared after the first analytics check of a process. */
@JvmField var analyticsCheckPending = true

fun startActivityWith(activity: Activity, target: Class<*>, extras: Bundle?) {
    activity.startActivity(Intent(activity, target).apply { if (extras != null) putExtras(extras) })
}

fun startActivityAndFinish(activity: Activity, target: Class<*>, extras: Bundle?) {
    // The next screen is started before this one finishes, while the activity is still a valid
    // context for the intent.
    startActivityWith(activity, target, extras)
    activity.finish()
}

/** Adds [minutes] to the free session and shows the countdown on the result screen. */
fun startCountdown(minutes: Int, activity: Activity) {
    // Extending first means the stored session end already holds the added minutes when the result
    // screen is asked to open.
    extendSession(minutes)
    // SINGLE_TOP delivers the intent to a ResultActivity already on top instead of stacking a
    // second one.
    activity.startActivity(Intent(activity, ResultActivity::class.java).putExtra("time", minutes)
        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP))
}

/** Opens the speed test (AppInitializer's default job). */
fun AppCompatActivity.startTestSpeed() {
    AppInitializer(this, 16).invoke()
}

/**
 * Only RESUMED passes, so a started but paused screen counts as not resumed.
 */
fun isResumed(owner: LifecycleOwner): Boolean = owner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

/**
 * Shows [controller]'s ad and then the result screen for a state the engine reported on a
 * connection the user started while the home screen is in front; only Connected and Stopped show.
 * [delay] and [mask] are the caller's default-argument values and are not used.
 */
fun showFullAdDefault(activity: HomeActivity, state: VpnState, userStarted: Boolean, delay: Int,
                      controller: FullScreenAdController, mask: Int) {
    // Any failing condition skips both ad and result screen, e.g. a Connecting report, a change
    // the user did not start, or a paused home screen.
    if (!(state.isConnected || state == VpnState.Stopped) || !userStarted || !isResumed(activity)) return
    controller.showAd(activity) { startActivityWith(activity, ResultActivity::class.java, null) }
}

/** Shows [root] as the screen's content, padded clear of the system bars. */
@JvmName("setupEdgeToEdge")
fun Activity.setup(root: View) {
    setContentView(root)
    // Each inset change overwrites the root's padding with the system-bar insets; the insets are
    // returned unchanged so child views still receive them.
    ViewCompat.setOnApplyWindowInsetsListener(root) { view, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        insets
    }
}

/** Runs [handler] on system back instead of the default. */
fun ComponentActivity.addBackHandler(handler: () -> Any?) {
    // Tied to this activity's lifecycle, the callback is removed on destroy; being enabled, it
    // takes every back press, so the default finish does not run.
    onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handler()
        }
    })
}

/** Runs [block] on the main thread once the screen reaches [step]'s state. */
fun LifecycleOwner.launchInLifecycle(step: StartupStep, block: (CoroutineScope, Continuation<Unit>) -> Any?) {
    // addObserver replays events up to the current state, so an owner already at the target state
    // runs the block during this call.
    lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            // After removal the check below still runs, but DESTROYED is below every target state,
            // so the block does not fire.
            if (event == Lifecycle.Event.ON_DESTROY) source.lifecycle.removeObserver(this)
            if (!source.lifecycle.currentState.isAtLeast(step.state)) return
            // Removing before running makes the block run at most once, even if the screen pauses
            // and resumes again.
            source.lifecycle.removeObserver(this)
            block(MainScope(), Continuation(EmptyCoroutineContext) {})
        }
    })
}
