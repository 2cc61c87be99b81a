package com.seltetra.services;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the keyboard on a text field of a host activity, types the keys given in -Dkeys
 * (characters, or {shift} {del} {space} {enter} {sym} {abc}) and prints what the field received:
 * mvn -o test -Dtest=KeyboardRunner -Dkeys='{shift}hello{space}world{enter}'
 */
@RunWith(RobolectricTestRunner.class)
public class KeyboardRunner {
    @Test
    public void run() {
        String keys = System.getProperty("keys", "hello{space}world");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        EditText field = new EditText(host);
        host.setContentView(field);
        SimpleIME ime = Robolectric.buildService(SimpleIME.class).create().get();
        ime.setInputView(ime.onCreateInputView());
        EditorInfo info = new EditorInfo();
        info.inputType = InputType.TYPE_CLASS_TEXT;
        info.packageName = host.getPackageName();
        ((InputMethod) ime.onCreateInputMethodInterface()).startInput(field.onCreateInputConnection(info), info);
        ime.onStartInputView(info, false);
        for (int i = 0; i < keys.length(); i++) {
            int code = keys.charAt(i);
            if (code == '{') {
                int end = keys.indexOf('}', i);
                String name = keys.substring(i + 1, end);
                i = end;
                code = name.equals("shift") ? -1 : name.equals("del") ? -5 : name.equals("enter") ? -4
                        : name.equals("sym") ? -6002 : name.equals("abc") ? -2830 : 32;
            }
            ime.onKey(code, new int[]{code});
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("field: \"" + field.getText() + "\"");
        System.out.println("keyboard: " + SimpleIME.mBindingLayout.keyboard.getKeyboard().getKeys().size() + " keys");
    }
}
