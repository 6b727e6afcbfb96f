/*
 * Wraps one SharedPreferences file, chosen by the constructor mode, and offers boolean reads and
 * writes on it. Mode 1 opens the messaging app-id preferences and checks for a marker file in the
 * no-backup directory. When the marker is first created, it clears any preferences already
 * present, which it logs as a restored app. Any other mode opens the watch-face preferences.
 */
package billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.File;
import java.io.IOException;

import storage.FileDirs;

public final class AppIdStore {
    public final SharedPreferences prefs;

    public AppIdStore(Context context, int mode) {
        switch (mode) {
            case 1:
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
                this.prefs = sharedPreferences;
                File noBackupDir = FileDirs.noBackupDir(context);
                File file = new File(noBackupDir, "com.google.android.gms.appid-no-backup");
                // An existing marker means the check already ran, so nothing is cleared.
                if (!file.exists()) {
                    try {
                        if (file.createNewFile()) {
                            boolean empty;
                            // The read and the clear both lock this instance.
                            synchronized (this) {
                                empty = sharedPreferences.getAll().isEmpty();
                            }
                            if (!empty) {
                                Log.i("FirebaseMessaging", "App restored, clearing state");
                                synchronized (this) {
                                    sharedPreferences.edit().clear().commit();
                                }
                            }
                        }
                        // Every mode-1 path returns here so control never falls into the default
                        // branch; prefs is final and is assigned once.
                        return;
                    } catch (IOException e) {
                        if (Log.isLoggable("FirebaseMessaging", 3)) {
                            Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
                            return;
                        }
                        return;
                    }
                } else {
                    return;
                }
            default:
                this.prefs = context.getSharedPreferences("WATCH_FACES_PREF", 0);
                return;
        }
    }

    public boolean getFlag(String key) {
        // A missing key reads as false.
        return this.prefs.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putBoolean(key, value);
        // commit writes synchronously, so the value is stored by the time this returns.
        edit.commit();
    }
}
