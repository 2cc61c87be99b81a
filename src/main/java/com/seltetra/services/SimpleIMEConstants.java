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
import java.util.Arrays;

import my.photo.picture.keyboard.keyboard.theme.R;

/**
 * Base of {@link SimpleIME}: the keyboard layout of each kind for each language, indexed by
 * {@code Utils.CurrentLang}, and the key background drawables the themes are built from.
 * Every language uses the English letter rows; the Korean two-set input is composed from them
 * in SimpleIME.
 */
public class SimpleIMEConstants extends InputMethodService {
    /** Languages of {@code R.array.lan_arrays} the layout arrays cover. */
    public static final int LANGUAGE_COUNT = 80;

    public static int[] defaultquerty = forEveryLanguage(R.xml.eng_default_querty);
    public static int[] defaultquerty1 = forEveryLanguage(R.xml.numeng_default_querty);
    public static int[] default3keyquerty = forEveryLanguage(R.xml.eng_default_querty3key);
    public static int[] layout3simple = forEveryLanguage(R.xml.eng_gap_default_querty);
    public static int[] layout4simple = forEveryLanguage(R.xml.eng_right_default_querty);
    public static int[] layout5simple = forEveryLanguage(R.xml.eng_left_default_querty);
    public static int[] numlayout3simple = forEveryLanguage(R.xml.numeng_gap_default_querty);
    public static int[] numlayout4simple = forEveryLanguage(R.xml.numeng_right_default_querty);
    public static int[] numlayout5simple = forEveryLanguage(R.xml.numeng_left_default_querty);
    public static int[] capsquerty = forEveryLanguage(R.xml.caps_eng_default_querty);
    public static int[] capsquerty1 = forEveryLanguage(R.xml.numcaps_eng_default_querty);
    public static int[] capsOnquerty = forEveryLanguage(R.xml.capson_eng_default_querty);
    public static int[] capsOnquerty1 = forEveryLanguage(R.xml.numcapson_eng_default_querty);
    public static int[] caps3key = forEveryLanguage(R.xml.caps_eng_default_querty3key);
    public static int[] capsOn3key = forEveryLanguage(R.xml.capson_eng_default_querty3key);
    public static int[] capslayout3 = forEveryLanguage(R.xml.caps_eng_gap_default_querty);
    public static int[] capslayout4 = forEveryLanguage(R.xml.caps_eng_right_default_querty);
    public static int[] capslayout5 = forEveryLanguage(R.xml.caps_eng_left_default_querty);
    public static int[] capsonlayout3 = forEveryLanguage(R.xml.capson_eng_gap_default_querty);
    public static int[] capsonlayout4 = forEveryLanguage(R.xml.capson_eng_right_default_querty);
    public static int[] capsonlayout5 = forEveryLanguage(R.xml.capson_eng_left_default_querty);
    public static int[] numcapslayout3 = forEveryLanguage(R.xml.numcaps_eng_gap_default_querty);
    public static int[] numcapslayout4 = forEveryLanguage(R.xml.numcaps_eng_right_default_querty);
    public static int[] numcapslayout5 = forEveryLanguage(R.xml.numcaps_eng_left_default_querty);
    public static int[] numcapsonlayout3 = forEveryLanguage(R.xml.numcapson_eng_gap_default_querty);
    public static int[] numcapsonlayout4 = forEveryLanguage(R.xml.numcapson_eng_right_default_querty);
    public static int[] numcapsonlayout5 = forEveryLanguage(R.xml.numcapson_eng_left_default_querty);

    static int[] forEveryLanguage(int layoutId) {
        int[] layouts = new int[LANGUAGE_COUNT];
        Arrays.fill(layouts, layoutId);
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
