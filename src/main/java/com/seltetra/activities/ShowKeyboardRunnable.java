/*
 * Focuses the given EditText and asks the input method manager to show the soft keyboard for it;
 * it is posted with a delay after the height dialog appears.
 */
package com.seltetra.activities;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class ShowKeyboardRunnable implements Runnable{
    public final KeyboardHeightActivity activity;
    public final EditText editText;

    public ShowKeyboardRunnable(KeyboardHeightActivity activity, EditText editText){
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public void run() {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager)activity.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT is a request that the system may ignore if the user did not explicitly ask
        // for input.
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
