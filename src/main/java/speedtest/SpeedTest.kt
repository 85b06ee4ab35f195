package speedtest

import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow

sealed class SpeedTestState {
    object Idle : SpeedTestState()
    data class Running(val bytes: Long) : SpeedTestState()
    data class Done(val bytes: Long, val millis: Long) : SpeedTestState()
    data class Failed(val message: String?) : SpeedTestState()
}

/** Downloads one response body and records the byte count and the time it took. */
class SpeedTestRunner {
    var job: Job? = null
    val state = MutableStateFlow<SpeedTestState>(SpeedTestState.Idle)

    suspend fun run(conn: java.net.HttpURLConnection) {
        val start = System.currentTimeMillis()
        var bytes = 0L
        try {
            conn.inputStream.use { input ->
                val buf = ByteArray(16 * 1024)
                while (true) {
                    // a cancelled job stops between reads
                    currentCoroutineContext().ensureActive()
                    val n = input.read(buf)
                    if (n < 0) break
                    bytes += n
                    state.value = SpeedTestState.Running(bytes)
                }
            }
            state.value = SpeedTestState.Done(bytes, System.currentTimeMillis() - start)
        } catch (e: java.io.IOException) {
            state.value = SpeedTestState.Failed(e.message)
        } finally {
            conn.disconnect()
        }
    }
}
