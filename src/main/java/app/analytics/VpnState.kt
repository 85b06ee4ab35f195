/*
 * Holds the VPN state the engine reports and a free-session timer: onStateChanged copies each
 * report into currentState and stateHolder, and on a new connection writes start and end times to
 * Prefs and starts sessionCheck on the main looper, which stops TunnelService once remainingTime
 * runs out; extendSession moves the stored end later.
 */
package app.analytics

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import prefs.Prefs
import service.TunnelService
import traffic.TrafficSnapshot
import util.VpnUtils

/** The VPN state as the engine reports it; ordinals 1 to 3 have their own light images. */
enum class VpnState { Idle, Connecting, Connected, Stopping, Stopped }

/** Minutes of free session time a new connection gets. */
const val FREE_SESSION_MINUTES = 30

/** The engine's last reported state. */
@JvmField var currentState = VpnState.Idle

/** The state the screens show, which may run ahead of [currentState] while a request is on its way. */
@JvmField val stateHolder = MutableLiveData(VpnState.Idle)

/** Connected time in milliseconds. */
@JvmField val timeHolder = MutableLiveData<Long>()

/** Traffic rates in bytes per second. */
@JvmField val trafficHolder = MutableLiveData<TrafficSnapshot>()

val VpnState.isConnected: Boolean get() = this == VpnState.Connected

val VpnState.isStoppedOrIdle: Boolean get() = this == VpnState.Idle || this == VpnState.Stopped

val VpnState.isTransitioning: Boolean get() = this == VpnState.Connecting || this == VpnState.Stopping

/** Takes a state the engine reported; a new connection stores its start and opens a free session. */
fun onStateChanged(state: VpnState) {
    // A repeated Connected report leaves the stored times and the running check alone.
    if (state.isConnected && !currentState.isConnected) {
        val now = SystemClock.elapsedRealtime()
        Prefs.putLong("startTime", now)
        Prefs.putLong("sessionEnd", now + FREE_SESSION_MINUTES * 60000L)
        // Dropping any pending check first keeps only one check chain alive.
        sessionTimer.removeCallbacks(sessionCheck)
        sessionTimer.post(sessionCheck)
    }
    // Updated after the test above, so that test sees the previous state.
    currentState = state
    stateHolder.value = state
}

private val sessionTimer = Handler(Looper.getMainLooper())

/**
 * The free session is an expiry check: whether or not a screen is open, the VPN stops once it runs out.
 * It is looked at again at least each minute, so added minutes and time the device slept both count.
 */
private val sessionCheck: Runnable = object : Runnable {
    override fun run() {
        if (!currentState.isConnected) return
        // The next look waits the lesser of the time left and one minute: 150,000 ms left waits
        // 60,000, while 20,000 left waits 20,000 and then stops.
        if (remainingTime() <= 0L) TunnelService.stop(VpnUtils.application)
        else sessionTimer.postDelayed(this, minOf(remainingTime(), 60000L))
    }
}

/** Milliseconds left in the free session; zero or less once it has run out. */
fun remainingTime(): Long = Prefs.getLong("sessionEnd", 0L) - SystemClock.elapsedRealtime()

/** Adds [minutes] to the free session. */
fun extendSession(minutes: Int) {
    // Counting from the later of the stored end and now means minutes added after expiry start
    // from now, e.g. an end 5,000 ms past plus 10 minutes gives now plus 600,000.
    Prefs.putLong("sessionEnd", maxOf(Prefs.getLong("sessionEnd", 0L), SystemClock.elapsedRealtime()) + minutes * 60000L)
}
