/*
 * Reads a connection's response body to the end and discards the bytes, checking for cancellation
 * between reads; state holds Idle, the only SpeedTestState defined.
 */
package speedtest

import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow

sealed class SpeedTestState {
    object Idle : SpeedTestState()
}

/** Downloads one response body; the screen shows the engine's traffic rates meanwhile. */
class SpeedTestRunner {
    var job: Job? = null
    val state = MutableStateFlow<SpeedTestState>(SpeedTestState.Idle)

    suspend fun run(conn: java.net.HttpURLConnection) {
        try {
            conn.inputStream.use { input ->
                val buf = ByteArray(16 * 1024)
                while (true) {
                    // a cancelled job stops between reads
                    currentCoroutineContext().ensureActive()
                    // One reused 16 KiB buffer takes each chunk; read returns -1 at end of stream,
                    // which ends the loop.
                    val n = input.read(buf)
                    if (n < 0) break
                }
            }
        } catch (e: java.io.IOException) {
            // a failed download ends the test; the rates show what came through
        } finally {
            // Cancellation is not an IOException, so it propagates past the catch, but the
            // connection is still disconnected here.
            conn.disconnect()
        }
    }
}
