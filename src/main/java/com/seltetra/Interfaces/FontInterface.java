/*
 * A generic loading callback; FontFreeModel here is a type variable, not a class.
 */
package com.seltetra.Interfaces;

import java.util.ArrayList;

public interface FontInterface<FontFreeModel>
{
    void onNetfailed();

    void preload();

    void onsccess();

    void onfailed();

    void add(ArrayList<FontFreeModel> doourl);
}
