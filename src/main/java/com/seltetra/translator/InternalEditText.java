/*
 * EditText subclass whose selection and length overrides pass straight to the superclass; it adds
 * getString, which returns the current text as a String, and clearText, which empties it.
 */
package com.seltetra.translator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class InternalEditText extends EditText {

    /**
     * The two-argument form is the one layout inflation calls when the view is declared in XML.
     */
    public InternalEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InternalEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setSelection(int index) {
        super.setSelection(index);
    }

    @Override
    public void setSelection(int start, int stop) {
        super.setSelection(start, stop);
    }

    @Override
    public int getSelectionEnd() {
        return super.getSelectionEnd();
    }

    @Override
    public int getSelectionStart() {
        return super.getSelectionStart();
    }

    @Override
    public int length() {
        return super.length();
    }

    public String getString() {

        return getText().toString();
    }

    public void clearText() {
        setText("");
    }
}
