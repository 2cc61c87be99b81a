/*
 * A generic loading callback; its type parameter EffectThemeModel is a type variable, not a class.
 */
package com.seltetra.Interfaces;

import java.util.ArrayList;

public interface EffectInterface<EffectThemeModel>
{
    void onNetfailed();

    void preload();

    void onsccess();

    void onfailed();

    void add(ArrayList<EffectThemeModel> doourl);
}
