package com.selrabex.common.utilities.appredirector;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.balysv.materialripple.MaterialRippleLayout;

/**
 * Single-action variant with only an apply button and no not now. Setters mostly store a field and
 * return this. View fields are applied once in onCreate, so set them before the first show.
 */
public class ImmediateDialog extends AlertDialog implements View.OnClickListener{

    /**
     * Passed to the apply listener when the ripple is clicked; the apply layout passes 0 instead.
     */
    public int pos;
    public CharSequence imagePath;
    public Context context;
    public int imagePosition;
    public boolean applied;
    public View buttonGroup;
    public int imageResId;
    public Drawable applyDrawable;

    public boolean customGifTheme=false;
    public CharSequence customGifPath;

    /** The inAnimation. */
    public AnimationSet inAnimation;

    /** The outAnimation. */
    public AnimationSet outAnimation;

    /** The title. */
    public CharSequence title;

    /** The Background Color. */
    public int color;

    public int titleTextColor;

    /** The ContentText Color */
    public int contentTextColor;
    /** The content view. */
    public View contentView;

    /** The animation enabled. */
    public boolean animationEnabled;

    public LinearLayout applyLayout;

    /** The apply listener. */
    public OnApplyListener applyListener;

    /** The theme background image. */
    public ImageView themeBgImage;

    /** The background layout. */
    public View backgroundView;

    /** The ripples. */
    public MaterialRippleLayout applyRipple;

    /**
     * Instantiates a new color dialog.
     * @param context the context
     */
    public ImmediateDialog(Context context) {
        this(context, 0);
    }



    public ImmediateDialog(Context context, int defStyle) {
        // defStyle is ignored; the style is always R.style.color_dialog_3.
        super(context, R.style.color_dialog_3);
        this.context = context;
        // contentView is null until onCreate. The out listener set up here dereferences it only
        // when an out animation finishes, after the dialog has been created.
        loadAnimations();

    }

    /**
     * load enter & exit animations
     */
    public final void loadAnimations() {
        inAnimation = AnimationLoader.getInAnimation(getContext());
        outAnimation = AnimationLoader.getOutAnimation(getContext());
        // detect when the outAnimations finishes
        setupAnimationListener();

    }

    /**
     * sets the out animation listener
     */
    public final void setupAnimationListener() {
        outAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // This defers super.dismiss to a later UI-thread message rather than closing the
                // window from inside the animation callback, which runs as part of drawing.
                contentView.post(new Runnable() {
                    @Override
                    public void run() {
                        // This must not call dismiss(), because that override would start the out
                        // animation again and the dialog would never close.
                        dismissSuper();
                    }
                });
            }
        });
    }

    /**
     * Color code in String
     * @param color the color in String
     * @return the color dialog
     */
    public ImmediateDialog setColor(String color) {
        // A string that Color.parseColor rejects is caught and logged, and color keeps its
        // previous value.
        try {
            setColor(Color.parseColor(color));
        } catch (IllegalArgumentException iae) {
            iae.printStackTrace();
        }
        return this;
    }

    /**
     * Color code in integer
     * @param color the color in integer
     * @return the color dialog
     */
    public ImmediateDialog setColor(int color) {
        this.color = color;
        return this;
    }

    /*
    * (non-Javadoc)
    * @see android.app.Dialog#setTitle(java.lang.CharSequence)
    */
    @Override
    public void setTitle(CharSequence title) {
        // super is not called, so the built-in AlertDialog title stays unset. The text is only
        // stored for getTitleText.
        this.title = title;
    }

    /*
    * (non-Javadoc)
    * @see android.app.Dialog#setTitle(int)
    */
    @Override
    public void setTitle(int resId) {
        setTitle(getContext().getText(resId));
    }

    /**
     * Has no effect.
     * @param onEdit the on edit
     */
    public ImmediateDialog setEditListener(OnEditListener onEdit) {
        return this;
    }

    /**
     * Has no effect.
     * @param onDelete the on delete
     */
    public ImmediateDialog setDeleteListener(OnDeleteListener onDelete) {
        return this;
    }

    /**
     * Has no effect.
     * @param onShare the on share
     */
    public ImmediateDialog setShareListener(OnShareListener onShare) {
        return this;

    }

    /**
     * Sets the apply listener.
     * @param onApply the on apply
     */
    public ImmediateDialog setApplyListener(OnApplyListener onApply) {
        this.applyListener = onApply;
        return this;
    }

    /**
     * Sets the title text.
     * @param title the new title
     */
    public ImmediateDialog setTitleText(CharSequence title) {
        this.title = title;
        return this;
    }

    /**
     * Sets the title text color from color int.
     * @param color the new title text color
     */
    public ImmediateDialog setTitleTextColor(int color) {
        this.titleTextColor = color;
        return this;
    }


    public ImmediateDialog setContentTextColor(int color) {
        this.contentTextColor = color;
        return this;
    }

    /**
     * Sets the title text color from color in string.
     * @param color the new title text color
     */
    public ImmediateDialog setTitleTextColor(String color) {
        try {
            setTitleTextColor(Color.parseColor(color));
        } catch (IllegalArgumentException iae) {
            iae.printStackTrace();
        }
        return this;
    }
    public ImmediateDialog setContentTextColor(String color) {
        try {
            setContentTextColor(Color.parseColor(color));
        } catch (IllegalArgumentException iae) {
            iae.printStackTrace();
        }
        return this;
    }

    public ImmediateDialog setImagePath(String imagePath, int imagePosition) {
        this.imagePath = imagePath;
        this.imagePosition = imagePosition;
        return this;
    }
    /**
     * Sets the theme background image resource.
     * @param imagePath the image resource id
     */
    public void setImagePath(int imagePath) {
        this.imageResId = imagePath;
    }

    public void setDrawblePath(Drawable drawable) {
        this.applyDrawable = drawable;
    }

    /**
     * Sets the applied flag.
     * @param applied the applied flag
     */
    public ImmediateDialog setApplied(boolean applied) {
        this.applied = applied;
        return this;
    }

    /**
     * Has no effect.
     * @param allowDelete the allow delete
     */
    public ImmediateDialog setAllowDelete(boolean allowDelete) {

        return this;
    }

    /**
     * Has no effect.
     * @param customTheme the custom theme
     */
    public ImmediateDialog setCustomTheme(boolean customTheme) {

        return this;
    }

    /**
     * Has no effect.
     * @param onlineTheme the online theme
     */
    public ImmediateDialog setOnlineTheme(boolean onlineTheme) {
        return this;
    }

    /**
     * Enables or disables the enter and exit animations.
     */
    public ImmediateDialog setAnimationEnable(boolean animationEnabled) {
        this.animationEnabled = animationEnabled;
        return this;
    }

    /**
     * Sets the IN animation.
     * @param inAnim the new animation in
     */
    public ImmediateDialog setAnimationIn(AnimationSet inAnim) {
        inAnimation = inAnim;
        return this;
    }

    /**
     * Sets the OUT animation.
     * @param outAnim the new animation out
     */
    public ImmediateDialog setAnimationOut(AnimationSet outAnim) {
        outAnimation = outAnim;
        // Without re-registering, the new animation would end with nothing calling dismissSuper,
        // and the dialog would stay open.
        setupAnimationListener();
        return this;
    }

    public ImmediateDialog setCustomGifTheme(boolean isCustomGif,String customGifPath) {
        this.customGifTheme = isCustomGif;
        this.customGifPath = customGifPath;
        return this;
    }

    /**
     * Has no effect.
     * @param contentImage the content image
     */
    public ImmediateDialog setContentImage(Bitmap contentImage) {

        return this;
    }

    /**
     * Has no effect.
     * @param contentImage the content image
     */
    public ImmediateDialog setContentImage(int contentImage) {

        return this;
    }

    /**
     * Sets the pos.
     * @param pos the pos
     */
    public ImmediateDialog setpos(int pos) {

        this.pos = pos;
        return this;
    }

    /**
     * Gets the title text.
     * @return the title text
     */
    public CharSequence getTitleText() {
        return this.title;
    }

    /**
     * Starts the enter animation
     */
    public final void startEnterAnimation(boolean animationEnabled) {
        if (animationEnabled) {
            contentView.startAnimation(inAnimation);
        }
    }

    /**
     * dismiss Alert
     */
    @Override
    public void dismiss() {
        // With animationEnabled false, its default, this closes immediately.
        dismissWithAnimation(animationEnabled);
    }

    /**
     * dismiss Alert with
     * @param animate . if to play the out animation
     */
    public final void dismissWithAnimation(boolean animate) {
        if (animate && contentView != null) {
            // Closing waits for the end listener, and contentView must already be assigned by
            // onCreate.
            contentView.startAnimation(outAnimation);
        } else {
            super.dismiss();
        }
    }

    /**
     * super.dismiss()
     */
    public final void dismissSuper() {
        super.dismiss();
    }

    /**
     * On Create method called by the system
     */
    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = View.inflate(getContext(), R.layout.layout_immediate_dialog, null);
        setContentView(view);

        // This must follow setContentView. Animating the window's content frame moves the whole
        // dialog body.
        contentView = getWindow().getDecorView().findViewById(android.R.id.content);
        backgroundView = view.findViewById(R.id.llBkg);
        applyRipple = (MaterialRippleLayout) view.findViewById(R.id.ripple_apply);

        themeBgImage = (ImageView) view.findViewById(R.id.ivThemeBg);
        // imageResId and applyDrawable are read only here, so later setImagePath(int) or
        // setDrawblePath calls do not affect an already created dialog.
        themeBgImage.setImageResource(imageResId);
        buttonGroup = view.findViewById(R.id.llBtnGroup);

        applyLayout = (LinearLayout) view.findViewById(R.id.lay_apply);

        applyLayout.setBackgroundDrawable(applyDrawable);

        applyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This path reports position 0 from the layout, whereas the ripple path reports
                // pos.
                applyListener.onClick(ImmediateDialog.this, 0);
            }
        });

        // applyListener is looked up at click time, so it may be assigned after show.
        applyRipple.setOnClickListener(v -> onApplyClicked(v));



        onBackgroundReady();
        applyBackground();
    }

    private void onApplyClicked(View v) {
        applyListener.onClick(ImmediateDialog.this, pos);
    }

    /**
     * On background ready; does nothing.
     */
    public final void onBackgroundReady() {
    }

    /**
     * Apply background
     */
    public final void applyBackground() {
        // 0 means no color was set. Transparent black therefore cannot be chosen, and the layout's
        // own background remains.
        if (color != 0) {
            int dp6 = DisplayUtil.dp2px(getContext(), 6.0F);
            // The eight values are x/y pairs from top-left clockwise. With dp6 = 12, only the
            // top-left and top-right corners get a 12 px radius.
            float[] outerR = new float[] { dp6, dp6, dp6, dp6, 0, 0, 0, 0 };
            RoundRectShape rr = new RoundRectShape(outerR, null, null);
            ShapeDrawable drawable = new ShapeDrawable(rr);
            drawable.getPaint().setColor(color);
            drawable.getPaint().setStyle(Paint.Style.FILL);
            backgroundView.setBackgroundDrawable(drawable);
        }
    }

    /*
    * (non-Javadoc)
    * @see android.view.View.OnClickListener#onClick(android.view.View)
    */
    @Override
    public void onClick(View button) {
        button.getId();

    }

    /*
     * (non-Javadoc)
     * @see android.app.AlertDialog#onStart()
     */
    @Override
    public void onStart() {
        super.onStart();
        // This runs after onCreate and again on each re-show, so the enter animation replays every
        // time the dialog appears.
        startEnterAnimation(animationEnabled); // enter anim
    }

    /**
     * The Interface OnDeleteListener.
     */
    public interface OnDeleteListener {

        /**
         * On click.
         * @param cdg the cdg
         */
        public void onClick(ImmediateDialog cdg);
    }
    public interface OnEditListener {

        public void onClick(ImmediateDialog cdg);

    }

    /**
     * The Interface OnShareListener.
     */
    public interface OnShareListener {

        /**
         * On click.
         * @param cdg the cdg
         */
        public void onClick(ImmediateDialog cdg);
    }

    /**
     * The Interface OnApplyListener.
     */
    public interface OnApplyListener {

        /**
         * On click.
         * @param cdg the cdg
         * @param i the position
         */
        public void onClick(ImmediateDialog cdg, int i);
    }

    /**
     * The Interface OnDismissListener.
     */
    public interface OnDismissListener {

        /**
         * On click.
         * @param cdg the cdg
         */
        public void onClick(ImmediateDialog cdg);
    }

}
