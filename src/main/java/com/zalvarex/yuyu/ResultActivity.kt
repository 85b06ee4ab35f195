/*
 * Shows a result screen in one of two modes, chosen from intent extras by updateFromIntent, which
 * runs on create and again on every new intent. In speed-test mode it opens an HTTP connection,
 * runs SpeedTestRunner on a coroutine and observes trafficHolder. Otherwise it may show a
 * CountdownDialog and observes stateHolder. Button clicks and observer callbacks all go to
 * ResultUpdater, each with its own integer code. onDestroy clears the native ad and cancels the
 * runner's job.
 */
package com.zalvarex.yuyu

import android.view.View
import app.analytics.StartupStep
import app.analytics.addBackHandler
import app.analytics.currentState
import app.analytics.isConnected
import app.analytics.launchInLifecycle
import app.analytics.primaryAdLazy
import app.analytics.resultNativeAdLazy
import app.analytics.setup
import app.analytics.startTestSpeed
import app.analytics.stateHolder
import app.analytics.trafficHolder
import app.ui.AdVisibilityCoroutine
import app.ui.LiveDataObserver
import app.ui.ResultUpdater
import databinding.ActivityResultBinding
import widgets.onClick
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import prefs.Prefs
import speedtest.SpeedTestRunner
import speedtest.SpeedTestState
import ui.CountdownDialog

class ResultActivity : androidx.appcompat.app.AppCompatActivity() {

    val binding by lazy { ActivityResultBinding.inflate(layoutInflater) }

    @JvmField var speedTest = false
    /**
     * Holds DEFAULT_TIME (0) unless the intent carries a "time" extra, and picks which dialog
     * appears outside speed-test mode.
     */
    @JvmField var waitMinutes = DEFAULT_TIME

    private val runner = SpeedTestRunner()

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        setup(binding.root)
        updateFromIntent(intent)

        addBackHandler { finish() }

        binding.imageBack.onClick(ResultUpdater(this, 0))
        binding.add10Mins.onClick(ResultUpdater(this, 1))
        binding.add15Mins.onClick(ResultUpdater(this, 2))
        binding.textButton.onClick(ResultUpdater(this, 3))
    }

    override fun onDestroy() {
        resultNativeAdLazy.value.clearNativeAd()
        // The job runs in GlobalScope, so it is not bound to this activity and must be cancelled
        // here; the safe call covers the case where no test was started.
        runner.job?.cancel()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        launchInLifecycle(StartupStep.STEP_11, AdVisibilityCoroutine(this, null))
    }

    fun updateFromIntent(intent: android.content.Intent?) {
        // True only when "await" equals 32; a missing extra yields 12 and a null intent yields
        // null, so both give false.
        speedTest = intent?.getIntExtra("await", 12) == 32
        waitMinutes = intent?.getIntExtra("time", DEFAULT_TIME) ?: DEFAULT_TIME

        binding.time.visibility = if (!speedTest) View.VISIBLE else View.GONE
        binding.speedUp.visibility = if (speedTest) View.VISIBLE else View.GONE
        binding.speedDown.visibility = if (speedTest) View.VISIBLE else View.GONE

        // Shown only outside speed-test mode while connected. For example, speedTest false and
        // connected makes it visible; speedTest true hides it whatever the state.
        binding.layoutAddTime.visibility = if (!speedTest && currentState.isConnected
        ) View.VISIBLE else View.GONE

        binding.textButton.setText(
            if (!speedTest && currentState.isConnected)
                R.string.end_connection
            else
                R.string.connection
        )

        binding.imageResult.visibility = if (!speedTest) View.VISIBLE else View.GONE

        // A new intent replaces the observers that an earlier one added.
        trafficHolder.removeObservers(this)
        stateHolder.removeObservers(this)
        if (speedTest) {
            // Cancelling the old job and resetting the state to Idle lets a repeated intent start
            // a fresh run instead of overlapping an earlier one.
            runner.job?.cancel()
            runner.job = null
            runner.state.value = SpeedTestState.Idle

            val urlObj = java.net.URL(Prefs.getString("speedUrl", "https://cp.cloudflare.com"))
            // Outside VPN mode the request goes through the local SOCKS proxy
            val conn = (if (Prefs.getType() != "vpn") {
                // The proxy port comes from "portProxy" and falls back to 1080.
                val proxy = java.net.Proxy(
                    java.net.Proxy.Type.SOCKS,
                    java.net.InetSocketAddress("127.0.0.1", Prefs.getInt("portProxy", 1080))
                )
                urlObj.openConnection(proxy)
            } else urlObj.openConnection()) as java.net.HttpURLConnection

            // These properties are set before runner.run receives the connection, because they
            // must be in place before it connects.
            conn.setRequestProperty("Connection", "close")
            conn.instanceFollowRedirects = false
            conn.useCaches = false

            runner.job = GlobalScope.launch {
                runner.run(conn)
            }

            binding.textSpeedTitle.setText(com.zalvarex.yuyu.R.string.download_speed)
            trafficHolder.observe(this, LiveDataObserver(2, ResultUpdater(this, 4)))
        } else {
            if (currentState.isConnected) {
                // A positive value shows a dialog with no callback. Zero or less fetches the
                // primary ad and shows a dialog whose callback starts the speed test.
                if (waitMinutes > 0) {
                    CountdownDialog(
                        message = getString(R.string.after_minutes_disconnect, waitMinutes),
                        callback = null
                    ).apply { if (!isAdded) show(supportFragmentManager, null) }
                } else {
                    primaryAdLazy.value.fetchAd(null)
                    CountdownDialog(
                        message = getString(R.string.end_connection),
                        callback = this::startTestSpeed
                    ).apply { if (!isAdded) show(supportFragmentManager, null) }
                }
            }
            stateHolder.observe(this, LiveDataObserver(2, ResultUpdater(this, 6)))
        }
    }

    override fun onNewIntent(intent: android.content.Intent) {
        super.onNewIntent(intent)
        updateFromIntent(intent)
    }

    companion object {
        const val DEFAULT_TIME = 0
    }
}
