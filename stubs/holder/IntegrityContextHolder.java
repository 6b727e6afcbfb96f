// Stand-in for Play Integrity's component holder: lazily builds the IntegrityManager; this host has no Play Integrity service to bind.
package holder;

import android.content.Context;

import integrityclient.IntegrityComponent;
import integrityclient.IntegrityContext;
import playservice.LazyProvider;

public final class IntegrityContextHolder {
    public final Context context;
    public final Object componentProvider;

    public IntegrityContextHolder(Context context) {
        this.context = context;
        this.componentProvider = new LazyProvider(() -> new IntegrityComponent(new IntegrityContext(context, null)));
    }
}
