/*
 * A generic loading callback; KeyThemeModel here is a type variable, not a class.
 */
package com.seltetra.Interfaces;

import java.util.ArrayList;

public interface DiykeyInterface<KeyThemeModel>
{
    void onNetfailed();

    void preload();

    void onsccess();

    void onfailed();

    void add(ArrayList<KeyThemeModel> doourl);
}
