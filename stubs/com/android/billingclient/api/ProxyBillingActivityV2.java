// Stand-in for Play Billing's ProxyBillingActivityV2: the screen that relays billing flows' results to their receivers.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.ResultReceiver;

public class ProxyBillingActivityV2 extends Activity {
    /** Receiver of the external offer dialog result. */
    public ResultReceiver T;
    /** Receiver of the external offer flow result. */
    public ResultReceiver U;
    /** Receiver of the external link flow result. */
    public ResultReceiver V;
}
