/*
 * Keyboard whose rows are resized to fit a height passed in, optionally with a shorter top number
 * row. The constructor stores that height statically and calls refresh, which picks one key height
 * from the language code, the set flag and preferences, then has setKeyHeight restack every row.
 * mKeyHeight and keyboardHeight are static, so the latest keyboard built or refreshed sets them
 * for every instance.
 */
package com.seltetra.theme_keyboard.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.inputmethodservice.Keyboard;

import com.seltetra.utility.Utils;
import com.seltetra.theme_keyboard.preference.PreferenceKeys;
import com.seltetra.services.SimpleIME;

import java.util.List;

public class MyKeyBoard extends Keyboard {

    SharedPreferences prefs;
    public static int mKeyHeight;
    public static int keyboardHeight;
    int mVerticleGap, margin, set = 0;
    int par = 40;
    boolean isNumberRow = false;
    Context context;

    public MyKeyBoard(Context context, int xmlLayoutResId, int keyboardHeight, int set) {
        super(context, xmlLayoutResId);
        prefs = context.getSharedPreferences(PreferenceKeys.THEME_PREFS, Context.MODE_PRIVATE);
        this.set = set;
        MyKeyBoard.keyboardHeight = keyboardHeight;
        // The number row height is 16% of the keyboard, e.g. 800 px gives a par of 128.
        par = (MyKeyBoard.keyboardHeight * 16) / 100;
        refresh();
    }

    public void refresh() {
        // The number row only shows when flg_lang_change is 0 and SimpleIME.isNumPwd is false.
        if (prefs.getInt("flg_lang_change", 0) == 0 && !SimpleIME.isNumPwd) {
            try {
                isNumberRow = prefs.getBoolean("keynumber_on", false);
            } catch (Exception e) {
                isNumberRow = false;
            }
        } else {
            isNumberRow = false;
        }

        if (set == 0) {
            // For these codes the number row counts as a full fifth row, so par is not subtracted:
            // 800 px gives 160 with the number row and 200 without.
            if (Utils.CurrentLang == 39 || Utils.CurrentLang == 48 || Utils.CurrentLang == 44) {
                if (isNumberRow)
                    mKeyHeight = (keyboardHeight) / 5;
                else
                    mKeyHeight = (keyboardHeight) / 4;
            } else if (isNumberRow) {
                if (Utils.CurrentLang == 31 || Utils.CurrentLang == 51 || Utils.CurrentLang == 58) {
                    // par is reserved for the number row and the rest is split in five, e.g. (800
                    // - 128) / 5 = 134.
                    mKeyHeight = (keyboardHeight - par) / 5;
                } else {
                    mKeyHeight = (keyboardHeight - par) / 4;
                }
            } else {
                if (Utils.CurrentLang == 31 || Utils.CurrentLang == 51 || Utils.CurrentLang == 58) {
                    if (prefs.getBoolean("keynumberother_lang", true)) {
                        mKeyHeight = (keyboardHeight) / 4;
                    } else {
                        mKeyHeight = (keyboardHeight) / 5;
                    }
                } else {
                    mKeyHeight = (keyboardHeight) / 4;
                }
            }
        } else {
            if (isNumberRow)
                mKeyHeight = (keyboardHeight - par) / 4;
            else
                mKeyHeight = (keyboardHeight) / 4;
        }

        mVerticleGap = 0;
        setKeyHeight(mKeyHeight);
        getNearestKeys(0, 0);
    }

    @Override
    public int getHeight() {
        return keyboardHeight;
    }

    @Override
    protected void setKeyHeight(int height) {
        int previousY = 0;
        for (Key key : getKeys()) {
            key.height = height;

            // margin is a field holding the running top edge; each time a key's original y rises
            // above the previous row's y, it advances by one key height. previousY holds original
            // y values, so keys already moved do not affect the comparison.
            if (key.y != 0) {
                if (key.y - previousY > 0) {
                    if (key.label != null) {
                        margin = margin + (mKeyHeight + mVerticleGap);
                    } else {
                        margin = margin + (mKeyHeight + mVerticleGap);
                    }
                    previousY = key.y;
                }
                if (isNumberRow) {
                    // Pulls rows up by the difference between a full row and the number row, e.g.
                    // with a key height of 168 and par of 128, the second row goes to 168 - 40 =
                    // 128, right under the number row.
                    key.y = margin - (mKeyHeight - par);
                } else {
                    key.y = margin;
                }
            } else {
                // top row becomes the number row with its own height
                if (isNumberRow) {
                    // Top-row keys take the number row height par instead of the given height.
                    key.height = par;
                    previousY = key.y;
                    key.y = margin;
                }
            }
        }
        super.setKeyHeight(height);
    }

    @Override
    protected Key createKeyFromXml(Resources res, Row parent, int x, int y, XmlResourceParser parser) {
        return super.createKeyFromXml(res, parent, x, y, parser);
    }

    @Override
    public int[] getNearestKeys(int x, int y) {
        List<Key> keys = getKeys();
        Key[] arr = keys.toArray(new Key[keys.size()]);
        int index = 0;
        for (Keyboard.Key key : arr) {
            if (key.isInside(x, y)) {
                return new int[]{index};
            }
            index++;
        }
        return new int[]{};
    }
}
