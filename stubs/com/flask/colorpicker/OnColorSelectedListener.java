/* Stand-in for QuadFlask colorpicker (com.github.QuadFlask:colorpicker), which no registry serves: a colour wheel View and the dialog around it. */
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
