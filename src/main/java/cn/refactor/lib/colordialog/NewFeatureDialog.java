/*
 * Shows a title-less dialog that announces a feature, with a title, a theme preview image and an
 * apply row whose tap goes to an OnApplyListener. Callers configure it with chained setters before
 * show(), because onCreate reads title, featureText, applied, titleTextColor, imageResId and
 * backgroundColor once while it builds the views; setters called afterwards do not change what is
 * on screen. The header gets a background with rounded top corners in backgroundColor, and the
 * button group gets a white background with rounded bottom corners. When setAnimationEnable(true)
 * is set, onStart plays the enter animation, and dismiss() starts the exit animation, whose end
 * listener performs the real close.
 */
package cn.refactor.lib.colordialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.refactor.lib.colordialog.util.DisplayUtil;

import my.photo.picture.keyboard.keyboard.theme.utils.LocalizationUtilsKt;

public class NewFeatureDialog extends Dialog implements View.OnClickListener {

    public View contentView;
    public View background;
    public TextView titleView;
    public TextView applyText;
    public TextView goText;
    public View btnGroup;
    public Context context;
    /**
     * Stored by setTitleText and setTitle; it reaches titleView only if it is set before onCreate
     * runs.
     */
    public CharSequence title;
    public CharSequence featureText;
    public CharSequence customThemePath;
    /**
     * When true, onCreate switches the apply row to its applied icon, text and green colour.
     */
    public boolean applied;
    /**
     * A value of 0 means unset, and applyTopRoundBackground then keeps the layout's own
     * background.
     */
    public int backgroundColor;
    /**
     * When non-zero, used for both the title text and the go text.
     */
    public int titleTextColor;
    public int contentTextColor;
    public int contentImageRes;
    public Drawable contentDrawable;
    public Bitmap contentBitmap;
    public OnApplyListener applyListener;
    public LinearLayout layApply;
    public boolean allowDelete;
    public boolean onlineTheme;
    public boolean customTheme;
    public boolean customGifTheme = false;
    public ImageView themeBgView;
    public ImageView applyIconView;
    public ImageView gifTagView;
    /**
     * Drawable resource id that onCreate puts in the theme preview image.
     */
    public int imageResId;
    public int fallbackImageResId;
    /**
     * Read by onStart and dismiss; false by default, so no animation plays unless it is enabled.
     */
    public boolean animationEnabled;
    public AnimationSet inAnimation;
    public AnimationSet outAnimation;

    public NewFeatureDialog(Context context) {
        this(context, 0);
    }

    public NewFeatureDialog(Context context, int id) {
        super(context, R.style.color_dialog_2);
        this.context = context;
        // Runs before onCreate, so default animations and the exit listener exist even when no
        // setter is called.
        initAnimations();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = View.inflate(getContext(), R.layout.layout_newfeaturedialog, null);
        setContentView(view);
        // Animations run on the window's android.R.id.content container, so the whole dialog body
        // moves as one.
        contentView = getWindow().getDecorView().findViewById(android.R.id.content);
        background = view.findViewById(R.id.llBkg);
        titleView = view.findViewById(R.id.tvTitle);
        applyText = view.findViewById(R.id.tvApply);
        goText = view.findViewById(R.id.txtGo);
        themeBgView = view.findViewById(R.id.ivThemeBg);
        applyIconView = view.findViewById(R.id.ivApply);
        gifTagView = view.findViewById(R.id.ivThemeGifTag);
        btnGroup = view.findViewById(R.id.llBtnGroup);
        layApply = view.findViewById(R.id.lay_apply);
        // The apply row is the only view that is routed to onClick.
        layApply.setOnClickListener(this);

        if (title != null) {
            titleView.setText(title);
        }
        // Fills the new_feat_des format string with featureText as its argument.
        applyText.setText(context.getString(R.string.new_feat_des, featureText));
        // An unset titleTextColor is 0, which keeps the layout's colour for this text.
        if (titleTextColor != 0) {
            goText.setTextColor(titleTextColor);
        }
        // Runs after the feature text is set, so an applied dialog shows the applied string in
        // green instead.
        if (applied) {
            applyIconView.setImageResource(R.drawable.ic_check_applied);
            applyText.setText(R.string.applied);
            applyText.setTextColor(context.getResources().getColor(R.color.green_button_color));
        }
        Log.w("msg", "mIsOnlineTheme " + onlineTheme);
        Log.w("msg", "mImagePath " + imageResId);
        themeBgView.setImageResource(imageResId);
        // These calls come after every findViewById, because applyTopRoundBackground paints
        // background and applyBottomRoundBackground paints btnGroup.
        applyTitleColor();
        applyTopRoundBackground();
        applyBottomRoundBackground(btnGroup);
    }

    /**
     * Because 0 counts as unset, a fully transparent colour (0) can never be applied to the title.
     */
    public final void applyTitleColor() {
        if (titleTextColor != 0) {
            titleView.setTextColor(titleTextColor);
        }
    }

    public NewFeatureDialog setColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    /**
     * Color.parseColor accepts forms such as #RRGGBB and #AARRGGBB, so "#FF0000" becomes
     * 0xFFFF0000. An unparseable string throws IllegalArgumentException, which is caught here, so
     * the previous colour stays and the chain goes on.
     */
    public NewFeatureDialog setColor(String colorStr) {
        try {
            setColor(Color.parseColor(colorStr));
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return this;
    }

    public NewFeatureDialog setTitleText(CharSequence title) {
        this.title = title;
        return this;
    }

    public NewFeatureDialog setFeatureText(CharSequence featureText) {
        this.featureText = featureText;
        return this;
    }

    public NewFeatureDialog setApplied(boolean applied) {
        this.applied = applied;
        return this;
    }

    public NewFeatureDialog setTitleTextColor(int color) {
        this.titleTextColor = color;
        return this;
    }

    public NewFeatureDialog setTitleTextColor(String colorStr) {
        try {
            // Same parsing and failure handling as setColor(String).
            setTitleTextColor(Color.parseColor(colorStr));
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return this;
    }

    public NewFeatureDialog setContentTextColor(int color) {
        this.contentTextColor = color;
        return this;
    }

    public NewFeatureDialog setContentTextColor(String colorStr) {
        try {
            // Same parsing and failure handling as setColor(String).
            setContentTextColor(Color.parseColor(colorStr));
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return this;
    }

    public NewFeatureDialog setContentImage(int res) {
        this.contentImageRes = res;
        return this;
    }

    public NewFeatureDialog setContentImage(Drawable drawable) {
        this.contentDrawable = drawable;
        return this;
    }

    public NewFeatureDialog setContentImage(Bitmap bitmap) {
        this.contentBitmap = bitmap;
        return this;
    }

    public NewFeatureDialog setApplyListener(OnApplyListener applyListener) {
        this.applyListener = applyListener;
        return this;
    }

    public NewFeatureDialog setAllowDelete(boolean allowDelete) {
        this.allowDelete = allowDelete;
        return this;
    }

    public NewFeatureDialog setOnlineTheme(boolean onlineTheme) {
        this.onlineTheme = onlineTheme;
        return this;
    }

    /**
     * 使用动画弹出Dialog
     */
    public NewFeatureDialog setAnimationIn(AnimationSet animIn) {
        this.inAnimation = animIn;
        return this;
    }

    /**
     * 使用动画隐藏Dialog
     */
    public NewFeatureDialog setAnimationOut(AnimationSet animOut) {
        this.outAnimation = animOut;
        // The listener belongs to the AnimationSet object, so a replacement set needs it attached
        // again, or an animated dismiss would never close the dialog.
        setupOutAnimationListener();
        return this;
    }

    // 通过setAnimationOut方法时会调用此监听器
    public final void setupOutAnimationListener() {
        // The end callback posts dismissDialog to the content view, so the real close runs on a
        // later pass of the view's message queue, after this callback has returned.
        outAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                getContentView(NewFeatureDialog.this).post(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog(NewFeatureDialog.this);
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Called from the constructor, so default animations exist before any setter runs;
     * setAnimationIn and setAnimationOut replace them later.
     */
    public final void initAnimations() {
        this.inAnimation = AnimationLoader.getInAnimation(getContext());
        this.outAnimation = AnimationLoader.getOutAnimation(getContext());

        setupOutAnimationListener();
    }

    public final void startInAnimation(boolean animationEnable) {
        if (animationEnable) contentView.startAnimation(inAnimation);
    }

    /**
     * With animation on, this only starts the exit animation, and the listener performs the close.
     * With it off, the dialog closes at once.
     */
    public final void dismissWithAnimation(boolean animationEnable) {
        if (animationEnable) contentView.startAnimation(outAnimation);
        else super.dismiss();
    }

    public static View getContentView(NewFeatureDialog dialog) {
        return dialog.contentView;
    }

    public static void dismissDialog(NewFeatureDialog dialog) {
        dialog.dismissNow();
    }

    /**
     * Calls Dialog.dismiss directly, skipping the overridden dismiss(), which would start the exit
     * animation again.
     */
    public final void dismissNow() {
        super.dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // On first show onCreate has already run, so contentView is set by this point.
        startInAnimation(animationEnabled);
    }

    /**
     * Set the animation status.
     *
     * @see NewFeatureDialog
     */
    public NewFeatureDialog setAnimationEnable(boolean isUse) {
        this.animationEnabled = isUse;
        return this;
    }

    @Override
    public void dismiss() {
        // Sends every close through the optional exit animation.
        dismissWithAnimation(animationEnabled);
    }

    /**
     * Leaves the view's existing background alone when backgroundColor is 0. Otherwise it builds a
     * RoundRectShape whose eight outer radii come in x,y pairs, clockwise from the top-left
     * corner. The first four values round the top-left and top-right corners by 6 dp, converted to
     * pixels by DisplayUtil, and the bottom corners stay square.
     */
    public final void applyTopRoundBackground() {
        if (backgroundColor == 0) {
            return;
        }
        int dp6 = DisplayUtil.dp2px(getContext(), 6.0F);
        float radius = dp6;
        float[] radii = {
                radius, radius,
                radius, radius,
                0, 0, 0, 0};
        RoundRectShape mDrawable = new RoundRectShape(radii, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(mDrawable);
        shapeDrawable.getPaint().setColor(backgroundColor);
        shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
        background.setBackgroundDrawable(shapeDrawable);
    }

    /**
     * Mirrors the top version: only the last four radii, for the bottom-right and bottom-left
     * corners, are rounded, and the fill is always white, with no unset case.
     */
    public final void applyBottomRoundBackground(View button) {
        int dp6 = DisplayUtil.dp2px(getContext(), 6.0F);
        float radius = dp6;
        float[] radii = {
                0, 0,
                0, 0,
                radius, radius, radius, radius};
        RoundRectShape mDrawable = new RoundRectShape(radii, null, null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(mDrawable);
        shapeDrawable.getPaint().setColor(Color.WHITE);
        shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
        button.setBackgroundDrawable(shapeDrawable);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reapplies the app's locale setting to the stored context each time the window is
        // attached.
        LocalizationUtilsKt.setLocaleLanguage(context);
    }

    /**
     * Resolves the resource to text and goes through the overridden setTitle(CharSequence), so
     * this version also only stores the title.
     */
    @Override
    public void setTitle(int titleId) {
        setTitle(getContext().getText(titleId));
    }

    /**
     * Stores the text for titleView instead of setting a window title, since the window was
     * created without a title bar.
     */
    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public CharSequence getTitleText() {
        return title;
    }

    public NewFeatureDialog setCustomGifTheme(boolean customGifTheme, String customThemePath) {
        this.customGifTheme = customGifTheme;
        this.customThemePath = customThemePath;
        return this;
    }

    public NewFeatureDialog setCustomTheme(boolean customTheme) {
        this.customTheme = customTheme;
        return this;
    }

    public NewFeatureDialog setImagePath(int imagePath, int fallbackImagePath) {
        this.imageResId = imagePath;
        this.fallbackImageResId = fallbackImagePath;
        return this;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // applyListener must be set before the apply row is tapped, because it is called without a
        // null check; the dialog stays open unless the listener closes it.
        if (R.id.lay_apply == id) {
            applyListener.onClick(this);
        }
    }

    /**
     * Callback for a tap on the apply row; it receives the dialog so the listener can read it or
     * dismiss it.
     */
    public interface OnApplyListener {

        /**
         * 点击按钮
         *
         * @param dialog dialog
         */
        void onClick(NewFeatureDialog dialog);
    }
}
