// Stand-in for androidx.webkit's JsReplyProxy implementation: wraps the boundary reply proxy.
package l2;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public final class f_2 {
    public final JsReplyProxyBoundaryInterface boundary;

    public f_2(JsReplyProxyBoundaryInterface boundary) {
        this.boundary = boundary;
    }
}
