// Stands in for the storage library's database (RoomDatabase): an open helper plus its thread checks.
package app.startup;

import android.database.sqlite.SQLiteOpenHelper;
import android.os.Looper;

public class Database {
    private final SQLiteOpenHelper openHelper;

    public Database(SQLiteOpenHelper openHelper) {
        this.openHelper = openHelper;
    }

    public SQLiteOpenHelper getOpenHelper() {
        return openHelper;
    }

    public void assertNotMainThread() {
        // Always throws here; Room skips this check when main-thread queries are allowed.
        if (Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    // No suspending transaction runs here, so there is nothing to check.
    public void assertNotSuspending() {
    }
}
