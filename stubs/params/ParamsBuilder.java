// Stand-in for Play Billing's ProductDetailsParams.Builder (kind 27) and BillingFlowParams.Builder (kind 26), as the app calls them.
package params;

import app.measurement.FlowParams;

import java.util.List;

public class ParamsBuilder {
    public final int kind;
    public Object value;
    public Object extra;

    public ParamsBuilder(int kind, boolean unused) {
        this.kind = kind;
    }

    /**
     * Always gives FlowParams, even for kind 27, where Play Billing gives ProductDetailsParams.
     */
    public FlowParams build() {
        return new FlowParams((List) value, extra);
    }
}
