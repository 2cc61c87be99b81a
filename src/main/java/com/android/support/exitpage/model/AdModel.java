/*
 * Holds ten strings describing one app entry. A single constructor sets all ten at once, and
 * getters read them back. The fields are also public, so other code can change them directly.
 */
package com.android.support.exitpage.model;

public class AdModel {
    /**
     * Every field starts as an empty string, but the only constructor assigns all ten, so these
     * defaults never outlast construction.
     */
    public String appName = "";
    public String appIconUrl = "";
    public String appDesc = "";
    public String appBanner = "";
    public String appPkg = "";
    public String appRate = "";
    public String appSize = "";
    public String appDownload = "";
    public String appVer = "";
    public String appTag = "";

    /**
     * The parameter order differs from the field order: banner comes before package, and tag comes
     * before size. Callers must follow this signature's order. A null argument replaces the empty
     * default.
     */
    public AdModel(String appName, String appIconUrl, String appBanner, String appPkg, String appDesc,
                   String appTag, String appSize, String appRate, String appDownload, String appVer) {
        this.appName = appName;
        this.appIconUrl = appIconUrl;
        this.appPkg = appPkg;
        this.appBanner = appBanner;
        this.appDesc = appDesc;
        this.appSize = appSize;
        this.appRate = appRate;
        this.appDownload = appDownload;
        this.appVer = appVer;
        this.appTag = appTag;
    }

    public String getAppTag() {
        return appTag;
    }

    public String getAppDownload() {
        return appDownload;
    }

    public String getAppVer() {
        return appVer;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppPkg() {
        return appPkg;
    }

    public String getAppBanner() {
        return appBanner;
    }

    public String getAppDesc() {
        return appDesc;
    }

    public String getAppIconUrl() {
        return appIconUrl;
    }

    public String getAppRate() {
        return appRate;
    }

    public String getAppSize() {
        return appSize;
    }
}
