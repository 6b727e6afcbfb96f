// Stand-in for the Wearable Support library's ComplicationProviderInfo: the name and icon of a complication provider.
package android.support.wearable.complications;

import android.graphics.drawable.Icon;

public class ComplicationProviderInfo {
    public final String appName;
    public final String providerName;
    public final Icon providerIcon;

    public ComplicationProviderInfo(String appName, String providerName, Icon providerIcon) {
        this.appName = appName;
        this.providerName = providerName;
        this.providerIcon = providerIcon;
    }

    public String getAppName() {
        return appName;
    }

    public String getProviderName() {
        return providerName;
    }

    public Icon getProviderIcon() {
        return providerIcon;
    }
}
