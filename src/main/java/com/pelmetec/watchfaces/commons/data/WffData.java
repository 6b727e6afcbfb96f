/*
 * A read-only record with only getters, so its values are set by whatever reads the catalogue
 * JSON.
 */
package com.pelmetec.watchfaces.commons.data;

import java.io.Serializable;

/**
 * A Watch Face Format app listed by the catalogue server: a Play Store package.
 */
public class WffData implements Serializable {
    private String appName;
    private String packageName;
    private String storeUrl;
    private String imageUrl;


    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getStoreUrl() {
        return storeUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
