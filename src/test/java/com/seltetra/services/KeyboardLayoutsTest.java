package com.seltetra.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.inputmethodservice.Keyboard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

import my.photo.picture.keyboard.keyboard.theme.R;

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
}
