/*
 * A generic loading callback; EmojiModel here is a type variable, not a class.
 */
package com.seltetra.Interfaces;

import java.util.ArrayList;

public interface StickerInterface<EmojiModel>
{
    void onNetfailed();

    void preload();

    void onsccess();

    void onfailed();

    void add(ArrayList<EmojiModel> doourl);
}
