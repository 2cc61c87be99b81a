/*
 * Positive-button listener for LangAdapter's switch dialog: it dismisses the dialog, then calls
 * StaticMethod.gotoSwitchKeyboard with the adapter's context as it is at click time.
 */
package com.seltetra.adapters;

import cn.refactor.lib.colordialog.SwitchDialog;

import com.seltetra.staticData.StaticMethod;

public class LangAdapter$SwitchListener implements SwitchDialog.OnPositiveListener {
    public final LangAdapter adapter;

    public LangAdapter$SwitchListener(LangAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(SwitchDialog dialog) {
        dialog.dismiss();
        StaticMethod.gotoSwitchKeyboard(adapter.context);
    }
}
