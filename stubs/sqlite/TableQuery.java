// Stand-in for AndroidX SQLite's SimpleSQLiteQuery (as the app calls it): a query string.
package sqlite;

public class TableQuery {
    public final int kind;
    public final String sql;

    public TableQuery(int kind, String sql) {
        this.kind = kind;
        this.sql = sql;
    }
}
