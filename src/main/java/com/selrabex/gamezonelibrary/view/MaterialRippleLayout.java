package com.selrabex.gamezonelibrary.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The game zone's ripple container: the material-ripple library's MaterialRippleLayout under the
 * game zone's name.
 */
public class MaterialRippleLayout extends com.balysv.materialripple.MaterialRippleLayout {

    public MaterialRippleLayout(Context context) {
        super(context);
    }

    public MaterialRippleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
