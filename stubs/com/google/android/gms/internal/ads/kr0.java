// Stand-in for the ads SDK's JavaScriptSessionService: open sessions by id (d), a() starts one.
package com.google.android.gms.internal.ads;

import java.util.HashMap;

public final class kr0 {
    public final HashMap<String, ir0> d = new HashMap<>();

    public void a(String sessionId) {
        if (!d.containsKey(sessionId)) {
            d.put(sessionId, new ir0(sessionId));
        }
    }
}
