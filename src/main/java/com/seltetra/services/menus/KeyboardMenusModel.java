/*
 * Holds the data for one menu row. Each constructor fills only the fields one kind of row needs
 * and leaves the rest null or zero. The adapter reads name and mainIcon for NORMAL and ON_OFF
 * rows, the preference key for ON_OFF rows, and the ad package name and image for ADS rows.
 */
package com.seltetra.services.menus;

public class KeyboardMenusModel {

    public String name;
    
    public int mainIcon;
    
    public MenuType menuType;

    public String adPackageName, adImage, checkIsOnOffPref, onOffFirebaseKey;

    /**
     * Sets the toggle's preference key and onOffFirebaseKey; adPackageName and adImage stay null.
     */
    public KeyboardMenusModel(String name, int mainIcon, MenuType menuType, String checkIsOnOffPref, String onOffFirebaseKey) {
        this.name = name;
        this.mainIcon = mainIcon;
        this.menuType = menuType;
        this.checkIsOnOffPref = checkIsOnOffPref;
        this.onOffFirebaseKey = onOffFirebaseKey;
    }

    /**
     * There is no icon argument, so mainIcon stays 0; the adapter's ADS check needs both adImage
     * and adPackageName to be non-empty.
     */
    public KeyboardMenusModel(String name, MenuType menuType, String adImage, String adPackageName) {
        this.name = name;
        this.menuType = menuType;
        this.adImage = adImage;
        this.adPackageName = adPackageName;
    }

    /**
     * Leaves all four string extras null, so only the name, icon and type are set.
     */
    public KeyboardMenusModel(String name, int mainIcon, MenuType menuType) {
        this.name = name;
        this.mainIcon = mainIcon;
        this.menuType = menuType;
    }

    public String getStCheckIsOnOffPref() {
        return checkIsOnOffPref;
    }

    public void setStCheckIsOnOffPref(String checkIsOnOffPref) {
        this.checkIsOnOffPref = checkIsOnOffPref;
    }

    public String getStAdPackageName() {
        return adPackageName;
    }

    public void setStAdPackageName(String adPackageName) {
        this.adPackageName = adPackageName;
    }

    public String getStAdImage() {
        return adImage;
    }

    public void setStAdImage(String adImage) {
        this.adImage = adImage;
    }

    public String getStName() {
        return name;
    }

    public void setStName(String name) {
        this.name = name;
    }

    public String getStOnOffFirebaseKey() {
        return onOffFirebaseKey;
    }

    public void setStOnOffFirebaseKey(String onOffFirebaseKey) {
        this.onOffFirebaseKey = onOffFirebaseKey;
    }

    public int getMainIcon() {
        return mainIcon;
    }

    public void setMainIcon(int mainIcon) {
        this.mainIcon = mainIcon;
    }

    public MenuType getMenuType() {
        return menuType;
    }

    public void setMenuType(MenuType menuType) {
        this.menuType = menuType;
    }
}
