/*
 * A generic loading callback whose type parameter ColorThemeModel shadows any class of that name.
 */
package com.seltetra.Interfaces;

import java.util.ArrayList;

public interface ColorInterface<ColorThemeModel>
{
    void onNetfailed();

    void preload();

    void onsccess();

    void onfailed();

    void add(ArrayList<ColorThemeModel> doourl);
}
