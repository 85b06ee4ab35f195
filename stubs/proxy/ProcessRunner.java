// Stands in for the VPN engine's guarded process: holds the running process and copies its output to the log.
package proxy;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class ProcessRunner {
    public final String tag;
    public Process process;

    public ProcessRunner(String tag) {
        this.tag = tag;
    }

    // Returns when the stream ends, i.e. when the process closes it.
    public static void pipeStream(ProcessRunner runner, InputStream stream, LogSinks sink) throws IOException {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream))) {
            for (String line; (line = reader.readLine()) != null; ) {
                Log.println(sink.priority, runner.tag, line);
            }
        }
    }
}
