// Stand-in for FirebaseApp (as App Check reads it): the app context and its options' project number.
package app;

import android.content.Context;

public final class IntegrityApp {
    public static final class Options {
        public final String projectNumber;

        public Options(String projectNumber) {
            this.projectNumber = projectNumber;
        }
    }

    public final Context context;
    public final Options options;
    private boolean deleted;

    public IntegrityApp(Context context, String projectNumber) {
        this.context = context;
        this.options = new Options(projectNumber);
    }

    public void delete() {
        // Only sets the flag, whereas FirebaseApp.delete also removes the app from its instances
        // and notifies listeners.
        deleted = true;
    }

    public void ensureNotDeleted() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }
}
