// Stand-in for Google Mobile Ads' shared preference manager (as the merged code calls it): the "admob" values kept in memory.
package adprefs;

import android.content.SharedPreferences;

import com.google.android.gms.internal.ads.hv;

import org.json.JSONObject;

import java.util.Collections;
import java.util.Set;

public class AdPreferences {
    public final Object lock = new Object();
    public SharedPreferences sharedPreferences;
    public SharedPreferences.Editor editor;
    public boolean useHttps;
    public boolean contentUrlOptedOut;
    public String contentUrlHashes = "";
    public boolean gadIdless;
    public boolean contentVerticalOptedOut;
    public String contentVerticalHashes = "";
    public int versionCode = -1;
    public hv appSettings = new hv("", 0L);
    public long appLastBackgroundTimeMs;
    public int requestInSessionCount = -1;
    public long firstAdRequestTimeMs;
    public Set<String> neverPoolSlots = Collections.emptySet();
    public String displayCutout = "";
    public int appMeasurementNpa = -1;
    public int sdAppMeasureNpa = -1;
    public long sdAppMeasureNpaTimestamp;
    public String inspectorInfo = "";
    public boolean linkedDevice;
    public String linkedAdUnit = "";
    public String inspectorUiStorage = "{}";
    public String tcString;
    public int hasConsentForCookies = -1;
    public boolean installReferrerReported;
    public JSONObject nativeAdvancedSettings = new JSONObject();
    public boolean loaded;

    public void onLoaded() {
        loaded = true;
    }
}
