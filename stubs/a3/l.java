// Stand-in for androidx.webkit's peer factory Callable (as the app calls it): builds the JsReplyProxy peer.
package a3;

import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public final class l implements Callable<Object> {
    public final int kind;
    public final Object target;

    public l(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object call() {
        // Kind 4 makes the JsReplyProxy peer for a boundary reply proxy.
        if (kind == 4) {
            return new l2.f_2((JsReplyProxyBoundaryInterface) target);
        }
        throw new IllegalStateException("Unknown peer kind " + kind);
    }
}
