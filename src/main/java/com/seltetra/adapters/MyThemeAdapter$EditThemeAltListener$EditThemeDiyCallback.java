/*
 * Callback given to CallDiy.goToDiy by MyThemeAdapter$EditThemeAltListener. When gotoDiy is
 * invoked, it calls MyThemeAdapter.access$openOnlineThemeEditor with the listener's adapter and
 * stored position.
 */
package com.seltetra.adapters;

import com.seltetra.listeners.CallDiy;

public class MyThemeAdapter$EditThemeAltListener$EditThemeDiyCallback implements CallDiy.GoToDiyWithControl {

    public final MyThemeAdapter$EditThemeAltListener listener;

    public MyThemeAdapter$EditThemeAltListener$EditThemeDiyCallback(MyThemeAdapter$EditThemeAltListener myThemeAdapter$EditThemeAltListener) {
        this.listener = myThemeAdapter$EditThemeAltListener;
    }

    @Override
    public void gotoDiy() {
        MyThemeAdapter.access$openOnlineThemeEditor(this.listener.adapter, this.listener.position);
    }
}
