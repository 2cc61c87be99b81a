package com.seltetra.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.inputmethodservice.Keyboard;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.seltetra.utility.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;

/** The layouts SimpleIME builds: key counts MyKeyboardView branches on and the codes onKey handles. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardLayoutsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private Set<Integer> codes(int layoutId, int expectedKeys) {
        Keyboard keyboard = new Keyboard(context, layoutId);
        assertEquals(expectedKeys, keyboard.getKeys().size());
        Set<Integer> codes = new HashSet<>();
        for (Keyboard.Key key : keyboard.getKeys()) codes.add(key.codes[0]);
        return codes;
    }

    @Test
    public void letterLayoutsHaveEveryLetterAndTheEditingKeys() {
        int[][] lower = {SimpleIMEConstants.defaultquerty, SimpleIMEConstants.default3keyquerty,
                SimpleIMEConstants.layout3simple, SimpleIMEConstants.layout4simple, SimpleIMEConstants.layout5simple};
        int[][] upper = {SimpleIMEConstants.capsquerty, SimpleIMEConstants.capsOnquerty, SimpleIMEConstants.caps3key,
                SimpleIMEConstants.capslayout3, SimpleIMEConstants.capsonlayout5};
        int[][] numberRow = {SimpleIMEConstants.defaultquerty1, SimpleIMEConstants.numlayout4simple,
                SimpleIMEConstants.capsquerty1, SimpleIMEConstants.numcapsonlayout3};
        for (int[] layouts : lower) assertLetters(codes(layouts[SimpleIMEConstants.LANGUAGE_COUNT - 1], 34), 'a');
        for (int[] layouts : upper) assertLetters(codes(layouts[0], 34), 'A');
        for (int[] layouts : numberRow) {
            Set<Integer> codes = codes(layouts[0], 44);
            assertTrue(codes.contains((int) '1') && codes.contains((int) '0'));
        }
        Set<Integer> email = codes(R.xml.eng_default_querty_email, 34);
        assertTrue(email.contains((int) '@') && email.contains(-5242));
    }

    private static void assertLetters(Set<Integer> codes, char first) {
        for (char c = first; c < first + 26; c++) assertTrue("key " + c, codes.contains((int) c));
        for (int code : new int[]{-1, -5, -4, 32}) assertTrue("code " + code, codes.contains(code));
        // ?123: the symbols page, or the digit pad in the 3-key style, which has no symbols page.
        assertTrue(codes.contains(-6003) || codes.contains(-6002));
    }

    @Test
    public void symbolLayoutsLeadOnAndBackToLetters() {
        assertTrue(codes(R.xml.numeric_querty, 34).contains(-1763));
        assertTrue(codes(R.xml.numeric_shift_querty, 34).contains(-6003));
        assertTrue(codes(R.xml.sym_querty, 34).contains(-97890));
        for (int id : new int[]{R.xml.num_querty, R.xml.numpass_querty, R.xml.sym_querty3}) {
            Keyboard keyboard = new Keyboard(context, id);
            Set<Integer> codes = new HashSet<>();
            for (Keyboard.Key key : keyboard.getKeys()) codes.add(key.codes[0]);
            assertTrue(codes.contains(-5) && codes.contains(-4));
        }
    }

    /** The labels of a layout's letter keys in order (digits, the comma and the full stop left out). */
    private String letters(int layoutId) {
        StringBuilder letters = new StringBuilder();
        for (Keyboard.Key key : new Keyboard(context, layoutId).getKeys()) {
            if (key.codes[0] > 32 && !Character.isDigit(key.codes[0]) && key.codes[0] != ',' && key.codes[0] != '.') {
                letters.append(key.label);
            }
        }
        return letters.toString();
    }

    private int rows(int layoutId) {
        Set<Integer> tops = new HashSet<>();
        for (Keyboard.Key key : new Keyboard(context, layoutId).getKeys()) tops.add(key.y);
        return tops.size();
    }

    @Test
    public void everyLayoutStyleKeepsTheLanguagesLettersInTheRowsMyKeyBoardSizes() {
        int[][] small = {SimpleIMEConstants.default3keyquerty, SimpleIMEConstants.layout3simple, SimpleIMEConstants.layout4simple,
                SimpleIMEConstants.layout5simple, SimpleIMEConstants.defaultquerty1, SimpleIMEConstants.numlayout3simple,
                SimpleIMEConstants.numlayout4simple, SimpleIMEConstants.numlayout5simple};
        int[][] capitals = {SimpleIMEConstants.capsOnquerty, SimpleIMEConstants.caps3key, SimpleIMEConstants.capsOn3key,
                SimpleIMEConstants.capslayout3, SimpleIMEConstants.capslayout4, SimpleIMEConstants.capslayout5,
                SimpleIMEConstants.capsonlayout3, SimpleIMEConstants.capsonlayout4, SimpleIMEConstants.capsonlayout5,
                SimpleIMEConstants.capsquerty1, SimpleIMEConstants.capsOnquerty1, SimpleIMEConstants.numcapslayout3,
                SimpleIMEConstants.numcapslayout4, SimpleIMEConstants.numcapslayout5, SimpleIMEConstants.numcapsonlayout3,
                SimpleIMEConstants.numcapsonlayout4, SimpleIMEConstants.numcapsonlayout5};
        for (int language = 0; language < SimpleIMEConstants.LANGUAGE_COUNT; language++) {
            String letters = letters(SimpleIMEConstants.defaultquerty[language]);
            String capitalLetters = letters(SimpleIMEConstants.capsquerty[language]);
            for (int[] layouts : small) assertEquals("language " + language, letters, letters(layouts[language]));
            for (int[] layouts : capitals) assertEquals("language " + language, capitalLetters, letters(layouts[language]));
        }
        // MyKeyBoard gives languages 31, 51 and 58 five rows of its height, four in the 3-key style.
        for (int language : new int[]{31, 51, 58}) {
            assertEquals(5, rows(SimpleIMEConstants.defaultquerty[language]));
            assertEquals(5, rows(SimpleIMEConstants.capsonlayout4[language]));
            assertEquals(4, rows(SimpleIMEConstants.default3keyquerty[language]));
            assertEquals(4, rows(SimpleIMEConstants.capsOn3key[language]));
        }
        assertEquals(4, rows(SimpleIMEConstants.defaultquerty[16]));
    }

    /** A finger put down on the view at (x, y), held for holdMillis, then lifted. */
    private static void touch(View view, float x, float y, long holdMillis) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMillis));
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** Taps the key the keyboard shows with this label, after the frame that shows it is drawn. */
    private static void tapKey(MyKeyboardView keyboard, String label, long holdMillis) {
        keyboard.draw(new Canvas(Bitmap.createBitmap(keyboard.getWidth(), keyboard.getHeight(), Bitmap.Config.ARGB_8888)));
        for (Keyboard.Key key : keyboard.getKeyboard().getKeys()) {
            if (label.equals(String.valueOf(key.label))) {
                touch(keyboard, key.x + key.width / 2f, key.y + key.height / 2f, holdMillis);
                return;
            }
        }
        throw new AssertionError("no key " + label + " among " + shown(keyboard));
    }

    private static String shown(MyKeyboardView keyboard) {
        StringBuilder shown = new StringBuilder();
        for (Keyboard.Key key : keyboard.getKeyboard().getKeys()) shown.append(key.label);
        return shown.toString();
    }

    @Test
    public void aLanguagePickedInTheKeyboardsListTypesItsOwnLetters() {
        // Greek was ticked in the app's language list, which keeps the keyboard's languages so; the
        // keyboard's process starts with none loaded.
        PreferenceManager.saveData(context, "SelectedLanguages", "[\"English\",\"Ελληνικά (Greek)\"]");
        Utils.langueges.clear();
        try {
            Activity host = Robolectric.buildActivity(Activity.class).setup().windowFocusChanged(true).get();
            EditText field = new EditText(host);
            host.setContentView(field);
            field.requestFocus();
            SimpleIME ime = Robolectric.buildService(SimpleIME.class).create().get();
            EditorInfo info = new EditorInfo();
            info.inputType = InputType.TYPE_CLASS_TEXT;
            // The system gives the keyboard's window its token (Robolectric has no window manager
            // service to), starts input on the field and shows the keyboard.
            ReflectionHelpers.callInstanceMethod(ime.getWindow(), "setToken", ReflectionHelpers.ClassParameter.from(IBinder.class, new Binder()));
            ((InputMethod) ime.onCreateInputMethodInterface()).startInput(field.onCreateInputConnection(info), info);
            ime.showWindow(true);
            shadowOf(Looper.getMainLooper()).idle();
            MyKeyboardView keyboard = SimpleIME.mBindingLayout.keyboard;

            tapKey(keyboard, " ", 1000);
            ListView languages = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            TextView greek = (TextView) languages.getChildAt(1);
            assertEquals("Ελληνικά (Greek)", greek.getText().toString());
            touch(languages, greek.getWidth() / 2f, greek.getTop() + greek.getHeight() / 2f, 50);

            // The field starts a sentence: the Greek capitals show, and the tapped one is typed.
            assertTrue(shown(keyboard), shown(keyboard).startsWith("ΣΕΡΤΥΘΙΟΠΑ"));
            tapKey(keyboard, "Α", 50);
            tapKey(keyboard, "ω", 50);
            assertEquals("Αω", field.getText().toString());
        } finally {
            Utils.langueges.clear();
            Utils.CurrentLang = 0;
        }
    }
}
