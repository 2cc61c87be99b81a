/* Stand-in for QuadFlask colorpicker (com.github.QuadFlask:colorpicker), which no registry serves: a colour wheel View and the dialog around it. */
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
