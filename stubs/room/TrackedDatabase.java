// Stand-in for AndroidX Room's RoomDatabase (as the app calls it): a SQLite database with its close lock.
package room;

import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import sqlite.TableQuery;
import sqlitedb.DatabaseConnection;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public class TrackedDatabase {
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public final Helper database;
    public boolean multiInstance;

    public TrackedDatabase(SQLiteOpenHelper helper) {
        this.database = new Helper(helper);
    }

    /**
     * No main-thread check here, unlike Room, which throws IllegalStateException when a query runs
     * on the main thread without allowMainThreadQueries.
     */
    public Cursor query(TableQuery query) {
        return database.getWritableDatabase().delegate.rawQuery(query.sql, null);
    }

    /** The open helper, handing out the writable connection. */
    public static class Helper {
        public final SQLiteOpenHelper helper;

        public Helper(SQLiteOpenHelper helper) {
            this.helper = helper;
        }

        public DatabaseConnection getWritableDatabase() {
            return new DatabaseConnection(helper.getWritableDatabase());
        }
    }
}
