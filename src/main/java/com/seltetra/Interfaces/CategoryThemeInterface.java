/*
 * A generic loading callback; its type parameter ColorThemeModel is a type variable, not a class.
 */
package com.seltetra.Interfaces;

import java.util.ArrayList;

public interface CategoryThemeInterface<ColorThemeModel>
{
    void onNetfailed();

    void preload();

    void onsccess();

    void onfailed();

    void add(ArrayList<ColorThemeModel> doourl);
}
