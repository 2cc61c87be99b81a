/*
 * Extends the platform Keyboard so that it fills a given pixel height. After the XML layout loads,
 * refresh picks a per-row key height from the keyboard mode, Utils.CurrentLang and the number-row
 * preferences, and setKeyHeight then restacks every key's y at that height. With the number row
 * on, keys at y 0 become a shorter top row of numberRowHeight, and the rows below are shifted to
 * sit under it. keyboardHeight and mKeyHeight are static, so the last keyboard built sets them for
 * every instance.
 */
package com.seltetra.services;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.inputmethodservice.Keyboard;

import com.seltetra.utility.Utils;

import java.util.List;

import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;

public class MyKeyBoard extends Keyboard {

    public static int keyboardHeight;
    public static int mKeyHeight;
    /**
     * Running total of row tops. It starts at 0 and is advanced by setKeyHeight each time a new
     * row begins.
     */
    public int currentY;
    public int keyGap;
    public int keyboardMode;
    public Context context;
    /**
     * The 40 is replaced in the constructor by 16% of the keyboard height.
     */
    public int numberRowHeight = 40;


    public MyKeyBoard(Context context, int layoutTemplateResId, int keyboardHeight, int mode) {
        super(context, layoutTemplateResId);
        this.keyboardMode = mode;
        this.context = context;
        MyKeyBoard.keyboardHeight = keyboardHeight;
        // For example, a keyboardHeight of 500 gives a number row of 500 * 16 / 100 = 80.
        numberRowHeight = keyboardHeight * 16 / 100;
        // Must run after numberRowHeight is set, because both refresh and setKeyHeight read it.
        refresh();
    }

    @Override
    public
    Key createKeyFromXml(Resources res, Row parent, int x, int y, XmlResourceParser parser) {
        return super.createKeyFromXml(res, parent, x, y, parser);
    }

    public boolean numberKeysEnabled = false;

    @Override
    public int getHeight() {
        // Reports the requested height rather than a sum of the row heights.
        return keyboardHeight;
    }


    @Override
    public int[] getNearestKeys(int x, int y) {
        int[] nearest = new int[0];
        List<Key> list = this.getKeys();
        int i = 0;
        // i is the key's index in getKeys(), so the result indexes that list. Only the single key
        // that contains the point is returned, and a touch in a gap returns an empty array.
        for (Key key : list.toArray(new Keyboard.Key[list.size()])) {
            if (key.isInside(x, y)) {
                nearest = new int[1];
                nearest[0] = i;
                break;
            }
            i++;

        }
        return nearest;
    }

    public void refresh() {
        // The number row is allowed only when flg_lang_change is 0 and SimpleIME.isNumPwd is
        // false; otherwise numberKeysEnabled is forced off.
        if (PreferenceManager.getIntData(context, "flg_lang_change", 0) == 0&&!SimpleIME.isNumPwd) {
            try {
                numberKeysEnabled = PreferenceManager.getBooleanData(context, "keynumber_on", false);
            } catch (Exception exception) {
                numberKeysEnabled = false;
            }
        } else {
            numberKeysEnabled = false;
        }

        if (keyboardMode == 0) {
            // For these three CurrentLang values the full height is split into rows. For example,
            // 500 gives 125 per row for four rows, or 100 per row for five with the number row on.
            if (
                    Utils.CurrentLang == 39
                            ||
                    Utils.CurrentLang == 48
                            ||
                    Utils.CurrentLang == 44) {
                if (!numberKeysEnabled) {
                    mKeyHeight = keyboardHeight / 4;
                } else {
                    mKeyHeight = keyboardHeight / 5;
                }
            } else {
                // Here the number row's share is taken off first. For example, (500 - 80) / 4 =
                // 105, or (500 - 80) / 5 = 84 for the three languages with five rows.
                if (numberKeysEnabled) {
                    if (Utils.CurrentLang == 31 || Utils.CurrentLang == 51
                            || Utils.CurrentLang == 58
                    ) {
                        mKeyHeight = (keyboardHeight - numberRowHeight) / 5;
                    } else {
                        mKeyHeight = (keyboardHeight - numberRowHeight) / 4;
                    }
                } else {
                    if (Utils.CurrentLang == 31 || Utils.CurrentLang == 51
                            || Utils.CurrentLang == 58
                    ) {
                        // With "keynumberother_lang" on, which is the default, these languages use
                        // four rows; otherwise they use five.
                        if (PreferenceManager.getBooleanData(context, "keynumberother_lang", true)) {
                            mKeyHeight = keyboardHeight / 4;
                        } else {
                            mKeyHeight = keyboardHeight / 5;
                        }
                    } else {
                        mKeyHeight = keyboardHeight / 4;
                    }
                }
            }
        } else {
            // Any non-zero mode uses four rows, under a number row when that is enabled.
            if (numberKeysEnabled) {
                mKeyHeight = (keyboardHeight - numberRowHeight) / 4;
            } else {
                mKeyHeight = keyboardHeight / 4;
            }
        }

        // A zero gap makes rows touch; setKeyHeight adds keyGap between rows.
        keyGap = 0;

        setKeyHeight(mKeyHeight);
        getNearestKeys(0, 0);
    }


    @Override
    public void setKeyHeight(int height) {
        int previousRowY = 0;
        for (Key key : getKeys()) {
            key.height = height;
            int rowY = key.y;

            if (rowY != 0) {
                // a new row starts when the key's y grows past the previous row
                if ((rowY - previousRowY) > 0) {
                    if (key.label != null) {
                        currentY = currentY + mKeyHeight + keyGap;
                    } else {
                        currentY = currentY + mKeyHeight + keyGap;
                    }
                    previousRowY = rowY;
                }
                if (numberKeysEnabled) {
                    key.y = currentY - (mKeyHeight - numberRowHeight);
                } else {
                    key.y = currentY;
                }
            } else {
                if (numberKeysEnabled) {
                    key.y = currentY;
                    key.height = numberRowHeight;
                    previousRowY = rowY;
                }
            }
        }

        // Also records the height as the keyboard's default key height.
        super.setKeyHeight(height);
    }


}
