/*
 * Shows a bottom, full-width toast that slides up into place, built from one content view inflated
 * once in the constructor. showCustomToast sets isShowing, animates the view, builds a fresh
 * Toast, then posts showToast after 50 ms and hideToast after 2000 ms. hideToast clears isShowing
 * so the next call can run, and each step first checks that the context's window is attached.
 */
package com.seltetra.activityNew;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.Toast;

import com.seltetra.utility.CommonExtKt;

import my.photo.picture.keyboard.keyboard.theme.R;

public class CustomToast extends Toast {
    public Context context;

    public Toast toast = null;

    public View contentView = null;
    public TranslateAnimation slideAnimation = null;

    public boolean isShowing = false;

    public CustomToast(Context context) {
        super(context);
        this.context = context;
        initContentView();
    }

    public final void initSlideAnimation() {
        if (slideAnimation == null) {
            // Slides the view from 87 pixels below its place up to 0 over 500 ms; it is built once
            // and reused.
            slideAnimation = new TranslateAnimation(0, 0, 87, 0);
            slideAnimation.setDuration(500);
        }
    }

    public final void initContentView() {
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(R.layout.select_keyboard, null);
        }
    }

    public final void showToast() {
          if(isContextWindowAttached(context)){
              if (toast!= null) {
                  toast.show();
              }
          }

    }

    public final void hideToast() {
        // Cleared before the attachment check, so a later showCustomToast can run even if the
        // toast could not be cancelled.
        isShowing = false;
        if(isContextWindowAttached(context)){
            if (toast!= null) {
                toast.cancel();
                toast = null;
            }
        }

    }

    public void showCustomToast() {
        // Calls made while a toast is pending are ignored until hideToast clears the flag about
        // 2000 ms later.
        if (isShowing) return;
        isShowing = true;

        initSlideAnimation();

        if (contentView != null && slideAnimation != null) {
            contentView.startAnimation(slideAnimation);
        }

        toast = new Toast(context);
        toast.setGravity(Gravity.FILL_HORIZONTAL | Gravity.BOTTOM, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(contentView);

        // This checks that the context's window is attached. When it returns here, nothing
        // is posted and isShowing is cleared.
        if (!isContextWindowAttached(context)) {
            isShowing = false;
            return;
        }

        // Handler() binds to the calling thread's looper, so this must be called on a thread that
        // has one, usually the main thread.
        new Handler().postDelayed(this::showToast, 50);

        new Handler().postDelayed(this::hideToast, 2000);
    }

    public static boolean isContextWindowAttached(Context context) {
         return CommonExtKt.isWindowAttached(context);
    }
}
