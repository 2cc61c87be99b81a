package com.seltetra.models;

import android.graphics.drawable.Drawable;

/**
 * One row of the junk-file list (JuckFileActivity, CleanAdapter): an app's cache or a file, with
 * its size in bytes, its group type and whether it is ticked for cleaning.
 */
public class ChildItem {
    private final String packageName;
    private final String applicationName;
    private final Drawable applicationIcon;
    private final long cacheSize;
    private final int type;
    private final String path;
    private boolean isCheck;

    public ChildItem(String packageName, String applicationName, Drawable applicationIcon, long cacheSize, int type, String path, boolean isCheck) {
        this.packageName = packageName;
        this.applicationName = applicationName;
        this.applicationIcon = applicationIcon;
        this.cacheSize = cacheSize;
        this.type = type;
        this.path = path;
        this.isCheck = isCheck;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public Drawable getApplicationIcon() {
        return applicationIcon;
    }

    public long getCacheSize() {
        return cacheSize;
    }

    public int getType() {
        return type;
    }

    public String getPath() {
        return path;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }
}
