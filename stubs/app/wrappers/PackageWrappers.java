// Stand-in for Play services' Wrappers (as the merged code calls it): a package manager wrapper for a context.
package app.wrappers;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class PackageWrappers {
    private PackageWrappers() {
    }

    public static Wrapper packageManager(Context context) {
        PackageManager pm = context.getPackageManager();
        return pm == null ? null : new Wrapper(pm);
    }

    /** Reads package information. */
    public static final class Wrapper {
        private final PackageManager pm;

        public Wrapper(PackageManager pm) {
            this.pm = pm;
        }

        public PackageInfo getPackageInfo(int flags, String packageName) throws PackageManager.NameNotFoundException {
            return pm.getPackageInfo(packageName, flags);
        }
    }
}
