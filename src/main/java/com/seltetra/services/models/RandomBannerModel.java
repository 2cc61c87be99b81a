/*
 * Holds a banner type, an integer id and a Class reference together, with plain getters and
 * setters and no other logic.
 */
package com.seltetra.services.models;

import com.seltetra.models.KeyboardBannerType;

public class RandomBannerModel {
    
    public KeyboardBannerType type;
    public int bannerId;
    /**
     * A raw Class type, so any class can be stored without a compile-time check of what it is.
     */
    public Class className;

    public RandomBannerModel(KeyboardBannerType type, int bannerId, Class className) {
        this.type = type;
        this.bannerId = bannerId;
        this.className = className;
    }

    public KeyboardBannerType getType() {
        return type;
    }

    public void setType(KeyboardBannerType type) {
        this.type = type;
    }

    public int getBannerId() {
        return bannerId;
    }

    public void setBannerId(int bannerId) {
        this.bannerId = bannerId;
    }

    public Class getClassName() {
        return className;
    }

    public void setClassName(Class className) {
        this.className = className;
    }
}
