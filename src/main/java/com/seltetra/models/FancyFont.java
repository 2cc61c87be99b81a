/*
 * Maps Latin letters, and for one style the digits too, to replacement strings held in parallel
 * tables. addFont fills stringarr with a null slot followed by ten tables.
 * SelectFancyFonts(position) then rebuilds the shared myValues map from the table at that
 * position, keyed by character code. Each table lists 26 lowercase replacements followed by 26
 * uppercase ones, and FirstFont and SecondFont carry 10 digit entries after those. FancyFontList
 * holds the display labels, and its 11 entries match the 11 slots addFont adds. stringarr and
 * myValues are static, so every instance shares them.
 */
package com.seltetra.models;

import android.annotation.SuppressLint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Lint's UseSparseArrays hint is suppressed because myValues is a HashMap with Integer keys.
 */
@SuppressLint({"UseSparseArrays"})
public class FancyFont {
    // The letter tables share one layout: indices 0-25 replace 'a' to 'z' and 26-51 replace 'A' to
    // 'Z'. Some tables repeat the same 26 strings for both cases.
    static String[] EighFont = {"\u249c", "\u249d", "\u249e", "\u249f", "\u24a0", "\u24a1", "\u24a2", "\u24a3",
            "\u24a4", "\u24a5", "\u24a6", "\u24a7", "\u24a8", "\u24a9", "\u24aa", "\u24ab", "\u24ac", "\u24ad",
            "\u24ae", "\u24af", "\u24b0", "\u24b1", "\u24b2", "\u24b3", "\u24b4", "\u24b5", "\u249c", "\u249d",
            "\u249e", "\u249f", "\u24a0", "\u24a1", "\u24a2", "\u24a3", "\u24a4", "\u24a5", "\u24a6", "\u24a7",
            "\u24a8", "\u24a9", "\u24aa", "\u24ab", "\u24ac", "\u24ad", "\u24ae", "\u24af", "\u24b0", "\u24b1",
            "\u24b2", "\u24b3", "\u24b4", "\u24b5"};
    // Holds 62 entries: the 52 letters plus 10 digit replacements at indices 52-61, which are read
    // when this table is selected at position 1.
    static String[] FirstFont = {"\u24d0", "\u24d1", "\u24d2", "\u24d3", "\u24d4", "\u24d5", "\u24d6", "\u24d7",
            "\u24d8", "\u24d9", "\u24da", "\u24db", "\u24dc", "\u24dd", "\u24de", "\u24df", "\u24e0", "\u24e1",
            "\u24e2", "\u24e3", "\u24e4", "\u24e5", "\u24e6", "\u24e7", "\u24e8", "\u24e9", "\u24d0", "\u24d1",
            "\u24d2", "\u24d3", "\u24d4", "\u24d5", "\u24d6", "\u24d7", "\u24d8", "\u24d9", "\u24da", "\u24db",
            "\u24dc", "\u24dd", "\u24de", "\u24df", "\u24e0", "\u24e1", "\u24e2", "\u24e3", "\u24e4", "\u24e5",
            "\u24e6", "\u24e7", "\u24e8", "\u24e9", "\u24ea", "\u2460", "\u2461", "\u2462", "\u2463", "\u2464",
            "\u2465", "\u2466", "\u2467", "\u2468"};
    static String[] FiveFont = {"\u0394", "\u03b2", "\u03c2", "\u2202", "\u03a3", "\u0492", "\u0262", "\u043d",
            "\u03ca", "\u0458", "\u03ba", "\u0142", "\u046b", "\u03b7", "\u03a9", "\u048f", "\u03c6", "\u0393",
            "\u03b4", "\u03c4", "\u03cb", "\u2207", "\u0428", "\u03c7", "\u03a8", "Z", "\u0394", "\u03b2", "\u03c2",
            "\u2202", "\u03a3", "\u0492", "\u0262", "\u0397", "\u03aa", "\u0408", "\u039a", "\u0141", "\u046b",
            "\u0438", "\u03a9", "\u048f", "\u03c6", "\u03b3", "\u0218", "\u03a4", "\u03c5", "\u2207", "\u0428",
            "\u04fe", "\u03a8", "\u046f"};
    public static String[] FancyFontList1 = {"Default",
            "\u24d2\u24d8\u24e1\u24d2\u24db\u24d4\u24e2 \u24d5\u24de\u24dd\u24e3",
            "\uff55-\uff4c\uff49\uff47\uff48\uff54 \uff46\uff4f\uff4e\uff54",
            "\u2113\u03c3\u03bd\u0454\u2113\u0443 \u0192\u03c3\u03b7\u0442",
            "\ud83d\udce7\u264f\u2b55\ud83c\udfb7\ud83d\udccd \ud83c\udf8f\u2b55\u264c\ud83c\udf34",
            "\u0492R\u0394IGHT H\u03a9US\u03a3 \u0492\u03a9\u03a0T", "co\u043cpac\u0442 \u0493on\u0442",
            "\u0282\u0449\u03b3\u03b3\u03b3\u0131\u03b9\u03b9 \u0284\u01a1\u014b\u026c",
            "\u249d\u24ad\u249c\u24ae\u24ae \u24a1\u24aa\u24a9\u24af", "nds\u0131p\u0259 po\u028du \u025fou\u0287",
            "\u1e98\u212e\u0457\u0491\u2202 \u0192\u25ce\u03b7\u2020"};
    // A growable copy of FancyFontList1, indexed the same way as stringarr once addFont has run.
    public static ArrayList<String> FancyFontList = new ArrayList(Arrays.asList(FancyFontList1));
    static String[] FourFont = {"\ud83c\udd70", "\ud83c\udd71", "\ud83c\udf49", "\ud83d\udc4c", "\ud83d\udce7",
            "\ud83c\udf8f", "\u2761", "\u2653", "\ud83d\udccd", "\ud83c\udfb7", "\ud83c\udf8b", "\ud83d\udc62",
            "\u264f", "\u264c", "\u2b55", "\ud83c\udd7f", "\ud83c\udf73", "\u00ae", "\u26a1", "\ud83c\udf34", "\u26ce",
            "\u2648", "\ud83d\udc50", "\u274c", "\ud83c\udf31", "\ud83c\udf43", "\ud83c\udd70", "\ud83c\udd71",
            "\ud83c\udf49", "\ud83d\udc4c", "\ud83d\udce7", "\ud83c\udf8f", "\u2761", "\u2653", "\ud83d\udccd",
            "\ud83c\udfb7", "\ud83c\udf8b", "\ud83d\udc62", "\u264f", "\u264c", "\u2b55", "\ud83c\udd7f",
            "\ud83c\udf73", "\u00ae", "\u26a1", "\ud83c\udf34", "\u26ce", "\u2648", "\ud83d\udc50", "\u274c",
            "\ud83c\udf31", "\ud83c\udf43"};
    // Null until a FancyFont is constructed. SelectFancyFonts clears it before its try block, so
    // calling that method before any instance exists throws NullPointerException.
    public static HashMap<Integer, String> myValues = null;
    static String[] NineFont = {"\u0250", "q", "\u0254", "p", "\u0259", "\u025f", "\u0411", "\u0265", "\u0131",
            "\u027e", "\u029e", "l", "\u026f", "u", "o", "d", "b", "\u0279", "s", "\u0287", "n", "\u028c", "\u028d",
            "x", "\u028e", "z", "\u0250", "q", "\u0254", "p", "\u0259", "\u025f", "\u0411", "\u0265", "\u0131",
            "\u027e", "\u029e", "l", "\u026f", "u", "o", "d", "b", "\u0279", "s", "\u0287", "n", "\u028c", "\u028d",
            "x", "\u028e", "z"};
    // Also 62 entries with digits at 52-61. SelectFancyFonts reads those indices only at positions
    // 0 and 1, so at position 2 they are not read.
    static String[] SecondFont = {"\uff41", "\uff42", "\uff43", "\uff44", "\uff45", "\uff46", "\uff47", "\uff48",
            "\uff49", "\uff4a", "\uff4b", "\uff4c", "\uff4d", "\uff4e", "\uff4f", "\uff50", "\uff51", "\uff52",
            "\uff53", "\uff54", "\uff55", "\uff56", "\uff57", "\uff58", "\uff59", "\uff5a", "\uff41", "\uff42",
            "\uff43", "\uff44", "\uff45", "\uff46", "\uff47", "\uff48", "\uff49", "\uff4a", "\uff4b", "\uff4c",
            "\uff4d", "\uff4e", "\uff4f", "\uff50", "\uff51", "\uff52", "\uff53", "\uff54", "\uff55", "\uff56",
            "\uff57", "\uff58", "\uff59", "\uff5a", "\uff10", "\uff11", "\uff12", "\uff13", "\uff14", "\uff15",
            "\uff16", "\uff17", "\uff18", "\uff19"};
    static String[] SevenFont = {"\u0105", "\u10ea", "\u00a2", "\u0256", "\u025b", "\u0284", "\u0260", "\u0267",
            "\u0131", "\u029d", "\u04a1", "l", "\u0271", "\u014b", "\u01a1", "\u2118", "\u0566", "\u03b3", "\u0282",
            "\u026c", "\u0173", "\u06f7", "\u0449", "\u04b3", "\u10e7", "\u0291", "\u0105", "\u10ea", "\u00a2",
            "\u0256", "\u025b", "\u0284", "\u0260", "\u0267", "\u0131", "\u029d", "\u04a1", "\u03b9", "\u0271",
            "\u014b", "\u01a1", "\u2118", "\u0566", "\u03b3", "\u0282", "\u026c", "\u0173", "\u06f7", "\u0449",
            "\u04b3", "\u10e7", "\u0291"};
    static String[] SixFont = {"\u03b1", "\u0432", "c", "d", "e", "\u0493", "g", "\u043d", "\u03b9", "j", "\u0138", "l",
            "\u043c", "n", "o", "p", "q", "r", "\u0455", "\u0442", "\u03c5", "v", "\u03c9", "\u0445", "y", "z",
            "\u03b1", "\u0432", "c", "d", "e", "\u0493", "g", "\u043d", "\u03b9", "j", "\u0138", "l", "\u043c", "n",
            "o", "p", "q", "r", "\u0455", "\u0442", "\u03c5", "v", "\u03c9", "\u0445", "y", "z"};
    // Filled only by addFont. Each call appends another 11 entries, so it must run exactly once
    // for positions to line up with the label list.
    public static ArrayList<String[]> stringarr = new ArrayList();
    static String[] TenFont = {"\u0466", "\u266d", "\u00a2", "\u2202", "\u212e", "\u0192", "\u210a", "\u210c", "\u0457",
            "\u029d", "\u043a", "\u2113", "\u043c", "\u03b7", "\u25ce", "\u2118", "\u24e0", "\u0491", "\ufe69",
            "\u2020", "\u028a", "\u1e7d", "\u1e98", "\u04fd", "\u00a5", "\u1e95", "\u0466", "\u266d", "\u00a2",
            "\u2202", "\u212e", "\u0192", "\u210a", "\u210c", "\u0457", "\u029d", "\u043a", "\u2113", "\u043c",
            "\u03b7", "\u25ce", "\u2118", "\u24e0", "\u0491", "\ufe69", "\u2020", "\u028a", "\u1e7d", "\u1e98",
            "\u04fd", "\u00a5", "\u1e95"};
    static String[] ThirdFont = {"\u03b1", "\u0432", "\u00a2", "\u2202", "\u0454", "\u04fb", "g", "\u043d", "\u03b9",
            "\u05e0", "\u043a", "\u2113", "\u043c", "\u0438", "\u03c3", "\u03c1", "q", "\u044f", "\u0455", "\u0442",
            "\u03c5", "\u03bd", "\u03c9", "\u03c7", "\u0443", "z", "\u03b1", "\u0412", "\u00a2", "\u2202", "\u0404",
            "\u04fa", "G", "\u041d", "\u0399", "\u029d", "\u041a", "\u2113", "\u041c", "\u0418", "\u03c3", "\u03c1",
            "q", "\u042f", "\u0405", "\u0422", "\u03c5", "\u03bd", "\u03c9", "\u03a7", "\u0423", "Z"};

    // Each construction replaces the shared static map, so a reference to the map from an earlier
    // instance stops receiving updates.
    public FancyFont() {
        myValues = new HashMap();
    }

    // Slot 0 is null, so the first label, "Default", maps to no table. Slots 1-10 hold the style
    // tables in the order listed.
    public static void addFont() {
        stringarr.add(null);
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

    // Rebuilds myValues for the chosen position, and any exception inside the try is swallowed.
    // Position 0 hits the null slot and leaves the map empty, and so does an out-of-range
    // position. A table that is too short keeps only the entries put before the failing index.
    public void SelectFancyFonts(int position) {
        int index;
        // 97 is 'a'. index keeps counting across all the loops, so letters and digits read
        // consecutive table entries.
        int charCode = 97;
        myValues.clear();
        try {
            if (stringarr != null) {
                String[] strArr = stringarr.get(position);
                index = 0;
                // 'a'..'z'
                while (charCode <= 122) {
                    // Example at position 1: key 97 ('a') gets FirstFont[0] and key 122 ('z') gets
                    // FirstFont[25].
                    myValues.put(Integer.valueOf(charCode), strArr[index]);
                    index++;
                    charCode++;
                }
                // 'A'..'Z'
                charCode = 65;
                while (charCode <= 90) {
                    myValues.put(Integer.valueOf(charCode), strArr[index]);
                    index++;
                    charCode++;
                }
                // At position 0 this check is never reached, because the null table throws first.
                // Only position 1 maps digits: key 48 ('0') gets strArr[52] and key 57 ('9') gets
                // strArr[61]. At every other position, digits have no entry in the map.
                if (position == 0 || position == 1) {
                    // '0'..'9'
                    charCode = 48;
                    while (charCode <= 57) {
                        myValues.put(Integer.valueOf(charCode), strArr[index]);
                        index++;
                        charCode++;
                    }
                }
            }
        } catch (Exception e) {
        }
    }
}
