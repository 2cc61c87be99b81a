package com.seltetra.services;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.os.Looper;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;

import com.seltetra.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Starts the keyboard on a text field of a host activity, types the keys given in -Dkeys
 * (characters, or {shift} {del} {space} {enter} {sym} {abc}; {sym} sends what the shown ?123 key
 * sends) and prints what the field received, the keys the keyboard shows and its suggestion strip:
 * mvn -o test -Dtest=KeyboardRunner -Dkeys='{shift}hello{space}world{enter}'
 * The device (network, memory) and the content server settings are those of AppRunner.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppRunner.PhoneApp.class)
public class KeyboardRunner {
    @Test
    public void run() {
        String keys = System.getProperty("keys", "hello{space}world");
        AppRunner.connectWifi(RuntimeEnvironment.getApplication());
        AppRunner.pointAtContentServer(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().windowFocusChanged(true).get();
        EditText field = new EditText(host);
        host.setContentView(field);
        field.requestFocus();
        SimpleIME ime = Robolectric.buildService(SimpleIME.class).create().get();
        EditorInfo info = new EditorInfo();
        info.inputType = InputType.TYPE_CLASS_TEXT;
        info.packageName = host.getPackageName();
        ((InputMethod) ime.onCreateInputMethodInterface()).startInput(field.onCreateInputConnection(info), info);
        ime.setInputView(ime.onCreateInputView());
        ime.onStartInputView(info, false);
        for (int i = 0; i < keys.length(); i++) {
            int code = keys.charAt(i);
            if (code == '{') {
                int end = keys.indexOf('}', i);
                String name = keys.substring(i + 1, end);
                i = end;
                code = name.equals("shift") ? -1 : name.equals("del") ? -5 : name.equals("enter") ? -4
                        : name.equals("sym") ? shownKeyCode("?123") : name.equals("abc") ? -2830 : 32;
            }
            ime.onKey(code, new int[]{code});
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("field: \"" + field.getText() + "\"");
        StringBuilder shown = new StringBuilder();
        int rowTop = -1;
        for (Keyboard.Key key : SimpleIME.mBindingLayout.keyboard.getKeyboard().getKeys()) {
            if (key.y != rowTop) {
                rowTop = key.y;
                shown.append("\n  ");
            }
            shown.append('[').append(key.label != null ? key.label : key.codes[0] > 0 ? String.valueOf((char) key.codes[0]) : String.valueOf(key.codes[0])).append(']');
        }
        System.out.println("keyboard (" + (SimpleIME.caps ? "shifted" : "lower case") + "):" + shown);
        SuggestionWordAdapter suggestions = SimpleIME.getSuggestionAdapter(ime);
        System.out.println("suggestions: " + (suggestions == null ? "[]" : suggestions.mList));
    }

    /** The code of the key the keyboard shows with this label. */
    private static int shownKeyCode(String label) {
        for (Keyboard.Key key : SimpleIME.mBindingLayout.keyboard.getKeyboard().getKeys()) {
            if (label.contentEquals(String.valueOf(key.label))) return key.codes[0];
        }
        throw new IllegalStateException("no key " + label);
    }
}
