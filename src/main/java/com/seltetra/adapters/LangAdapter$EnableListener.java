/*
 * Positive-button listener for the enable dialog that LangAdapter shows on a row tap when the
 * keyboard is not enabled. It dismisses the dialog, calls StaticMethod.enableKeyboardFromSetting
 * with the adapter's context as read at click time, then starts the handler's polling.
 */
package com.seltetra.adapters;

import android.util.Log;

import cn.refactor.lib.colordialog.EnableDialog;

import com.seltetra.staticData.StaticMethod;

public class LangAdapter$EnableListener implements EnableDialog.OnPositiveListener {
    public final LangAdapter adapter;
    public final LangAdapter.ImeSettingsHandler handler;

    public LangAdapter$EnableListener(LangAdapter adapter, LangAdapter.ImeSettingsHandler handler) {
        this.adapter = adapter;
        this.handler = handler;
    }

    @Override
    public void onClick(EnableDialog dialog) {
        dialog.dismiss();
        Log.w("msg", "invokeLanguageAndInputSettings== ");
        StaticMethod.enableKeyboardFromSetting(adapter.context);
        handler.startPollingImeSettings();
    }
}
