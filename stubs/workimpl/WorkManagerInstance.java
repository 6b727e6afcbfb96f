// Stand-in for WorkManager's WorkManagerImpl (as the app calls it): the work database, empty here.
package workimpl;

import android.content.Context;

import workspec.WorkEntry;

import java.util.HashMap;

public class WorkManagerInstance {
    private static WorkManagerInstance instance;
    public final Database database = new Database();

    public static synchronized WorkManagerInstance getInstance(Context context) {
        // Ignores context and never throws, where WorkManagerImpl.getInstance fails before
        // initialization; the table starts empty.
        if (instance == null) instance = new WorkManagerInstance();
        return instance;
    }

    /** The work database. */
    public static class Database {
        private final Dao dao = new Dao();

        public Dao workSpecDao() {
            return dao;
        }
    }

    /** The work spec table. */
    public static class Dao {
        public final HashMap<String, WorkEntry> entries = new HashMap<>();

        public WorkEntry getWorkEntry(String id) {
            return entries.get(id);
        }
    }
}
