// Stands in for the storage library's open-helper configuration (SupportSQLiteOpenHelper.Configuration); job 1 builds the helper.
package sqlite;

import android.content.Context;

import app.startup.OpenCallback;

public final class HelperSpec {
    public final Context context;
    public final String name;
    public final OpenCallback openCallback;
    public final boolean useNoBackupDirectory;
    public final boolean writeAheadLoggingEnabled;

    public HelperSpec(Context context, String name, OpenCallback openCallback, boolean useNoBackupDirectory, boolean writeAheadLoggingEnabled) {
        this.context = context;
        this.name = name;
        this.openCallback = openCallback;
        this.useNoBackupDirectory = useNoBackupDirectory;
        this.writeAheadLoggingEnabled = writeAheadLoggingEnabled;
    }
}
