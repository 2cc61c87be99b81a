package com.seltetra.helper;

import android.text.format.Formatter;
import android.widget.TextView;

/**
 * Small view helpers of the junk-file cleaner.
 */
public class Toolbox {

    /**
     * Shows a byte count in the unit that fits it (e.g. "1.5 MB").
     */
    public static void setTextFromSize(long size, TextView textView) {
        textView.setText(Formatter.formatShortFileSize(textView.getContext(), size));
    }
}
