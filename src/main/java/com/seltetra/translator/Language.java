/*
 * Wraps a language code, treating two instances as equal when their codes match and ordering them
 * by the display name that Locale builds from the code.
 */
package com.seltetra.translator;

import androidx.annotation.NonNull;

import java.util.Locale;

public class Language implements Comparable<Language>
{

    String code;
    boolean isAdded;

    public boolean isAdded() {
        return isAdded;
    }

    public void setAdded(boolean added) {
        isAdded = added;
    }

    public String getLanguageDisplayName() {
        // The name is in the device's default locale, so the order from compareTo can change with
        // that setting; under English, code "fr" gives "French" and toString gives "fr - French".
        return new Locale(this.code).getDisplayName();
    }

    @Override
    @NonNull
    public String toString() {
        return this.code + " - " + this.getLanguageDisplayName();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this)
            return true;
        if (!(other instanceof Language))
            return false;

        Language otherLanguage = (Language) other;
        return otherLanguage.code.equals(this.code);
    }

    @Override
    public int hashCode() {
        return this.code.hashCode();
    }

    @Override
    public int compareTo(@NonNull Language o) {
        return this.getLanguageDisplayName().compareTo(o.getLanguageDisplayName());
    }

}
