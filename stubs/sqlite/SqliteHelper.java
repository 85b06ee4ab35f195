// Stands in for the storage library's framework open helper: Android's SQLiteOpenHelper driven by an OpenCallback.
package sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.startup.OpenCallback;

public final class SqliteHelper extends SQLiteOpenHelper {
    public final DatabaseHolder holder;
    private final OpenCallback callback;

    public SqliteHelper(Context context, String name, DatabaseHolder holder, OpenCallback callback) {
        super(context, name, null, callback.version);
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        callback.onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onUpgrade(db, oldVersion, newVersion);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        // Only records the database here; the storage library's open helper also passes the opened
        // database on to its callback's onOpen.
        holder.database = db;
    }
}
