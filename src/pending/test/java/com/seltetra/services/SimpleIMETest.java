package com.seltetra.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * SimpleIME as the system binds it: created, its input view made, input started on a text field
 * of a host activity, keys sent through onKey.
 */
@RunWith(RobolectricTestRunner.class)
public class SimpleIMETest {
    private SimpleIME ime;
    private EditText field;

    @Before
    public void setUp() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        field = new EditText(host);
        host.setContentView(field);
        field.requestFocus();
        ime = Robolectric.buildService(SimpleIME.class).create().get();
        ime.setInputView(ime.onCreateInputView());
        EditorInfo info = new EditorInfo();
        info.inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES;
        info.packageName = "com.example.chat";
        InputConnection connection = field.onCreateInputConnection(info);
        ((InputMethod) ime.onCreateInputMethodInterface()).startInput(connection, info);
        ime.onStartInputView(info, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void type(String text) {
        for (char c : text.toCharArray()) {
            ime.onKey(c, new int[]{c});
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void typesLettersSpaceDeleteAndEnter() {
        type("hi");
        ime.onKey(32, new int[]{32});
        type("yo");
        ime.onKey(-5, new int[]{-5});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("hi y", field.getText().toString().replace("H", "h"));
    }

    @Test
    public void shiftCapitalisesTheNextLetterOnly() {
        ime.onKey(-1, new int[]{-1});
        type("ab");
        assertEquals("Ab", field.getText().toString());
    }

    @Test
    public void suggestsWordsForTheTypedPrefix() {
        type("tha");
        SuggestionWordAdapter adapter = SimpleIME.getSuggestionAdapter(ime);
        assertTrue(adapter != null && adapter.getItemCount() > 1);
    }
}
