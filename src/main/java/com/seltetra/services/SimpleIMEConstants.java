package com.seltetra.services;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.inputmethodservice.InputMethodService;

import androidx.core.content.ContextCompat;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import my.photo.picture.keyboard.keyboard.theme.R;

/**
 * Base of {@link SimpleIME}: the keyboard layout of each kind for each language, indexed by
 * {@code Utils.CurrentLang}, and the key background drawables the themes are built from.
 * Each language has its own letter rows; Korean keeps the English letter codes under its jamo
 * labels, as SimpleIME composes the two-set input from them.
 */
public class SimpleIMEConstants extends InputMethodService {
    /** Languages of {@code R.array.lan_arrays} the layout arrays cover. */
    public static final int LANGUAGE_COUNT = 80;

    /** Kinds of layout a language has: its letters, its capitals, and either under a number row. */
    static final int LETTERS = 0, CAPITALS = 1, NUMBER_ROW = 2;

    static final int[] AZERTY = {R.xml.azerty_default_querty, R.xml.caps_azerty_default_querty, R.xml.numazerty_default_querty, R.xml.numcaps_azerty_default_querty};
    static final int[] QWERTZ = {R.xml.qwertz_default_querty, R.xml.caps_qwertz_default_querty, R.xml.numqwertz_default_querty, R.xml.numcaps_qwertz_default_querty};
    static final int[] ARABIC = {R.xml.ar_default_querty, R.xml.ar_default_querty, R.xml.numar_default_querty, R.xml.numar_default_querty};
    static final int[] BULGARIAN = {R.xml.bg_default_querty, R.xml.caps_bg_default_querty, R.xml.numbg_default_querty, R.xml.numcaps_bg_default_querty};
    static final int[] CATALAN = {R.xml.ca_default_querty, R.xml.caps_ca_default_querty, R.xml.numca_default_querty, R.xml.numcaps_ca_default_querty};
    static final int[] CROATIAN = {R.xml.hr_default_querty, R.xml.caps_hr_default_querty, R.xml.numhr_default_querty, R.xml.numcaps_hr_default_querty};
    static final int[] CZECH = {R.xml.cs_default_querty, R.xml.caps_cs_default_querty, R.xml.numcs_default_querty, R.xml.numcaps_cs_default_querty};
    static final int[] DANISH = {R.xml.da_default_querty, R.xml.caps_da_default_querty, R.xml.numda_default_querty, R.xml.numcaps_da_default_querty};
    static final int[] DUTCH = {R.xml.nl_default_querty, R.xml.caps_nl_default_querty, R.xml.numnl_default_querty, R.xml.numcaps_nl_default_querty};
    static final int[] FRENCH = {R.xml.fr_default_querty, R.xml.caps_fr_default_querty, R.xml.numfr_default_querty, R.xml.numcaps_fr_default_querty};
    static final int[] FINNISH_SWEDISH = {R.xml.fi_default_querty, R.xml.caps_fi_default_querty, R.xml.numfi_default_querty, R.xml.numcaps_fi_default_querty};
    static final int[] GEORGIAN = {R.xml.ka_default_querty, R.xml.ka_default_querty, R.xml.numka_default_querty, R.xml.numka_default_querty};
    static final int[] GERMAN = {R.xml.de_default_querty, R.xml.caps_de_default_querty, R.xml.numde_default_querty, R.xml.numcaps_de_default_querty};
    static final int[] GREEK = {R.xml.el_default_querty, R.xml.caps_el_default_querty, R.xml.numel_default_querty, R.xml.numcaps_el_default_querty};
    static final int[] HEBREW = {R.xml.he_default_querty, R.xml.he_default_querty, R.xml.numhe_default_querty, R.xml.numhe_default_querty};
    static final int[] HINDI = {R.xml.hi_default_querty, R.xml.hi_default_querty, R.xml.numhi_default_querty, R.xml.numhi_default_querty};
    static final int[] HUNGARIAN = {R.xml.hu_default_querty, R.xml.caps_hu_default_querty, R.xml.numhu_default_querty, R.xml.numcaps_hu_default_querty};
    static final int[] ITALIAN = {R.xml.it_default_querty, R.xml.caps_it_default_querty, R.xml.numit_default_querty, R.xml.numcaps_it_default_querty};
    static final int[] JAPANESE = {R.xml.ja_default_querty, R.xml.ja_default_querty, R.xml.numja_default_querty, R.xml.numja_default_querty};
    static final int[] KOREAN = {R.xml.ko_default_querty, R.xml.caps_ko_default_querty, R.xml.numko_default_querty, R.xml.numcaps_ko_default_querty};
    static final int[] KOREAN_JAMO = {R.xml.ko_jamo_default_querty, R.xml.caps_ko_jamo_default_querty, R.xml.numko_jamo_default_querty, R.xml.numcaps_ko_jamo_default_querty};
    static final int[] LITHUANIAN = {R.xml.lt_default_querty, R.xml.caps_lt_default_querty, R.xml.numlt_default_querty, R.xml.numcaps_lt_default_querty};
    static final int[] NORWEGIAN = {R.xml.nb_default_querty, R.xml.caps_nb_default_querty, R.xml.numnb_default_querty, R.xml.numcaps_nb_default_querty};
    static final int[] PERSIAN = {R.xml.fa_default_querty, R.xml.fa_default_querty, R.xml.numfa_default_querty, R.xml.numfa_default_querty};
    static final int[] POLISH = {R.xml.pl_default_querty, R.xml.caps_pl_default_querty, R.xml.numpl_default_querty, R.xml.numcaps_pl_default_querty};
    static final int[] PORTUGUESE = {R.xml.pt_default_querty, R.xml.caps_pt_default_querty, R.xml.numpt_default_querty, R.xml.numcaps_pt_default_querty};
    static final int[] ROMANIAN = {R.xml.ro_default_querty, R.xml.caps_ro_default_querty, R.xml.numro_default_querty, R.xml.numcaps_ro_default_querty};
    static final int[] RUSSIAN = {R.xml.ru_default_querty, R.xml.caps_ru_default_querty, R.xml.numru_default_querty, R.xml.numcaps_ru_default_querty};
    static final int[] SERBIAN = {R.xml.sr_default_querty, R.xml.caps_sr_default_querty, R.xml.numsr_default_querty, R.xml.numcaps_sr_default_querty};
    static final int[] SPANISH = {R.xml.es_default_querty, R.xml.caps_es_default_querty, R.xml.numes_default_querty, R.xml.numcaps_es_default_querty};
    static final int[] SLOVAK = {R.xml.sk_default_querty, R.xml.caps_sk_default_querty, R.xml.numsk_default_querty, R.xml.numcaps_sk_default_querty};
    static final int[] TAGALOG = {R.xml.tl_default_querty, R.xml.caps_tl_default_querty, R.xml.numtl_default_querty, R.xml.numcaps_tl_default_querty};
    static final int[] THAI = {R.xml.th_default_querty, R.xml.th_default_querty, R.xml.numth_default_querty, R.xml.numth_default_querty};
    static final int[] TURKISH = {R.xml.tr_default_querty, R.xml.caps_tr_default_querty, R.xml.numtr_default_querty, R.xml.numcaps_tr_default_querty};
    static final int[] TURKISH_F = {R.xml.tr_f_default_querty, R.xml.caps_tr_f_default_querty, R.xml.numtr_f_default_querty, R.xml.numcaps_tr_f_default_querty};
    static final int[] UKRAINIAN = {R.xml.uk_default_querty, R.xml.caps_uk_default_querty, R.xml.numuk_default_querty, R.xml.numcaps_uk_default_querty};
    static final int[] URDU = {R.xml.ur_default_querty, R.xml.ur_default_querty, R.xml.numur_default_querty, R.xml.numur_default_querty};
    static final int[] VIETNAMESE = {R.xml.vi_default_querty, R.xml.caps_vi_default_querty, R.xml.numvi_default_querty, R.xml.numcaps_vi_default_querty};
    static final int[] CANGJIE = {R.xml.zh_cangjie_default_querty, R.xml.zh_cangjie_default_querty, R.xml.numzh_cangjie_default_querty, R.xml.numzh_cangjie_default_querty};
    static final int[] ZHUYIN = {R.xml.zh_zhuyin_default_querty, R.xml.zh_zhuyin_default_querty, R.xml.numzh_zhuyin_default_querty, R.xml.numzh_zhuyin_default_querty};
    static final int[] BELARUSIAN = {R.xml.be_default_querty, R.xml.caps_be_default_querty, R.xml.numbe_default_querty, R.xml.numcaps_be_default_querty};
    static final int[] ESTONIAN = {R.xml.et_default_querty, R.xml.caps_et_default_querty, R.xml.numet_default_querty, R.xml.numcaps_et_default_querty};
    static final int[] ICELANDIC = {R.xml.is_default_querty, R.xml.caps_is_default_querty, R.xml.numis_default_querty, R.xml.numcaps_is_default_querty};
    static final int[] KYRGYZ = {R.xml.ky_default_querty, R.xml.caps_ky_default_querty, R.xml.numky_default_querty, R.xml.numcaps_ky_default_querty};
    static final int[] LATVIAN = {R.xml.lv_default_querty, R.xml.caps_lv_default_querty, R.xml.numlv_default_querty, R.xml.numcaps_lv_default_querty};
    static final int[] MACEDONIAN = {R.xml.mk_default_querty, R.xml.caps_mk_default_querty, R.xml.nummk_default_querty, R.xml.numcaps_mk_default_querty};
    static final int[] BANGLA = {R.xml.bn_default_querty, R.xml.bn_default_querty, R.xml.numbn_default_querty, R.xml.numbn_default_querty};

    /**
     * The layouts of the languages of the list LanguagesListActivity builds, in its order. null keeps
     * the table's English layout: English itself, the Indic entries (they type English letters that
     * are transliterated), Malay, Indonesian and Swahili (written in the English letters).
     */
    static final int[][] LANGUAGE_LAYOUTS = {
            null, AZERTY, QWERTZ, ARABIC, ARABIC, BULGARIAN, CATALAN, CROATIAN, CZECH, DANISH, // 0 English .. 9 Danish
            DUTCH, AZERTY, FRENCH, FINNISH_SWEDISH, GEORGIAN, GERMAN, GREEK, null, HEBREW, HINDI, // 10 Dutch, 11 Belgian (AZERTY) .. 19 Hindi
            null, null, null, null, null, null, null, null, null, null, // 20-29 Indic
            HUNGARIAN, ITALIAN, JAPANESE, null, KOREAN, KOREAN_JAMO, LITHUANIAN, null, null, NORWEGIAN, // 30 Hungarian .. 39 Norwegian
            PERSIAN, POLISH, PORTUGUESE, PORTUGUESE, ROMANIAN, RUSSIAN, null, SERBIAN, null, SPANISH, // 40 Persian .. 49 Spanish
            SPANISH, SPANISH, SLOVAK, FINNISH_SWEDISH, TAGALOG, THAI, TURKISH, TURKISH_F, UKRAINIAN, URDU, // 50 Spanish (Colombia) .. 59 Urdu
            VIETNAMESE, VIETNAMESE, CANGJIE, ZHUYIN, CANGJIE, BELARUSIAN, ESTONIAN, ICELANDIC, KYRGYZ, LATVIAN, // 60 Vietnamese .. 69 Latvian
            MACEDONIAN, BANGLA, null, null // 70 Macedonian .. 73 Swahili
    };

    public static int[] defaultquerty = forEveryLanguage(R.xml.eng_default_querty, LETTERS, true);
    public static int[] defaultquerty1 = forEveryLanguage(R.xml.numeng_default_querty, LETTERS | NUMBER_ROW, true);
    public static int[] default3keyquerty = forEveryLanguage(R.xml.eng_default_querty3key, LETTERS, false);
    public static int[] layout3simple = forEveryLanguage(R.xml.eng_gap_default_querty, LETTERS, true);
    public static int[] layout4simple = forEveryLanguage(R.xml.eng_right_default_querty, LETTERS, true);
    public static int[] layout5simple = forEveryLanguage(R.xml.eng_left_default_querty, LETTERS, true);
    public static int[] numlayout3simple = forEveryLanguage(R.xml.numeng_gap_default_querty, LETTERS | NUMBER_ROW, true);
    public static int[] numlayout4simple = forEveryLanguage(R.xml.numeng_right_default_querty, LETTERS | NUMBER_ROW, true);
    public static int[] numlayout5simple = forEveryLanguage(R.xml.numeng_left_default_querty, LETTERS | NUMBER_ROW, true);
    public static int[] capsquerty = forEveryLanguage(R.xml.caps_eng_default_querty, CAPITALS, true);
    public static int[] capsquerty1 = forEveryLanguage(R.xml.numcaps_eng_default_querty, CAPITALS | NUMBER_ROW, true);
    public static int[] capsOnquerty = forEveryLanguage(R.xml.capson_eng_default_querty, CAPITALS, true);
    public static int[] capsOnquerty1 = forEveryLanguage(R.xml.numcapson_eng_default_querty, CAPITALS | NUMBER_ROW, true);
    public static int[] caps3key = forEveryLanguage(R.xml.caps_eng_default_querty3key, CAPITALS, false);
    public static int[] capsOn3key = forEveryLanguage(R.xml.capson_eng_default_querty3key, CAPITALS, false);
    public static int[] capslayout3 = forEveryLanguage(R.xml.caps_eng_gap_default_querty, CAPITALS, true);
    public static int[] capslayout4 = forEveryLanguage(R.xml.caps_eng_right_default_querty, CAPITALS, true);
    public static int[] capslayout5 = forEveryLanguage(R.xml.caps_eng_left_default_querty, CAPITALS, true);
    public static int[] capsonlayout3 = forEveryLanguage(R.xml.capson_eng_gap_default_querty, CAPITALS, true);
    public static int[] capsonlayout4 = forEveryLanguage(R.xml.capson_eng_right_default_querty, CAPITALS, true);
    public static int[] capsonlayout5 = forEveryLanguage(R.xml.capson_eng_left_default_querty, CAPITALS, true);
    public static int[] numcapslayout3 = forEveryLanguage(R.xml.numcaps_eng_gap_default_querty, CAPITALS | NUMBER_ROW, true);
    public static int[] numcapslayout4 = forEveryLanguage(R.xml.numcaps_eng_right_default_querty, CAPITALS | NUMBER_ROW, true);
    public static int[] numcapslayout5 = forEveryLanguage(R.xml.numcaps_eng_left_default_querty, CAPITALS | NUMBER_ROW, true);
    public static int[] numcapsonlayout3 = forEveryLanguage(R.xml.numcapson_eng_gap_default_querty, CAPITALS | NUMBER_ROW, true);
    public static int[] numcapsonlayout4 = forEveryLanguage(R.xml.numcapson_eng_right_default_querty, CAPITALS | NUMBER_ROW, true);
    public static int[] numcapsonlayout5 = forEveryLanguage(R.xml.numcapson_eng_left_default_querty, CAPITALS | NUMBER_ROW, true);

    /**
     * The table of one layout kind: each language's own layout, or englishLayout. MyKeyBoard sizes
     * languages 31, 51 and 58 for five rows in every style but the 3-key one (fiveRowStyle), so
     * there they take their layout with the number row.
     */
    static int[] forEveryLanguage(int englishLayout, int kind, boolean fiveRowStyle) {
        int[] layouts = new int[LANGUAGE_COUNT];
        for (int i = 0; i < LANGUAGE_COUNT; i++) {
            int[] own = i < LANGUAGE_LAYOUTS.length ? LANGUAGE_LAYOUTS[i] : null;
            boolean fiveRows = fiveRowStyle && (i == 31 || i == 51 || i == 58);
            layouts[i] = own == null ? englishLayout : own[fiveRows ? kind | NUMBER_ROW : kind];
        }
        return layouts;
    }

    public Drawable getDrawableValue(int drawableId) {
        return ContextCompat.getDrawable(this, drawableId);
    }

    /**
     * The key image a DIY theme saved at {@code path}, stretched as a nine-patch; the app's own
     * drawable {@code defaultIds[0]} when there is no such file.
     */
    public NinePatchDrawable getDrawableFromNinePatchImage(String path, int[] defaultIds) {
        Bitmap bitmap = path == null || path.isEmpty() ? null : BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return asNinePatch(getDrawableValue(defaultIds[0]), getResources());
        }
        return ninePatchOf(getResources(), bitmap);
    }

    /**
     * The drawable {@code name} of the installed theme package {@code themePackage}, read through
     * its {@code resources}; the app's own drawable {@code defaultIds[0]} when the theme lacks it.
     */
    public NinePatchDrawable getNinePatchDrawable(Resources resources, String name, String themePackage, int[] defaultIds) {
        int id = resources.getIdentifier(name, "drawable", themePackage);
        Drawable drawable = id != 0 ? resources.getDrawable(id, null) : getDrawableValue(defaultIds[0]);
        return asNinePatch(drawable, id != 0 ? resources : getResources());
    }

    static NinePatchDrawable asNinePatch(Drawable drawable, Resources resources) {
        if (drawable instanceof NinePatchDrawable) {
            return (NinePatchDrawable) drawable;
        }
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return ninePatchOf(resources, bitmap);
    }

    /** A nine-patch that stretches the middle of the bitmap in both directions. */
    static NinePatchDrawable ninePatchOf(Resources resources, Bitmap bitmap) {
        byte[] chunk = bitmap.getNinePatchChunk();
        if (chunk == null || !NinePatch.isNinePatchChunk(chunk)) {
            int w = bitmap.getWidth(), h = bitmap.getHeight();
            ByteBuffer buffer = ByteBuffer.allocate(32 + 4 * 4 + 4 * 9).order(ByteOrder.nativeOrder());
            buffer.put((byte) 1).put((byte) 2).put((byte) 2).put((byte) 9);
            buffer.putInt(0).putInt(0);
            buffer.putInt(0).putInt(0).putInt(0).putInt(0);
            buffer.putInt(0);
            buffer.putInt(w / 3).putInt(Math.max(w / 3 + 1, 2 * w / 3));
            buffer.putInt(h / 3).putInt(Math.max(h / 3 + 1, 2 * h / 3));
            for (int i = 0; i < 9; i++) {
                buffer.putInt(1);
            }
            chunk = buffer.array();
        }
        return new NinePatchDrawable(resources, bitmap, chunk, new Rect(), null);
    }
}
