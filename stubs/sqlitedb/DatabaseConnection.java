// Stand-in for AndroidX SQLite's FrameworkSQLiteDatabase (as the app calls it): wraps a SQLiteDatabase.
package sqlitedb;

import android.database.sqlite.SQLiteDatabase;

public class DatabaseConnection {
    public final SQLiteDatabase delegate;

    public DatabaseConnection(SQLiteDatabase delegate) {
        this.delegate = delegate;
    }

    public void beginTransactionNonExclusive() {
        delegate.beginTransactionNonExclusive();
    }

    public void setTransactionSuccessful() {
        delegate.setTransactionSuccessful();
    }

    public void endTransaction() {
        delegate.endTransaction();
    }
}
