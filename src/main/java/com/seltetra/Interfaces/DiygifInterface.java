/*
 * A generic loading callback; its type parameter GifBackgroundThemeModel is a type variable, not a
 * class.
 */
package com.seltetra.Interfaces;

import java.util.ArrayList;

public interface DiygifInterface<GifBackgroundThemeModel>
{
    void onNetfailed();

    void preload();

    void onsccess();

    void onfailed();

    void add(ArrayList<GifBackgroundThemeModel> doourl);
}
