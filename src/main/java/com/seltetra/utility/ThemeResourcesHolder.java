/*
 * Interface exposing a keyboard theme's key and keyboard backgrounds, key text color states, and
 * hint and name text colors.
 */
package com.seltetra.utility;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;

public interface ThemeResourcesHolder {
    Drawable getKeyBackground();

    ColorStateList getKeyTextColor();

    @ColorInt
    int getHintTextColor();

    Drawable getKeyboardBackground();

    @ColorInt
    int getNameTextColor();
}
