// Stand-in for the Wearable Support library's ComplicationProviderInfo: the icon of a complication provider.
package android.support.wearable.complications;

import android.graphics.drawable.Icon;

public class ComplicationProviderInfo {
    public final Icon providerIcon;

    public ComplicationProviderInfo(String appName, String providerName, Icon providerIcon) {
        // appName and providerName are dropped, where the library keeps them.
        this.providerIcon = providerIcon;
    }
}
