// Stand-in for Lottie's NetworkCache (as the merged code calls it): the context whose cache folder it uses.
package app.cache;

import android.content.Context;

public class CacheContextHolder {
    public final Context context;

    public CacheContextHolder(Context context) {
        this.context = context;
    }
}
