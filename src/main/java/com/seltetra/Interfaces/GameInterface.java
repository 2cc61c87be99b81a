/*
 * A generic loading callback; GameModel here is a type variable, not a class.
 */
package com.seltetra.Interfaces;

import java.util.ArrayList;

public interface GameInterface<GameModel>
{
    void onNetfailed();

    void preload();

    void onsccess();

    void onfailed();

    void add(ArrayList<GameModel> doourl);
}
