/*
 * A read-only record with no setters or constructor, so its values are set by whatever reads the
 * catalogue JSON.
 */
package com.pelmetec.watchfaces.commons.data;

import java.io.Serializable;

/**
 * One installable watch face from the catalogue server (read from its JSON, sent to the watch).
 */
public class MwfData implements Serializable {
    private String appName;
    private String packageName;
    private String skuId;
    private String apkUrl;
    private int apkVersion;
    private int wearVersion;
    private String[] imageUrls;
    private boolean active;


    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public int getApkVersion() {
        return apkVersion;
    }

    public int getWearVersion() {
        return wearVersion;
    }

    public String[] getImageUrls() {
        // Never returns null: a missing list becomes an empty array, so callers can loop without a
        // check.
        return imageUrls != null ? imageUrls : new String[0];
    }

    public boolean isActive() {
        return active;
    }
}
