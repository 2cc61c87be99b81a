/*
 * Holds five packed-int colors for an overlay theme and checks one readability rule: the primary
 * text color must differ from both the primary and dark primary colors. Accent and secondary text
 * colors are stored but never checked, and toString reports four of the colors in hex along with
 * the validity result.
 */
package com.seltetra.utility;

import java.util.Locale;

public class OverlayData {
    public int primaryColor;
    public int primaryDarkColor;
    public int accentColor;
    public int primaryTextColor;
    public int secondaryTextColor;

    public OverlayData() {
        // All five colors start at zero, so a default instance fails isValid because the text
        // color equals the primary color.
        this(0, 0, 0, 0, 0);
    }

    public OverlayData(int primaryColor, int primaryDarkColor, int accentColor, int primaryTextColor, int secondaryTextColor) {
        this.primaryColor = primaryColor;
        this.primaryDarkColor = primaryDarkColor;
        this.accentColor = accentColor;
        this.primaryTextColor = primaryTextColor;
        this.secondaryTextColor = secondaryTextColor;
    }

    public int getAccentColor() {
        return accentColor;
    }

    public int getPrimaryColor() {
        return primaryColor;
    }

    public int getPrimaryDarkColor() {
        return primaryDarkColor;
    }

    public int getPrimaryTextColor() {
        return primaryTextColor;
    }

    public int getSecondaryTextColor() {
        return secondaryTextColor;
    }

    public boolean isValid() {
        // the text must be distinguishable from both primary backgrounds
        if (this.primaryColor == primaryTextColor || this.primaryDarkColor == primaryTextColor) {
            return false;
        }
        
        return true;
    }

    @Override
    public String toString() {
        // Hex output drops leading zeros, so 0x000000FF prints as ff while 0xFF2196F3 prints as
        // ff2196f3.
        return String.format(Locale.US,
            "Overlay primary-color %s, dark-primary-color %s, primary text color %s, " +
            "secondary text color %s (is valid %b)",
            Integer.toHexString(getPrimaryColor()), Integer.toHexString(getPrimaryDarkColor()),
            Integer.toHexString(getPrimaryTextColor()), Integer.toHexString(getSecondaryTextColor()),
            isValid());
    }
}
