/*
 * Callback given to CallDiy.goToDiy by MyThemeAdapter$EditThemeAltListenerTwo. Its gotoDiy calls
 * MyThemeAdapter.access$openStaticThemeEditor with the listener's adapter and the position
 * captured when the listener was built.
 */
package com.seltetra.adapters;

import com.seltetra.listeners.CallDiy;

public class MyThemeAdapter$EditThemeAltListenerTwo$EditThemeAltDiyCallback implements CallDiy.GoToDiyWithControl {

    public final MyThemeAdapter$EditThemeAltListenerTwo listener;

    public MyThemeAdapter$EditThemeAltListenerTwo$EditThemeAltDiyCallback(MyThemeAdapter$EditThemeAltListenerTwo myThemeAdapter$EditThemeAltListenerTwo) {
        this.listener = myThemeAdapter$EditThemeAltListenerTwo;
    }

    @Override
    public void gotoDiy() {
        MyThemeAdapter.access$openStaticThemeEditor(this.listener.adapter, this.listener.position);
    }
}
