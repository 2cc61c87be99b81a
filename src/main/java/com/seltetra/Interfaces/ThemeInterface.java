/*
 * A generic loading callback; its type parameter OnlineThemeModel is a type variable, not a class.
 */
package com.seltetra.Interfaces;

import java.util.ArrayList;

public interface ThemeInterface<OnlineThemeModel>
{
    void onNetfailed();

    void preload();

    void onsccess();

    void onfailed();

    void add(ArrayList<OnlineThemeModel> doourl);
}
