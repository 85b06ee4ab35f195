// Stands in for the storage library's shared statement (Room SharedSQLiteStatement): a query text on a database; job 0 compiles it.
package app.startup;

public abstract class SharedStatement {
    public final Database database;

    protected SharedStatement(Database database) {
        this.database = database;
    }

    public abstract String createQuery();
}
