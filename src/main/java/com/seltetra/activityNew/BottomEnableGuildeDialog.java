/*
 * Shows a full-width dialog pinned to the bottom of the screen whose layout depends on the int
 * passed in: 100 picks the enable layout, and any other value picks the select-keyboard layout.
 * onCreate builds the window, and onAttachedToWindow reapplies the app locale each time the dialog
 * is attached. A touch anywhere on the inflated content dismisses it.
 */
package com.seltetra.activityNew;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.utils.LocalizationUtilsKt;

public class BottomEnableGuildeDialog extends Dialog {

    public boolean isSelect;
    public Context context;
    public int valueFromGuilde;
    public View view;

    /**
     * value is the guide type; the constructor only stores it, and onCreate reads it to choose the
     * layout.
     */
    public BottomEnableGuildeDialog(Context context, int value) {
        super(context, R.style.dialog_guidance);
        valueFromGuilde = value;
        this.context = context;

    }

    /**
     * Fills a Point with the default display's width and height in pixels, as reported by the
     * WindowManager system service.
     */
    public static Point getDisplaySize(Context context) {
        Point point = new Point();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getSize(point);
        return point;
    }

    @Override
    public void dismiss() {
        super.dismiss();

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        LocalizationUtilsKt.setLocaleLanguage(context.getApplicationContext());
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        int layoutId = R.layout.enable_layout;
        // For example value 100 keeps enable_layout, while 0 or 5 switch to select_keyboard.
        if (valueFromGuilde != 100) {
            layoutId = R.layout.select_keyboard;
        }
        View view = View.inflate(getContext(), layoutId, null);
        setContentView(view);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Multiplying by 1.0 keeps the full display width, so the dialog spans edge to edge.
        params.width = (int) (getDisplaySize(getContext()).x * 1.0);
        params.gravity = Gravity.BOTTOM;

        getWindow().setAttributes(params);
        this.view = getWindow().getDecorView().findViewById(android.R.id.content);

        // This view is the local inflated layout, which shadows the field; returning false leaves
        // the touch unconsumed after dismiss() runs.
        view.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                dismiss();
                return false;
            }
        });


    }

    @Override
    public void onStart() {
        super.onStart();

    }

}
