/*
 * Shows a fixed-layout dialog that prompts the user to switch keyboards, with a title, an optional
 * icon, a positive button and a hint link that opens another screen. Builder-style setters store
 * values in fields before the dialog is shown. onCreate then inflates the layout through initViews
 * and wires clicks through setupClickListeners, which read those fields, so setters called after
 * the first show do not update the views. onStart plays the in-animation on the window content
 * view when animation is enabled. dismiss, also called from onStop, either plays the
 * out-animation, whose end listener later calls dismissIfActive, or closes at once through the
 * superclass.
 */
package cn.refactor.lib.colordialog;

import android.annotation.SuppressLint;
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

public class EnableDialog extends Dialog {

    public interface OnNegativeListener {
        public void onClick(EnableDialog dialog);
    }

    public interface OnPositiveListener {
        public void onClick(EnableDialog dialog);
    }

    public Context context;
    public int dialogType;
    public TextView contentTextView;
    public TextView titleTextView;
    public TextView positiveButton;
    public OnPositiveListener positiveListener;
    public CharSequence title;
    public CharSequence positiveText;
    public TextView keyboardHintView;
    /**
     * When true, dismiss and onStart go through the animations; it defaults to false, so both act
     * at once unless setAnimationEnable(true) is called.
     */
    public boolean animationEnabled;

    public AnimationSet inAnimation;
    public AnimationSet outAnimation;
    /**
     * Window content view (android.R.id.content), set in initViews; both animations run on it, so
     * it must exist before onStart or dismiss animate.
     */
    public View contentFrame;
    /**
     * Background resource for the logo; 0 keeps whatever the layout defines.
     */
    public int iconRes;
    /**
     * Corner radius in dp for the white top and bottom backgrounds, converted to pixels by
     * DisplayUtil.dp2px.
     */
    public int cornerRadiusDp = 6;
    public Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
    /**
     * Instance fields counting up from 0: INFO 0, HELP 1, WRONG 2, SUCCESS 3, WARNING 4, and
     * DEFAULT equals INFO, so 0.
     */
    public int DIALOG_TYPE_INFO = 0;
    public int DIALOG_TYPE_HELP = DIALOG_TYPE_INFO + 1;
    public int DIALOG_TYPE_WRONG = DIALOG_TYPE_HELP + 1;
    public int DIALOG_TYPE_SUCCESS = DIALOG_TYPE_WRONG + 1;
    public int DIALOG_TYPE_WARNING = DIALOG_TYPE_SUCCESS + 1;
    public int DIALOG_TYPE_DEFAULT = DIALOG_TYPE_INFO;

    /**
     * Both constructors assign context. The click handlers, openAdPreventsScreen and
     * dismissIfActive all read it.
     */
    public EnableDialog(Context context) {
        this(context, 0);
        this.context = context;
    }

    public EnableDialog(Context context, int theme) {
        super(context, R.style.color_dialog_2);
        this.context = context;
        // Loads the default in and out sets; the out-set's end listener is attached only later, in
        // setupClickListeners or setAnimationOut.
        this.loadAnimations();
    }

    public EnableDialog setAnimationEnable(boolean enable) {
        animationEnabled = enable;
        return this;
    }

    public EnableDialog setAnimationIn(AnimationSet set) {
        inAnimation = set;
        return this;
    }

    public EnableDialog setAnimationOut(AnimationSet set) {
        outAnimation = set;
        // The listener belongs to the AnimationSet object, so a replaced out-set needs it attached
        // again for its end to close the dialog.
        this.attachAnimationListener();
        return this;
    }

    public EnableDialog setContentText(int resId) {
        return this.setContentText(this.getContext().getString(resId));
    }

    public EnableDialog setContentText(CharSequence text) {
        return this;
    }

    public EnableDialog setDialogType(int type) {
        this.dialogType = type;
        return this;
    }

    public EnableDialog setIcon(int res) {
        this.iconRes = res;
        return this;
    }

    public EnableDialog setNegativeListener( OnNegativeListener listener) {
        return this;
    }

    public EnableDialog setNegativeListener(CharSequence ie, OnNegativeListener listener) {
        return this.setNegativeListener(listener);
    }

    public EnableDialog setPositiveListener( OnPositiveListener listener) {
        this.positiveListener = listener;
        return this;
    }

    public EnableDialog setPositiveListener(CharSequence charSequence, OnPositiveListener listener) {
        this.positiveText = charSequence;
        return this.setPositiveListener(listener);
    }

    public EnableDialog setPositiveListener( int res, OnPositiveListener listener) {
        // Resolves the string resource and passes it to the CharSequence overload, which stores it
        // as positiveText.
        return this.setPositiveListener(this.getContext().getString(res), listener);
    }



    public EnableDialog setTitleText(int res) {
        return this.setTitleText(this.getContext().getString(res));
    }

    public EnableDialog setTitleText(CharSequence title) {
        this.title = title;
        return this;
    }

    public EnableDialog setOtherContentText(CharSequence charSequence) {
        return this;
    }

    /**
     * 设置按钮点击监听
     */
    public final void setupClickListeners() {
        // Requires initViews to have run, since positiveButton and keyboardHintView are only
        // looked up there.
        this.positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no positive listener the click does nothing, not even the preference write.
                if (positiveListener != null) {
                    // Records that the system dialog was opened before handing control to the
                    // listener, so the flag is saved even if the listener dismisses or leaves the
                    // screen.
                    PreferenceManager.saveData(context, PreferenceKeys.SystemDialogOpened, true);
                    positiveListener.onClick(EnableDialog.this);
                }
            }
        });

        // Attaches the end listener to the current outAnimation; the default set from
        // loadAnimations has none until this point.
        this.attachAnimationListener();

        keyboardHintView.setOnClickListener(view->openAdPreventsScreen(view));
    }

    public final void dismissWithAnimation(boolean animate) {
        if (animate) {
            // Closing happens later, in the out-animation's end listener, which calls
            // dismissIfActive.
            contentFrame.startAnimation(outAnimation);
        } else {
            // Calls Dialog.dismiss directly; calling this.dismiss would loop back into this
            // method.
            super.dismiss();
        }
    }

    /**
     * 从动画中调用，用于在动画结束后关闭 Dialog
     */
    public final void dismissIfActive() {
        try {
            if (this.context != null) {
                // Only an Activity context that is not finishing leads to super.dismiss(); a
                // failed cast or any other exception is swallowed by the catch.
                Activity activity = (Activity) this.context;
                if (!activity.isFinishing()) {
                    // super.dismiss() bypasses the overridden dismiss so the out-animation is not
                    // started again.
                    super.dismiss();
                }
            }
        } catch (Exception ignored) {
            // 不处理
        }
    }

    public final void loadAnimations() {

        inAnimation = AnimationLoader.getInAnimation(getContext());
        outAnimation = AnimationLoader.getOutAnimation(getContext());
    }

    public final void attachAnimationListener() {
        outAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posting runs dismissIfActive on a later pass of the view's message queue rather
                // than inside the animation callback.
                contentFrame.post(new Runnable() {
                    @Override
                    public void run() {
                        dismissIfActive();
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    public final void initViews() {
        // Must precede setContentView; Android rejects window feature requests once content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        @SuppressLint("InflateParams") View rootView = View.inflate(getContext(), R.layout.layout_enabledialog, null);
        setContentView(rootView);

        // Animations target the whole window content view rather than the inflated root.
        contentFrame = getWindow().getDecorView().findViewById(android.R.id.content);

        //标题文本
        titleTextView = rootView.findViewById(R.id.tvTitle);
        //内容文本
        contentTextView = rootView.findViewById(R.id.tvContent);
        //启用键盘提示
        keyboardHintView = rootView.findViewById(R.id.tvEnableKeyboardHint);
        //确认按钮
        positiveButton = rootView.findViewById(R.id.btnPositive);
        // Looked up on the dialog rather than rootView, which works because setContentView has
        // already attached rootView.
        View buttonGroupBackground = findViewById(R.id.llBtnGroup);
        ImageView logoView = rootView.findViewById(R.id.logoIv);
        if (iconRes != 0) {
            logoView.setBackgroundResource(iconRes);
        }

        ConstraintLayout topContainer = findViewById(R.id.conTop);
        // Bottom corners are rounded for the button group and top corners for the header, so
        // together they form one rounded card.
        applyBottomCornerBackground(buttonGroupBackground);
        applyTopCornerBackground(topContainer);

        titleTextView.setText(title);
        // The button label comes from a fixed string resource.
        positiveButton.setText(R.string.change_keyboard);

    }

    public final void openAdPreventsScreen(View v) {
        // The target activity class is supplied by
        // BaseApplication.Companion.getAdPreventsScreenList(); the clicked view is not used.
        Intent intent = new Intent(context, BaseApplication.Companion.getAdPreventsScreenList());
        context.startActivity(intent);
    }

    public final void applyBottomCornerBackground(View buttonGroupBackground) {
        int px = DisplayUtil.dp2px(getContext(), cornerRadiusDp);
        // RoundRectShape takes x,y radius pairs for top-left, top-right, bottom-right and
        // bottom-left, so the first four zeros keep the top square and the last four round the
        // bottom.
        float[] radius = new float[]{0, 0, 0, 0, px, px, px, px};
        RoundRectShape roundRect = new RoundRectShape(radius, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRect);
        shapeDrawable.getPaint().setColor(Color.WHITE);
        shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
        buttonGroupBackground.setBackgroundDrawable(shapeDrawable);
    }

    public final void animateIn(boolean isEnabled) {
        if (isEnabled) {
            contentFrame.startAnimation(inAnimation);
        }
    }

    public final void applyTopCornerBackground(View buttonGroupBackground) {
        int px = DisplayUtil.dp2px(getContext(), cornerRadiusDp);
        // Here the pairs for top-left and top-right get the radius and the bottom corners stay
        // square; initViews passes the top container as the argument.
        float[] radius = new float[]{px, px, px, px, 0, 0, 0, 0};
        RoundRectShape roundRect = new RoundRectShape(radius, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(roundRect);
        shapeDrawable.getPaint().setColor(Color.WHITE);
        shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
        buttonGroupBackground.setBackgroundDrawable(shapeDrawable);
    }

    @Override
    public void dismiss() {
        // Routes every dismiss, including the one from onStop, through the animation flag.
        dismissWithAnimation(this.animationEnabled);
    }

    /**
     * 获取内容文本控件
     *
     * @return TextView 内容 TextView
     */
    public TextView getContentTextView() {
        return contentTextView;
    }

    /**
     * 获取 Dialog 的类型
     *
     * @return int Dialog 类型
     */
    public int getDialogType() {
        return dialogType;
    }

    /**
     * 获取标题文本控件
     *
     * @return TextView 标题 TextView
     */
    public TextView getTitleTextView() {
        return this.titleTextView;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reapplies the app locale to the context each time the window attaches.
        LocalizationUtilsKt.setLocaleLanguage(this.context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews must run first because setupClickListeners reads the views it finds.
        initViews();
        setupClickListeners();
    }

    @Override
    public void onStart() {
        super.onStart();
        this.animateIn(this.animationEnabled);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closing on stop goes through the same path, so with animation enabled this starts the
        // out-animation rather than closing at once.
        this.dismiss();
    }


}
