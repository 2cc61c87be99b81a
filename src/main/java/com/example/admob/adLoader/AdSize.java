/*
 * Enumerates eight ad size variants, and getAllSizes builds a new array of all eight in
 * declaration order.
 */
package com.example.admob.adLoader;

public enum AdSize {

    Exit , Small , SmallWallpaper, Large, Medium, TopNative, MidNative,MediumNative;


    public static AdSize[] getAllSizes() {
        return new AdSize[]{Exit, Small, SmallWallpaper, Large, Medium, TopNative, MidNative, MediumNative};
    }
}
