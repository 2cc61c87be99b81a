/*
 * Drops focus from the text field when the back key is released before the input method sees it,
 * and logs each focus change.
 */
package com.dalrarix.rateusexitdialog.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class CustomEditText extends AppCompatEditText {

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        Log.d("msg", "onFocusChanged:1 " + focused);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the release clears focus, so one back tap clears it once.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                clearFocus();
                Log.e("msg", "onKeyPreIme: ----------");
            }
        }
        // Returning false leaves the event unconsumed, so the input method still handles the back
        // key.
        return false;
    }
}
