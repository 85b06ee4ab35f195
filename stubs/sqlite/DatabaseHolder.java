// Stands in for the storage library's database reference holder: the database the helper last opened.
package sqlite;

import android.database.sqlite.SQLiteDatabase;

public final class DatabaseHolder {
    public volatile SQLiteDatabase database;
}
