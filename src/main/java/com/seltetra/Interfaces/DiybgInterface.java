/*
 * A generic loading callback; its type parameter BackgroundThemeModel is a type variable, not a
 * class.
 */
package com.seltetra.Interfaces;

import java.util.ArrayList;

public interface DiybgInterface<BackgroundThemeModel>
{
    void onNetfailed();

    void preload();

    void onsccess();

    void onfailed();

    void add(ArrayList<BackgroundThemeModel> doourl);
}
