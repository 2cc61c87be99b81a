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
        Activity host = Robolectric.buildActivity(Activity.class).setup().windowFocusChanged(true).get();
        field = new EditText(host);
        host.setContentView(field);
        field.requestFocus();
        ime = Robolectric.buildService(SimpleIME.class).create().get();
        EditorInfo info = new EditorInfo();
        info.inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES;
        info.packageName = "com.example.chat";
        InputConnection connection = field.onCreateInputConnection(info);
        // The system starts input first; the input view is made when the window is first shown.
        ((InputMethod) ime.onCreateInputMethodInterface()).startInput(connection, info);
        ime.setInputView(ime.onCreateInputView());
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
        ime.onKey(-4, new int[]{-4});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Hi y\n", field.getText().toString());
    }

    @Test
    public void shiftCapitalisesTheNextLetterOnly() {
        // The field starts a sentence, so its first letter is already shifted.
        type("ok ");
        ime.onKey(-1, new int[]{-1});
        type("ab");
        assertEquals("Ok Ab", field.getText().toString());
    }

    @Test
    public void suggestsWordsForTheTypedPrefix() throws InterruptedException {
        // The dictionary loads in the background, as it does while the keyboard first shows.
        for (int i = 0; i < 100 && !ime.suggestEngine.isValidWord("than"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        type("tha");
        SuggestionWordAdapter adapter = SimpleIME.getSuggestionAdapter(ime);
        assertTrue(adapter != null && adapter.getItemCount() > 1);
    }
}
