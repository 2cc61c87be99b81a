/*
 * Converts plain ASCII letters, and digits for two of the styles, into replacement Unicode strings
 * for a chosen style. Ten static tables each hold one string per character in a fixed order.
 * addFont appends them to the shared list stringarr so a style can be picked by index.
 * SelectFancyFonts then copies the chosen table into the static map myValues, keyed by character
 * code. All state is static, so every instance reads and overwrites the same list and map; the
 * needed order is addFont, then the constructor (which creates myValues), then SelectFancyFonts,
 * which throws if no instance has been built yet because myValues is still null.
 */
package com.seltetra.theme_keyboard.Model;

import android.annotation.SuppressLint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Suppresses the Android lint hint that suggests SparseArray in place of the Integer-keyed HashMap
 * used for myValues.
 */
@SuppressLint("UseSparseArrays")
public class FancyFont {

    /**
     * Style tables indexed by style number. It starts empty and only addFont fills it. Each
     * addFont call appends all ten tables again, so a second call leaves indices 0 to 9 unchanged
     * and adds 10 to 19 as repeats.
     */
    public static ArrayList<String[]> stringarr = new ArrayList<>();
    /**
     * Maps a character code to its replacement string for the style last chosen, e.g. key 97 for
     * 'a'. It is null until the first instance is built, and every construction swaps in a new
     * empty map that all instances then share.
     */
    public static HashMap<Integer, String> myValues = null;
    /**
     * Display samples: ten styled entries followed by one plain-text entry as the last item,
     * eleven in all.
     */
    public static String[] FancyFontList1 = {"\u24d2\u24d8\u24e1\u24d2\u24db\u24d4\u24e2 \u24d5\u24de\u24dd\u24e3",
                                                "\uff55-\uff4c\uff49\uff47\uff48\uff54 \uff46\uff4f\uff4e\uff54",
                                                "\u2113\u03C3\u03BD\u0454\u2113\u0443 \u0192\u03C3\u03B7\u0442",
                                                "\uD83D\uDCE7\u264F\u2B55\uD83C\uDFB7\uD83D\uDCCD \uD83C\uDF8F\u2B55\u264C\uD83C\uDF34",
                                                "\u0492R\u0394IGHT H\u03A9US\u03A3 \u0492\u03A9\u03A0T",
                                                "co\u043Cpac\u0442 \u0493on\u0442",
                                                "\u0282\u0449\u03B3\u03B3\u03B3\u0131\u03B9\u03B9 \u0284\u01A1\u014B\u026C",
                                                "\u249D\u24AD\u249C\u24AE\u24AE \u24A1\u24AA\u24A9\u24AF",
                                                "nds\u0131p\u0259 po\u028du \u025fou\u0287",
                                                "\u1E98\u212E\u0457\u0491\u2202 \u0192\u25CE\u03B7\u2020",
                                                "More FancyFont Download"};

    /**
     * Growable copy of FancyFontList1. Arrays.asList alone gives a fixed-size view; wrapping it in
     * a new ArrayList lets entries be added or removed without touching the array.
     */
    public static ArrayList<String> FancyFontList = new ArrayList<>(Arrays.asList(FancyFontList1));

    /**
     * Style 0 after the first addFont on an empty list. It has 62 entries: indices 0-25 serve
     * 'a'-'z', 26-51 serve 'A'-'Z' (the same strings again, so case is lost) and 52-61 serve
     * '0'-'9', matching the three loops in SelectFancyFonts.
     */
    static String[] FirstFont = {
            "\u24d0", "\u24d1", "\u24d2", "\u24d3", "\u24d4",
            "\u24d5", "\u24d6", "\u24d7", "\u24d8", "\u24d9",
            "\u24da", "\u24db", "\u24dc", "\u24dd", "\u24de",
            "\u24df", "\u24e0", "\u24e1", "\u24e2", "\u24e3",
            "\u24e4", "\u24e5", "\u24e6", "\u24e7", "\u24e8",
            "\u24e9", "\u24d0", "\u24d1", "\u24d2", "\u24d3",
            "\u24d4", "\u24d5", "\u24d6", "\u24d7", "\u24d8",
            "\u24d9", "\u24da", "\u24db", "\u24dc", "\u24dd",
            "\u24de", "\u24df", "\u24e0", "\u24e1", "\u24e2",
            "\u24e3", "\u24e4", "\u24e5", "\u24e6", "\u24e7",
            "\u24e8", "\u24e9", "\u24ea", "\u2460", "\u2461",
            "\u2462", "\u2463", "\u2464", "\u2465", "\u2466",
            "\u2467", "\u2468"
    };

    /**
     * Style 1, with the same 62-entry layout as FirstFont; it is the only other table whose last
     * ten entries are read for digits.
     */
    static String[] SecondFont = {
            "\uff41", "\uff42", "\uff43", "\uff44", "\uff45",
            "\uff46", "\uff47", "\uff48", "\uff49", "\uff4a",
            "\uff4b", "\uff4c", "\uff4d", "\uff4e", "\uff4f",
            "\uff50", "\uff51", "\uff52", "\uff53", "\uff54",
            "\uff55", "\uff56", "\uff57", "\uff58", "\uff59",
            "\uff5a", "\uff41", "\uff42", "\uff43", "\uff44",
            "\uff45", "\uff46", "\uff47", "\uff48", "\uff49",
            "\uff4a", "\uff4b", "\uff4c", "\uff4d", "\uff4e",
            "\uff4f", "\uff50", "\uff51", "\uff52", "\uff53",
            "\uff54", "\uff55", "\uff56", "\uff57", "\uff58",
            "\uff59", "\uff5a", "\uff10", "\uff11", "\uff12",
            "\uff13", "\uff14", "\uff15", "\uff16", "\uff17",
            "\uff18", "\uff19"
    };

    /**
     * Style 2, with only 52 entries and letters only: 0-25 for lowercase, 26-51 for uppercase.
     * SelectFancyFonts skips the digit loop for it, so index 52 is never read.
     */
    static String[] ThirdFont = {
            "\u03B1", "\u0432", "\u00A2", "\u2202", "\u0454",
            "\u04FB", "g", "\u043D", "\u03B9", "\u05E0",
            "\u043A", "\u2113", "\u043C", "\u0438","\u03C3",
            "\u03C1", "q", "\u044F", "\u0455", "\u0442",
            "\u03C5", "\u03BD", "\u03C9", "\u03C7", "\u0443",
            "z", "\u03B1", "\u0412", "\u00A2", "\u2202",
            "\u0404", "\u04FA", "G", "\u041D", "\u0399",
            "\u029D", "\u041A", "\u2113", "\u041C", "\u0418",
            "\u03C3", "\u03C1", "q", "\u042F", "\u0405",
            "\u0422", "\u03C5", "\u03BD", "\u03C9", "\u03A7",
            "\u0423", "Z"

    };

    /**
     * Style 3, in the 52-entry letter layout. Some entries are surrogate pairs, so one mapped
     * character can become a two-char string.
     */
    static String[] FourFont = {
            "\uD83C\uDD70", "\uD83C\uDD71", "\uD83C\uDF49", "\uD83D\uDC4C", "\uD83D\uDCE7",
            "\uD83C\uDF8F", "\u2761", "\u2653", "\uD83D\uDCCD", "\uD83C\uDFB7",
            "\uD83C\uDF8B", "\uD83D\uDC62", "\u264F", "\u264C", "\u2B55",
            "\uD83C\uDD7F", "\uD83C\uDF73", "\u00AE", "\u26A1", "\uD83C\uDF34",
            "\u26CE", "\u2648", "\uD83D\uDC50", "\u274C", "\uD83C\uDF31",
            "\uD83C\uDF43", "\uD83C\uDD70", "\uD83C\uDD71", "\uD83C\uDF49", "\uD83D\uDC4C",
            "\uD83D\uDCE7", "\uD83C\uDF8F", "\u2761", "\u2653", "\uD83D\uDCCD",
            "\uD83C\uDFB7", "\uD83C\uDF8B", "\uD83D\uDC62", "\u264F", "\u264C",
            "\u2B55", "\uD83C\uDD7F", "\uD83C\uDF73", "\u00AE", "\u26A1",
            "\uD83C\uDF34", "\u26CE", "\u2648", "\uD83D\uDC50", "\u274C",
            "\uD83C\uDF31", "\uD83C\uDF43"

    };

    /**
     * Style 4, with 52 entries in the lowercase-then-uppercase layout.
     */
    static String[] FiveFont = {
            "\u0394", "\u03B2", "\u03C2", "\u2202", "\u03A3",
            "\u0492", "\u0262", "\u043D", "\u03CA", "\u0458",
            "\u03BA", "\u0142", "\u046B", "\u03B7", "\u03A9",
            "\u048F", "\u03C6", "\u0393", "\u03B4", "\u03C4",
            "\u03CB", "\u2207", "\u0428", "\u03C7", "\u03A8",
            "Z", "\u0394", "\u03B2", "\u03C2", "\u2202",
            "\u03A3", "\u0492", "\u0262", "\u0397", "\u03AA",
            "\u0408", "\u039A", "\u0141", "\u046B", "\u0438",
            "\u03A9", "\u048F", "\u03C6", "\u03B3", "\u0218",
            "\u03A4", "\u03C5", "\u2207", "\u0428", "\u04FE",
            "\u03A8", "\u046F"
    };

    /**
     * Style 5, with 52 entries, several of which are the plain ASCII letter itself, so those
     * characters come out unchanged.
     */
    static String[] SixFont = {
            "\u03B1", "\u0432", "c", "d", "e",
            "\u0493", "g", "\u043D", "\u03B9", "j",
            "\u0138", "l", "\u043C", "n", "o",
            "p", "q", "r", "\u0455", "\u0442",
            "\u03C5", "v", "\u03C9", "\u0445", "y",
            "z", "\u03B1", "\u0432", "c", "d",
            "e", "\u0493", "g", "\u043D", "\u03B9",
            "j", "\u0138", "l", "\u043C", "n",
            "o", "p", "q", "r", "\u0455",
            "\u0442", "\u03C5", "v", "\u03C9", "\u0445",
            "y", "z"
    };

    /**
     * Style 6, with 52 entries: the lowercase half, then the uppercase half.
     */
    static String[] SevenFont = {
            "\u0105", "\u10EA", "\u00A2", "\u0256", "\u025B",
            "\u0284", "\u0260", "\u0267", "\u0131", "\u029D",
            "\u04A1", "l", "\u0271", "\u014B", "\u01A1",
            "\u2118", "\u0566", "\u03B3", "\u0282", "\u026C",
            "\u0173", "\u06F7", "\u0449", "\u04B3", "\u10E7",
            "\u0291", "\u0105", "\u10EA", "\u00A2", "\u0256",
            "\u025B", "\u0284", "\u0260", "\u0267", "\u0131",
            "\u029D", "\u04A1", "\u03B9", "\u0271", "\u014B",
            "\u01A1", "\u2118", "\u0566", "\u03B3", "\u0282",
            "\u026C", "\u0173", "\u06F7", "\u0449", "\u04B3",
            "\u10E7", "\u0291"
    };

    /**
     * Style 7, with 52 entries. The uppercase half repeats the lowercase half exactly, so 'a' and
     * 'A' map to the same string.
     */
    static String[] EighFont = {
            "\u249C", "\u249D", "\u249E", "\u249F", "\u24A0",
            "\u24A1", "\u24A2", "\u24A3", "\u24A4",
            "\u24A5", "\u24A6", "\u24A7", "\u24A8",
            "\u24A9", "\u24AA", "\u24AB", "\u24AC",
            "\u24AD", "\u24AE", "\u24AF", "\u24B0",
            "\u24B1", "\u24B2", "\u24B3", "\u24B4",
            "\u24B5", "\u249C", "\u249D", "\u249E",
            "\u249F", "\u24A0", "\u24A1", "\u24A2",
            "\u24A3", "\u24A4", "\u24A5", "\u24A6",
            "\u24A7", "\u24A8", "\u24A9", "\u24AA",
            "\u24AB", "\u24AC", "\u24AD", "\u24AE",
            "\u24AF", "\u24B0", "\u24B1", "\u24B2",
            "\u24B3", "\u24B4", "\u24B5"
    };

    /**
     * Style 8. The row widths vary, but the count is still 26 lowercase plus 26 uppercase, 52 in
     * all.
     */
    static String[] NineFont = {
            "\u0250", "q", "\u0254", "p", "\u0259",
            "\u025F", "\u0411", "\u0265", "\u0131", "\u027E",
            "\u029E", "l", "\u026F", "u", "o",
            "d", "b", "\u0279", "s", "\u0287", "n",
            "\u028C", "\u028D", "x", "\u028E", "z",
            "\u0250", "q", "\u0254", "p", "\u0259",
            "\u025F", "\u0411", "\u0265", "\u0131", "\u027E",
            "\u029E", "l", "\u026F", "u", "o",
            "d", "b", "\u0279", "s", "\u0287",
            "n", "\u028C", "\u028D", "x", "\u028E",
            "z"
    };

    /**
     * Style 9, the last index filled by a single addFont call on an empty list; it has 52 entries.
     */
    static String[] TenFont = {
            "\u0466", "\u266D", "\u00A2", "\u2202", "\u212E",
            "\u0192", "\u210A", "\u210C", "\u0457", "\u029D",
            "\u043A", "\u2113", "\u043C", "\u03B7", "\u25CE",
            "\u2118", "\u24E0", "\u0491", "\uFE69", "\u2020",
            "\u028A", "\u1E7D", "\u1E98", "\u04FD", "\u00A5",
            "\u1E95", "\u0466", "\u266D", "\u00A2", "\u2202",
            "\u212E", "\u0192", "\u210A", "\u210C", "\u0457",
            "\u029D", "\u043A", "\u2113", "\u043C", "\u03B7",
            "\u25CE", "\u2118", "\u24E0", "\u0491", "\uFE69",
            "\u2020", "\u028A", "\u1E7D", "\u1E98", "\u04FD",
            "\u00A5", "\u1E95"
    };

    /**
     * Replaces the shared static map rather than a per-instance one, so building a second instance
     * discards whatever mapping an earlier selection produced.
     */
    public FancyFont() {
        myValues = new HashMap<>();
    }

    /**
     * The fixed append order sets each table's index: FirstFont is 0 through TenFont at 9 when
     * stringarr starts empty. Nothing checks for an earlier call.
     */
    public static void addFont() {

        stringarr.add(FirstFont);
        stringarr.add(SecondFont);
        stringarr.add(ThirdFont);
        stringarr.add(FourFont);
        stringarr.add(FiveFont);
        stringarr.add(SixFont);
        stringarr.add(SevenFont);
        stringarr.add(EighFont);
        stringarr.add(NineFont);
        stringarr.add(TenFont);
    }

    /**
     * Rebuilds myValues for style selectedFont, taking values from the table in order through the
     * counter temp. For example, with selectedFont 2 and 'B' (66), the lowercase loop has already
     * moved temp to 26, so 66 gets ThirdFont[27]. An out-of-range index throws inside the try, is
     * swallowed, and leaves myValues empty because it was cleared first.
     */
    public void SelectFancyFonts(int selectedFont) {
        // Clearing before the try means a failed selection never leaves the previous style's
        // entries mixed in. This line throws if no instance has created myValues yet.
        myValues.clear();
        try {
            // False only if the public field has been set to null; an empty list instead throws at
            // get, and the catch absorbs it.
            if (stringarr != null) {

                String[] selectedFontArr = stringarr.get(selectedFont);
                int temp = 0;
                // temp runs from 0 to 25 here and carries on from 26 in the next loop, so the two
                // loops must stay in this order.
                for (int i = 97; i <= 122; i++)   // for a to z
                {
                    myValues.put(i, selectedFontArr[temp]);
                    temp++;
                }

                for (int i = 65; i <= 90; i++)      // for A to Z
                {
                    myValues.put(i, selectedFontArr[temp]);
                    temp++;
                }
                // Only tables 0 and 1 have the extra ten digit entries; the others end at index
                // 51, so for them digits get no key and stay unmapped.
                if (selectedFont == 0 || selectedFont == 1) {
                    for (int i = 48; i <= 57; i++)   // for 0 to 9
                    {
                        myValues.put(i, selectedFontArr[temp]);
                        temp++;
                    }
                }


            }

        } catch (Exception e) {
        }
    }

}
