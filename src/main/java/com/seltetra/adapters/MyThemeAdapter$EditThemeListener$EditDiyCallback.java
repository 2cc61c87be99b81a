/*
 * Callback given to CallDiy.goToDiy by MyThemeAdapter$EditThemeListener. When gotoDiy fires, it
 * calls MyThemeAdapter.access$openDiyEditor with the adapter and the row position stored in that
 * listener.
 */
package com.seltetra.adapters;

import com.seltetra.listeners.CallDiy;

public class MyThemeAdapter$EditThemeListener$EditDiyCallback implements CallDiy.GoToDiyWithControl {

    public final MyThemeAdapter$EditThemeListener listener;

    public MyThemeAdapter$EditThemeListener$EditDiyCallback(MyThemeAdapter$EditThemeListener myThemeAdapter$EditThemeListener) {
        this.listener = myThemeAdapter$EditThemeListener;
    }

    @Override
    public void gotoDiy() {
        MyThemeAdapter.access$openDiyEditor(this.listener.adapter, this.listener.position);
    }
}
