package com.selrabex.common.utilities.appredirector;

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
 * Dialog with its own layout and two actions, apply and not now. Most setters only store a field
 * and return this for chaining. View-related fields are read once in onCreate, so they must be set
 * before the dialog is first shown.
 */
public class FlexibleDialog extends AlertDialog implements View.OnClickListener{

    /**
     * Position handed back to listeners on some clicks; the other clicks report 0 (see onCreate).
     */
    public int pos;
    public CharSequence imagePath;
    public Context context;
    public int imagePosition;
    public Drawable contentImage;
    public boolean applied;
    public View buttonGroup;
    public int imageResId;
    public Drawable applyDrawable,notNowDrawable;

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

    public LinearLayout notNowLayout;
    public LinearLayout applyLayout;

    /** The apply listener. */
    public OnApplyListener applyListener;

    /** The not now listener. */
    public OnNotnowListener notNowListener;

    /** The theme background image. */
    public ImageView themeBgImage;

    /** The background layout. */
    public View backgroundView;

    /** The ripples. */
    public MaterialRippleLayout applyRipple, notNowRipple;

    /**
     * Instantiates a new color dialog.
     * @param context the context
     */
    public FlexibleDialog(Context context) {
        this(context, 0);
    }

    /**
     * Instantiates a new colour dialog Alert.
     * @param context . a context reference
     * @param defStyle . unused
     */
    public FlexibleDialog(Context context, int defStyle) {
        // The style is fixed to R.style.color_dialog_3 whatever defStyle holds.
        super(context, R.style.color_dialog_3);
        this.context = context;
        // This runs before onCreate, so contentView is still null here. The listener installed
        // below only touches it when an out animation ends, by which time onCreate has assigned
        // it.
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
                // Posting defers the dismissal to a later message on the UI thread instead of
                // tearing the window down inside the callback, which view animations deliver
                // during drawing.
                contentView.post(new Runnable() {
                    @Override
                    public void run() {
                        // This goes through dismissSuper, not dismiss, because the overridden
                        // dismiss would start the out animation again and the dialog would never
                        // close.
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
    public FlexibleDialog setColor(String color) {
        // Only IllegalArgumentException from Color.parseColor is caught, for example on a string
        // not in a form like "#RRGGBB" or "#AARRGGBB". The stored color is then left unchanged.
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
    public FlexibleDialog setColor(int color) {
        // This takes effect only when applyBackground runs, which onCreate does once.
        this.color = color;
        return this;
    }

    /*
    * (non-Javadoc)
    * @see android.app.Dialog#setTitle(java.lang.CharSequence)
    */
    @Override
    public void setTitle(CharSequence title) {
        // This does not call super, so the platform title is left untouched. The text is only kept
        // in title and returned by getTitleText.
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
    public FlexibleDialog setEditListener(OnEditListener onEdit) {
        return this;
    }

    /**
     * Has no effect.
     * @param onDelete the on delete
     */
    public FlexibleDialog setDeleteListener(OnDeleteListener onDelete) {
        return this;
    }

    /**
     * Has no effect.
     * @param onShare the on share
     */
    public FlexibleDialog setShareListener(OnShareListener onShare) {
        return this;

    }

    /**
     * Sets the apply listener.
     * @param onApply the on apply
     */
    public FlexibleDialog setApplyListener(OnApplyListener onApply) {
        applyListener = onApply;
        return this;
    }
    public FlexibleDialog setnotNowListener(OnNotnowListener onNotNow) {
        notNowListener = onNotNow;

        return this;
    }

    /**
     * Sets the title text.
     * @param title the new title
     */
    public FlexibleDialog setTitleText(CharSequence title) {
        this.title = title;
        return this;
    }

    /**
     * Sets the title text color from color int.
     * @param color the new title text color
     */
    public FlexibleDialog setTitleTextColor(int color) {
        this.titleTextColor = color;
        return this;
    }


    public FlexibleDialog setContentTextColor(int color) {
        this.contentTextColor = color;
        return this;
    }

    /**
     * Sets the title text color from color in string.
     * @param color the new title text color
     */
    public FlexibleDialog setTitleTextColor(String color) {
        try {
            setTitleTextColor(Color.parseColor(color));
        } catch (IllegalArgumentException iae) {
            iae.printStackTrace();
        }
        return this;
    }
    public FlexibleDialog setContentTextColor(String color) {
        try {
            setContentTextColor(Color.parseColor(color));
        } catch (IllegalArgumentException iae) {
            iae.printStackTrace();
        }
        return this;
    }

    public FlexibleDialog setImagePath(String imagePath, int imagePosition) {
        this.imagePath = imagePath;
        this.imagePosition = imagePosition;
        return this;
    }

    public FlexibleDialog setCustomGifTheme(boolean isCustomGif,String customGifPath) {
        this.customGifTheme = isCustomGif;
        this.customGifPath = customGifPath;
        return this;
    }

    public void setImagePath(int imagePath) {
        this.imageResId = imagePath;
    }
    public void setDrawblePath(Drawable drawable) {
        this.applyDrawable = drawable;
    }

    public void setnotNoewDrawblePath(Drawable drawable) {
        this.notNowDrawable = drawable;
    }

    /**
     * Sets the content image.
     * @param contentImage the new content image
     */
    public FlexibleDialog setContentImage(Drawable contentImage) {
        this.contentImage = contentImage;
        return this;
    }

    /**
     * Sets the applied flag.
     * @param applied the applied flag
     */
    public FlexibleDialog setApplied(boolean applied) {
        this.applied = applied;
        return this;
    }

    /**
     * Has no effect.
     * @param allowDelete the allow delete
     */
    public FlexibleDialog setAllowDelete(boolean allowDelete) {

        return this;
    }

    /**
     * Has no effect.
     * @param customTheme the custom theme
     */
    public FlexibleDialog setCustomTheme(boolean customTheme) {

        return this;
    }

    /**
     * Has no effect.
     * @param onlineTheme the online theme
     */
    public FlexibleDialog setOnlineTheme(boolean onlineTheme) {
        return this;
    }
    
    /**
     * Enables or disables the enter and exit animations.
     */
    public FlexibleDialog setAnimationEnable(boolean animationEnabled) {
        this.animationEnabled = animationEnabled;
        return this;
    }

    /**
     * Sets the IN animation.
     * @param inAnim the new animation in
     */
    public FlexibleDialog setAnimationIn(AnimationSet inAnim) {
        // The enter animation needs no listener; it is only started in onStart.
        inAnimation = inAnim;
        return this;
    }

    /**
     * Sets the OUT animation.
     * @param outAnim the new animation out
     */
    public FlexibleDialog setAnimationOut(AnimationSet outAnim) {
        outAnimation = outAnim;
        // The listener is bound to one animation object, so a replacement out animation needs its
        // own listener, or the dialog would stay open after it ends.
        setupAnimationListener();
        return this;
    }

    /**
     * Has no effect.
     * @param contentImage the content image
     */
    public FlexibleDialog setContentImage(Bitmap contentImage) {

        return this;
    }
    /**
     * Has no effect.
     * @param contentImage the content image
     */
    public FlexibleDialog setContentImage(int contentImage) {

        return this;
    }

    /**
     * Sets the pos.
     * @param pos the pos
     */
    public FlexibleDialog setpos(int pos) {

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
        // animationEnabled starts false, so unless setAnimationEnable(true) was called this closes
        // at once.
        dismissWithAnimation(animationEnabled);
    }

    /**
     * dismiss Alert with
     * @param animate . if to play the out animation
     */
    public final void dismissWithAnimation(boolean animate) {
        if (animate && contentView != null) {
            // The dialog stays open until the animation's end listener calls dismissSuper. This
            // requires onCreate to have run, since contentView is assigned there.
            contentView.startAnimation(outAnimation);
        } else {
            super.dismiss();
        }
    }

    /**
     * super.dismiss()
     */
    public final void dismissSuper() {
        // This bypasses the animated override. Once animations are on, it is the only path that
        // really closes the dialog.
        super.dismiss();
    }

    /**
     * On Create method called by the system
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = View.inflate(getContext(), R.layout.layout_flexible_dialog, null);
        setContentView(view);

        // This lookup comes after setContentView, so the window's content frame exists. Animating
        // that frame moves everything inside the dialog, not just the inflated layout.
        contentView = getWindow().getDecorView().findViewById(android.R.id.content);
        backgroundView = view.findViewById(R.id.llBkg);
        applyRipple = (MaterialRippleLayout) view.findViewById(R.id.ripple_apply);
        notNowRipple = (MaterialRippleLayout) view.findViewById(R.id.ripple_not_now);

        themeBgImage = (ImageView) view.findViewById(R.id.ivThemeBg);
        // The image resource and the two button drawables are read here once. Later
        // setImagePath(int), setDrawblePath or setnotNoewDrawblePath calls do not change a dialog
        // already created.
        themeBgImage.setImageResource(imageResId);
        buttonGroup = view.findViewById(R.id.llBtnGroup);

        applyLayout = (LinearLayout) view.findViewById(R.id.lay_apply);
        notNowLayout = (LinearLayout) view.findViewById(R.id.lay_not_now);

        // A null drawable leaves the layout with no background.
        notNowLayout.setBackgroundDrawable(notNowDrawable);
        applyLayout.setBackgroundDrawable(applyDrawable);

        // The listener fields are read at click time, not here, so they may be set or replaced
        // after the dialog is shown.
        applyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click on the apply layout reports position 0, while the apply ripple reports
                // pos.
                applyListener.onClick(FlexibleDialog.this, 0);
            }
        });

        applyRipple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                applyListener.onClick(FlexibleDialog.this, pos);
            }
        });

        notNowRipple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For not now the pairing is the other way round: the ripple reports 0 and the
                // layout reports pos.
                if (notNowListener != null) {
                    notNowListener.onClick(FlexibleDialog.this, 0);
                }
            }
        });

        notNowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (notNowListener != null) {
                    notNowListener.onClick(FlexibleDialog.this, pos);
                }
            }
        });



        onBackgroundReady();
        applyBackground();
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
        // A color of 0 counts as unset, so fully transparent black cannot be applied and the
        // layout keeps its own background.
        if (color != 0) {
            int dp6 = DisplayUtil.dp2px(getContext(), 6.0F);
            // Radii come in x/y pairs for top-left, top-right, bottom-right and bottom-left. With
            // dp6 = 12 the array {12,12,12,12,0,0,0,0} rounds only the two top corners.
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
        // onStart runs after onCreate, so contentView is set. It also runs on every later show,
        // replaying the enter animation each time.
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
        public void onClick(FlexibleDialog cdg);

    }
    /**
     * Listener for the not now action; i is 0 or pos depending on which view was clicked.
     */
    public interface OnNotnowListener {

        /**
         * On click.
         * @param cdg the cdg
         * @param i the position
         */
        public void onClick(FlexibleDialog cdg, int i);
    }


    public interface OnEditListener {

        public void onClick(FlexibleDialog cdg);

    }

    /**
     * The Interface OnShareListener.
     */
    public interface OnShareListener {

        /**
         * On click.
         * @param cdg the cdg
         */
        public void onClick(FlexibleDialog cdg);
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
        public void onClick(FlexibleDialog cdg, int i);
    }

    /**
     * The Interface OnDismissListener.
     */
    public interface OnDismissListener {

        /**
         * On click.
         * @param cdg the cdg
         */
        public void onClick(FlexibleDialog cdg);
    }


}
