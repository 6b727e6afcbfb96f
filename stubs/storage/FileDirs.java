// Stand-in for AndroidX Core's ContextCompat.getNoBackupFilesDir: the app's no-backup files folder.
package storage;

import android.content.Context;

import java.io.File;

public final class FileDirs {
    private FileDirs() {
    }

    public static File noBackupDir(Context context) {
        return context.getNoBackupFilesDir();
    }
}
