/*
 * Shows a dialog with a fixed layout that offers to change the keyboard, styled with white rounded
 * panels and optional enter and exit animations. The chainable setters only store values in
 * fields, and initViews reads the title and icon from those fields when onCreate runs, so the
 * setters must be called before the dialog is first shown. When a dialog is dismissed with
 * animations enabled, it plays the exit animation on the content frame. The listener bound in
 * bindOutAnimationListener then posts dismissSafely, which closes the window only while the owning
 * activity is not finishing.
 */
package cn.refactor.lib.colordialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.refactor.lib.colordialog.util.DisplayUtil;

import my.photo.picture.keyboard.keyboard.theme.BaseApplication;
import my.photo.picture.keyboard.keyboard.theme.utils.LocalizationUtilsKt;

public class SwitchDialog extends Dialog {

    public CharSequence titleText;
    public CharSequence positiveText;

    public OnPositiveListener positiveListener;

    public TextView titleTextView;
    public TextView contentTextView;
    public TextView positiveButton;
    public TextView hintTextView;

    public View contentView;

    public AnimationSet animationIn;
    public AnimationSet animationOut;
    public boolean animationEnabled;

    /**
     * Holds the bitmap config; it is not read anywhere in this class.
     */
    public Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
    /**
     * 圆角弧度
     */
    public int cornerRadius = 6;
    public int iconResId;
    public int dialogType;

    /**
     * These codes are instance fields, not constants, and INFO and DEFAULT share the value 0, so a
     * getDialogType result of 0 cannot tell them apart.
     */
    public int DIALOG_TYPE_INFO = 0;
    public int DIALOG_TYPE_HELP = 1;
    public int DIALOG_TYPE_WRONG = 2;
    public int DIALOG_TYPE_SUCCESS = 3;
    public int DIALOG_TYPE_WARNING = 4;
    public int DIALOG_TYPE_DEFAULT = 0;


    /**
     * The theme argument of the delegated constructor is ignored. Both constructors store the
     * context field, which onAttachedToWindow, openSwitchKeyboardScreen and dismissIfNotFinishing
     * all read.
     */
    public SwitchDialog(Context context) {
        this(context, 0);
        this.context = context;
    }
    public Context context;

    public SwitchDialog(Context context, int theme) {
        // The style is fixed here. The animations are loaded at once so that animationOut is not
        // null when bindListeners attaches its listener in onCreate.
        super(context, R.style.color_dialog_2);
        this.context = context;
        loadAnimations();
    }

    /* ----------------------------------
     * PUBLIC (CONTENT)
     */
    public SwitchDialog setTitleText(CharSequence text) {
        this.titleText = text;
        return this;
    }

    public SwitchDialog setTitleText(int resId) {
        return setTitleText(getContext().getString(resId));
    }

    public SwitchDialog setContentText(CharSequence contentText) {

        return this;
    }

    public SwitchDialog setOtherContentText(CharSequence contentText) {

        return this;
    }

    public SwitchDialog setContentText(int resId) {
        return setContentText(getContext().getString(resId));
    }

    /* ----------------------------------
     * PUBLIC (LISTENER)
     */
    public SwitchDialog setPositiveListener(CharSequence text, OnPositiveListener listener) {
        positiveText = text;
        // The label is stored in positiveText, but initViews always takes the button text from a
        // string resource instead.
        return setPositiveListener(listener);
    }

    public SwitchDialog setPositiveListener(OnPositiveListener listener) {
        positiveListener = listener;
        return this;
    }

    public SwitchDialog setPositiveListener(int resId, OnPositiveListener listener) {
        return setPositiveListener(getContext().getString(resId), listener);
    }

    public SwitchDialog setNegativeListener(CharSequence text, OnNegativeListener listener) {

        return setNegativeListener(listener);
    }

    public SwitchDialog setNegativeListener(OnNegativeListener listener) {

        return this;
    }

    /* ----------------------------------
     * PUBLIC (OTHER).
     */
    public SwitchDialog setAnimationEnable(boolean enabled) {
        this.animationEnabled = enabled;
        return this;
    }

    public SwitchDialog setAnimationIn(AnimationSet animIn) {
        this.animationIn = animIn;
        return this;
    }

    public SwitchDialog setAnimationOut(AnimationSet animOut) {
        // The exit listener is attached to the set object itself, so a replacement set needs the
        // listener bound again. Without it, the exit animation would finish and the dialog would
        // never close.
        this.animationOut = animOut;
        bindOutAnimationListener();
        return this;
    }

    public SwitchDialog setIcon(int iconResId) {
        this.iconResId = iconResId;
        return this;
    }

    public TextView getContentTextView() {
        return contentTextView;
    }

    public int getDialogType() {
        return dialogType;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public SwitchDialog setDialogType(int dialogType) {
        this.dialogType = dialogType;
        return this;
    }

    public interface OnPositiveListener {

        void onClick(SwitchDialog dialog);
    }

    public interface OnNegativeListener {

        void onClick(SwitchDialog colorDialog);
    }

    /* ----------------------------------
     * OVERRIDE
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Applies the localization utility to the stored context each time the dialog window is
        // attached.
        LocalizationUtilsKt.setLocaleLanguage(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        bindListeners();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every show, so the enter animation replays each time the dialog becomes visible
        // again.
        playEnterAnimation(animationEnabled);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping goes through the overridden dismiss, so it also takes the animated path when
        // animations are enabled.
        dismiss();
    }

    @Override
    public void dismiss() {
        dismissWithAnimation(animationEnabled);
    }

    public final void initViews() {
        // Android rejects window feature requests made after content is set, so this must come
        // before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = View.inflate(getContext(), R.layout.layout_switchdialog, null);
        setContentView(view);
        // Points at the frame that wraps the inflated layout, so both animations move the whole
        // dialog body rather than one child view.
        contentView = getWindow().getDecorView().findViewById(android.R.id.content);

        titleTextView = (TextView) view.findViewById(R.id.tvTitle);
        contentTextView = (TextView) view.findViewById(R.id.tvContent);
        hintTextView = (TextView) view.findViewById(R.id.tvSwitchKeyboardHint);
        positiveButton = (TextView) view.findViewById(R.id.btnPositive);

        View llBtnGroup = findViewById(R.id.llBtnGroup);
        ImageView iv = (ImageView) view.findViewById(R.id.logoIv);
        // A zero icon id means none was set, and the layout's own logo is left in place.
        if (iconResId != 0) {
            iv.setBackgroundResource(iconResId);
        }

        ConstraintLayout llCOntent = (ConstraintLayout) findViewById(R.id.conTop);
        // The button group gets only its bottom corners rounded and the top section only its top
        // corners, so the two white panels meet with square edges.
        applyBottomRoundedBackground(llBtnGroup);
        applyTopRoundedBackground(llCOntent);

        titleTextView.setText(titleText);
        positiveButton.setText(R.string.change_keyboard);
    }

    public final void bindListeners() {
        positiveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The listener is read at click time, so one set after the dialog is shown still
                // takes effect. A null listener makes the click do nothing.
                if (getPositiveListener(SwitchDialog.this) != null) {
                    getPositiveListener(SwitchDialog.this).onClick(SwitchDialog.this);
                }
            }
        });

        bindOutAnimationListener();

        // The method reference fits View.OnClickListener because openSwitchKeyboardScreen takes
        // the clicked View.
        hintTextView.setOnClickListener(this::openSwitchKeyboardScreen);
    }

    public final void openSwitchKeyboardScreen(View view){
        // Starts the activity class returned by BaseApplication, using the context passed to the
        // constructor.
        context.startActivity(new Intent(context, BaseApplication.Companion.getAdPreventsScreenList()));
    }

    /**
     * Dismisses the dialog once the exit animation has finished.
     */
    public final void bindOutAnimationListener() {
        animationOut.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posting defers dismissal to a later message on the view's queue, after this
                // animation callback has returned.
                getContentView(SwitchDialog.this).post(new Runnable() {

                    @Override
                    public void run() {
                        dismissSafely(SwitchDialog.this);
                    }

                });
            }
        });
    }

    public final void dismissWithAnimation(boolean isEnabled) {
        // When animations are enabled, this only starts the exit animation, and the actual close
        // happens later in the posted dismissSafely. When they are disabled, it closes at once.
        if (isEnabled) {
            contentView.startAnimation(animationOut);
        } else {
            super.dismiss();
        }
    }

    public final void dismissIfNotFinishing() {
        try {
            // The cast throws if the context is not an Activity. The catch then swallows it, and
            // the dialog stays open.
            if (context != null && !((Activity) context).isFinishing()) {
                super.dismiss();
            }
        } catch (Exception exception) {
        }
    }

    public final void loadAnimations() {
        animationIn = AnimationLoader.getInAnimation(getContext());
        animationOut = AnimationLoader.getOutAnimation(getContext());
    }

    public final void playEnterAnimation(boolean havAnims) {
        if (havAnims) {
            contentView.startAnimation(animationIn);
        }
    }




    public final void applyBottomRoundedBackground(View topWrapLayout) {
        int round = DisplayUtil.dp2px(getContext(), cornerRadius);
        // RoundRectShape reads the eight values as x and y radius pairs for the top-left,
        // top-right, bottom-right and bottom-left corners. Zeros in the first four leave the top
        // edge square and round only the bottom two corners.
        float[] radii = new float[]{
                0, 0, 0, 0,
                round, round, round, round,
        };
        RoundRectShape shape = new RoundRectShape(radii, null, null);
        ShapeDrawable drawable = new ShapeDrawable(shape);
        drawable.getPaint().setColor(Color.WHITE);
        drawable.getPaint().setStyle(Paint.Style.FILL);
        topWrapLayout.setBackgroundDrawable(drawable);
    }

    public final void applyTopRoundedBackground(View topWrapLayout) {
        int round = DisplayUtil.dp2px(getContext(), cornerRadius);
        // This is the mirror of the bottom variant: the first four values round the top-left and
        // top-right corners, and the trailing zeros keep the bottom edge square.
        float[] radii = new float[]{
                round, round, round, round,
                0, 0, 0, 0,
        };
        RoundRectShape shape = new RoundRectShape(radii, null, null);
        ShapeDrawable drawable = new ShapeDrawable(shape);
        drawable.getPaint().setColor(Color.WHITE);
        drawable.getPaint().setStyle(Paint.Style.FILL);
        topWrapLayout.setBackgroundDrawable(drawable);
    }

    /**
     * This is the static entry point used by the posted exit runnable, and it delegates to the
     * activity-state check.
     */
    public static void dismissSafely(SwitchDialog dialog) {
        dialog.dismissIfNotFinishing();
    }

    /**
     * This is read when the exit animation ends. It returns the frame captured in initViews, which
     * is null before onCreate has run.
     */
    public static View getContentView(SwitchDialog dialog) {
        return dialog.contentView;
    }

    public static OnPositiveListener getPositiveListener(SwitchDialog dialog) {
        return dialog.positiveListener;
    }



}
