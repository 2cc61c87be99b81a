/*
 * Shows a theme preview dialog with an apply button, optional edit, share, delete and upload
 * buttons, and a native ad slot. Callers configure it through chained setters that only store
 * fields, then show it; onCreate reads those fields once to inflate the layout, hide buttons and
 * load the preview image. The image comes from a local file, a URL loaded with Glide, or the
 * resources of another installed package, depending on the onlineTheme and customTheme flags.
 * Clicks go through onClick to the matching listener. dismiss is rerouted through an optional exit
 * animation whose listener ends with the real Dialog dismissal.
 */
package cn.refactor.lib.colordialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.refactor.lib.colordialog.util.DisplayUtil;
import cn.refactor.lib.colordialog.util.ImageViewUtilsKt;

import com.airbnb.lottie.LottieAnimationView;
import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.example.admob.adLoader.AdSize;
import com.example.admob.adLoader.FirebaseKeys;
import com.example.admob.adLoader.NativeAds;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import my.photo.picture.keyboard.keyboard.theme.utils.LocalizationUtilsKt;

/**
 * 对话框
 */
public class ThemeDialog extends Dialog implements View.OnClickListener {

    public final String logTag = ThemeDialog.class.getSimpleName();
    public final String adTag = ThemeDialog.class.getSimpleName();

    /**
     * Created in the constructor from the activity; it is not read anywhere else in this class.
     */
    public FirebaseAnalytics firebaseAnalytics;
    public ImageView themeGifBgView, gifTagView;
    public ConstraintLayout editLayout, deleteLayout, shareLayout;


    public View buttonGroup;
    public TextView applyText, titleView;
    public MaterialRippleLayout deleteRipple, uploadRipple, editRipple;
    public LottieAnimationView uploadAnimation;

    /**
     * The bitmap, drawable and resource id from setContentImage, and the content text color, are
     * stored but not read by onCreate.
     */
    public Bitmap contentBitmap;
    public Drawable contentDrawable;
    /**
     * Overall color; 0 means unset, and buildRoundRectShape returns at once when it is 0.
     */
    public int color;
    public int contentImageRes, contentTextColor, titleTextColor;
    public int imagePlaceholder;
    /**
     * imagePath is a file path or URL for local and custom themes, but a package name for online
     * themes; gifPath is only read when a GIF theme is shown.
     */
    public CharSequence titleText, imagePath, gifPath;
    public boolean allowEdit;
    public boolean allowDelete;
    public boolean allowUpload;
    public boolean animationEnable;
    public AnimationSet animationIn, animationOut;
    /**
     * Together with customTheme and gifTheme, this picks which image-loading branch onCreate
     * takes.
     */
    public boolean onlineTheme;

    /**
     * The dialog's content root; both the entry and exit animations run on it, so it must be set
     * in onCreate before onStart or dismiss animate.
     */
    public View rootContent;
    public View adContainer;
    public FrameLayout adView;
    public RelativeLayout loadingLayout;


    public OnApplyListener applyListener;
    public OnEditListener editListener;
    public OnShareListener shareListener;
    public OnDeleteListener deleteListener;
    public OnUploadListener uploadListener;
    public ImageView applyIcon;
    public ConstraintLayout applyLayout;
    public ImageView themeBgView;
    public Activity activity;
    /**
     * When true, onCreate shows the apply button in its green "applied" state.
     */
    public boolean applied;
    public boolean customTheme;
    public boolean gifTheme = false;

    /**
     * 对话框
     */
    public ThemeDialog(Activity activity) {
        // Passes 0 as the theme, though the other constructor always uses R.style.color_dialog_2.
        this(activity, 0);
    }

    /**
     * 对话框
     */
    public ThemeDialog(Activity activity, int theme) {
        // Animations are loaded here, so dismiss has an exit animation with its listener even when
        // setAnimationOut is never called.
        super(activity, R.style.color_dialog_2);
        this.activity = activity;
        firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        loadAnimations();
    }


    /**
     * 设置总体颜色
     */
    public ThemeDialog setColor(int color) {
        this.color = color;
        return this;
    }

    /**
     * Color.parseColor throws IllegalArgumentException for text it cannot parse; that is caught
     * and the previous color is kept. For example "#FF0000" sets red, while "xyz" leaves color
     * unchanged.
     */
    public ThemeDialog setColor(String color) {
        try {
            setColor(Color.parseColor(color));
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * 设置图像
     */
    public ThemeDialog setContentImage(Drawable contentImage) {
        this.contentDrawable = contentImage;
        return this;
    }

    public ThemeDialog setContentImage(Bitmap contentImage) {
        this.contentBitmap = contentImage;
        return this;
    }

    public ThemeDialog setContentImage(int contentImageRes) {
        this.contentImageRes = contentImageRes;
        return this;
    }

    public ThemeDialog setContentTextColor(int contentTextColor) {
        this.contentTextColor = contentTextColor;
        return this;
    }

    /**
     * Same parsing rule as setColor(String): an unparsable string only prints a stack trace and
     * keeps the old value.
     */
    public ThemeDialog setContentTextColor(String contentTextColor) {
        try {
            setContentTextColor(Color.parseColor(contentTextColor));
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return this;
    }

    @Override
    public void setTitle(int resTitle) {
        // Resolves the string resource and stores it through setTitle(CharSequence); the text only
        // reaches the view in onCreate.
        setTitle(this.getContext().getText(resTitle));
    }

    @Override
    public void setTitle(CharSequence titleText) {
        // Only stored here, so a title set after the dialog was first shown does not update
        // titleView.
        this.titleText = titleText;
    }

    public ThemeDialog setTitleText(CharSequence titleText) {
        setTitle(titleText);
        return this;
    }

    public ThemeDialog setTitleTextColor(int titleTextColor) {
        this.titleTextColor = titleTextColor;
        return this;
    }

    /**
     * An unparsable string keeps the old color; parsing "#00000000" gives 0, which applyTitleColor
     * treats as unset.
     */
    public ThemeDialog setTitleTextColor(String titleTextColor) {
        try {
            setTitleTextColor(Color.parseColor(titleTextColor));
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return this;
    }

    public ThemeDialog setAllowEdit(boolean allowEdit) {
        this.allowEdit = allowEdit;
        return this;
    }

    public ThemeDialog setAllowDelete(boolean allowDelete) {
        this.allowDelete = allowDelete;
        return this;
    }

    public ThemeDialog setAllowUpload(boolean allowUpload) {
        this.allowUpload = allowUpload;
        return this;
    }

    /**
     * 启用/禁用动画
     *
     * @return 当前对象
     */
    public ThemeDialog setAnimationEnable(boolean enable) {
        this.animationEnable = enable;
        return this;
    }

    public ThemeDialog setAnimationIn(AnimationSet animationIn) {
        this.animationIn = animationIn;
        return this;
    }

    public ThemeDialog setAnimationOut(AnimationSet animationOut) {
        this.animationOut = animationOut;
        // Reattaches the listener that calls superDismiss; without it, a custom exit animation
        // would play but the dialog would never close.
        attachOutAnimationListener();
        return this;
    }

    public ThemeDialog setApplied(boolean isApplied) {
        this.applied = isApplied;
        return this;
    }

    public ThemeDialog setApplyListener(OnApplyListener listener) {
        this.applyListener = listener;
        return this;
    }

    public ThemeDialog setEditListener(OnEditListener listener) {
        this.editListener = listener;
        return this;
    }

    public ThemeDialog setDeleteListener(OnDeleteListener listener) {
        this.deleteListener = listener;
        return this;
    }

    public ThemeDialog setUploadListener(OnUploadListener listener) {
        this.uploadListener = listener;
        return this;
    }

    public ThemeDialog setShareListener(OnShareListener listener) {
        this.shareListener = listener;
        return this;
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Applies the app's locale to the activity each time the dialog's window is attached.
        LocalizationUtilsKt.setLocaleLanguage(activity);
    }

    @Override
    public void onClick(final View view) {

        // Each listener is called without a null check, so a listener must be set for every button
        // that stays visible. The upload target is the Lottie view with id lay_upload.
        int viewId = view.getId();
        if (R.id.lay_apply == viewId) {
            applyListener.onClick(this);
        } else if (R.id.lay_edit == viewId) {
            editListener.onClick(this);
        } else if (R.id.lay_share == viewId) {
            shareListener.onClick(this);
        } else if (R.id.lay_delete == viewId) {
            deleteListener.onClick(this);
        } else if (R.id.lay_upload == viewId) {
            uploadListener.onClick(this);
        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated without a parent and set as the content view before any findViewById below,
        // since those lookups need this hierarchy attached.
        View view = View.inflate(getContext(), R.layout.layout_themedialog, null);

        setContentView(view);

        // Animations run on the window's content frame rather than on the inflated view.
        this.rootContent = getWindow().getDecorView().findViewById(android.R.id.content);

        titleView = (TextView) view.findViewById(R.id.tvTitle);

        applyText = (TextView) view.findViewById(R.id.tvApply);

        themeBgView = (ImageView) view.findViewById(R.id.ivThemeBg);
        themeGifBgView = (ImageView) view.findViewById(R.id.ivThemeGifBg);
        applyIcon = (ImageView) view.findViewById(R.id.ivApply);
        gifTagView = (ImageView) view.findViewById(R.id.ivThemeGifTag);

        deleteRipple = (MaterialRippleLayout) view.findViewById(R.id.ripple_delete);
        uploadRipple = (MaterialRippleLayout) view.findViewById(R.id.ripple_upload);
        editRipple = (MaterialRippleLayout) view.findViewById(R.id.ripple_edit);


        buttonGroup = view.findViewById(R.id.llBtnGroup);

        applyLayout = (ConstraintLayout) view.findViewById(R.id.lay_apply);
        editLayout = (ConstraintLayout) view.findViewById(R.id.lay_edit);
        shareLayout = (ConstraintLayout) view.findViewById(R.id.lay_share);
        deleteLayout = (ConstraintLayout) view.findViewById(R.id.lay_delete);
        uploadAnimation = (LottieAnimationView) view.findViewById(R.id.lay_upload);

        // Looked up on the dialog itself; adView and loadingLayout are then searched inside this
        // container and passed to showNativeAd.
        adContainer = findViewById(R.id.ad_rel_top_native);
        adView = adContainer.findViewById(R.id.adView);
        loadingLayout = adContainer.findViewById(R.id.rl_text_loading);

        applyLayout.setOnClickListener(this);
        editLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        deleteLayout.setOnClickListener(this);
        uploadAnimation.setOnClickListener(this);

        if (titleText != null) {
            titleView.setText(titleText);
        }

        // Both the click layout and its ripple wrapper are hidden; the flags default to false, so
        // delete and edit are hidden unless enabled.
        if (!allowDelete) {
            deleteLayout.setVisibility(View.GONE);
            deleteRipple.setVisibility(View.GONE);
        }

        if (!allowEdit) {
            editLayout.setVisibility(View.GONE);
            editRipple.setVisibility(View.GONE);
        }

        // Unlike delete and edit, the upload ripple is set in both cases, so the layout's default
        // visibility never decides it.
        if (allowUpload) {
            uploadRipple.setVisibility(View.VISIBLE);
        } else {
            uploadRipple.setVisibility(View.GONE);
        }

        // Replaces the apply icon, text and text color together; when applied is false the
        // layout's defaults stay.
        if (applied) {
            applyIcon.setImageResource(R.drawable.ic_check_applied);
            applyText.setText(R.string.applied);
            applyText.setTextColor(activity.getResources().getColor(R.color.green_button_color));
        }


        // Hides the whole button group when neither edit nor share has a listener, even if delete
        // is allowed.
        if (editListener == null && shareListener == null) {
            buttonGroup.setVisibility(View.GONE);
        }

        Log.w("msg", "mIsOnlineTheme " + onlineTheme);
        Log.w("msg", "mImagePath " + imagePath);
        // No image is loaded unless setImagePath supplied both a path and a nonzero placeholder.
        if (imagePath != null && imagePlaceholder != 0) {
            // Local themes and custom themes load from files or URLs; online themes that are not
            // custom fall to the else branch, which treats imagePath as a package name.
            if (!onlineTheme || customTheme) {

                // gifPath is read for logging here even for non-GIF custom themes, so
                // setCustomGifTheme must have given a path; otherwise the exception is swallowed
                // and nothing is loaded.
                if (customTheme) {

                    try {
                        Log.w("msg", "ivThemeGIFBg " + gifPath.toString());
                        Log.w("msg", "ivThemeGIFBg " + !gifTheme);
                        // A custom GIF theme loads both imagePath and gifPath as GIFs into the two
                        // image views and shows the GIF tag.
                        if (!gifTheme) {

                            ImageViewUtilsKt.loadImage(themeBgView, Uri.fromFile(new File(imagePath.toString())) + "", imagePlaceholder);
                        } else {
                            gifTagView.setVisibility(View.VISIBLE);
                            ImageViewUtilsKt.loadGif(themeBgView, Uri.fromFile(new File(imagePath.toString())) + "", imagePlaceholder);

                            ImageViewUtilsKt.loadGif(themeGifBgView, Uri.fromFile(new File(gifPath.toString())) + "", imagePlaceholder);

                        }
                    } catch (Exception e) {

                    }
                } else {
                    // The type comes from the text after the last dot. For "themes/blue.bg.PNG"
                    // the split gives ["themes/blue","bg","PNG"], so ext is "PNG" and the
                    // case-insensitive check matches. A path without a dot gives the whole string,
                    // which usually matches none of the branches.
                    String[] split = imagePath.toString().split("\\.");
                    String ext = split[split.length - 1];

                    Log.w("msg", "extension " + ext);


                    // Still images go to Glide with imagePath as given; GIFs are wrapped as a file
                    // URI, so this GIF branch expects a local path.
                    if (ext.equalsIgnoreCase("jpg") || ext.equalsIgnoreCase("webp") || ext.equalsIgnoreCase("png")) {
                        try {
                            Glide.with(activity)
                                    .load(imagePath.toString())
                                    .placeholder(imagePlaceholder)
                                    .into(themeBgView);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (ext.equalsIgnoreCase("gif")) {
                        try {
                            ImageViewUtilsKt.loadGif(themeBgView, Uri.fromFile(new File(imagePath.toString())) + "", R.drawable.banner_placeholder);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                    // The GIF overlay is loaded separately, whatever the base image's extension
                    // was.
                    if (gifTheme) {
                        gifTagView.setVisibility(View.VISIBLE);

                        ImageViewUtilsKt.loadGif(themeGifBgView, Uri.fromFile(new File(gifPath.toString())) + "", R.drawable.banner_placeholder);

                    }
                }
            } else {
                // Here imagePath names an installed package, and its resources are searched in
                // this order: drawable "small_preview", raw "album_icon" as a GIF, drawable
                // "album_icon", and lastly the placeholder.
                PackageManager pm = activity.getPackageManager();
                Resources resources = null;
                try {
                    resources = pm.getResourcesForApplication(imagePath.toString());
                    // getIdentifier returns 0 when the resource does not exist, which drives each
                    // fallback step below.
                    int res_id = resources.getIdentifier("small_preview", "drawable", imagePath.toString());
                    if (res_id == 0) {
                        int raw_gif = resources.getIdentifier("album_icon", "raw", imagePath.toString());
                        if (raw_gif == 0) {
                            int drawable_gif = resources.getIdentifier("album_icon", "drawable", imagePath.toString());
                            if (drawable_gif != 0) {
                                themeBgView.setImageDrawable(resources.getDrawable(drawable_gif));
                            } else {
                                themeBgView.setImageResource(imagePlaceholder);
                            }
                        } else {
                            // Copy the raw GIF into the app's files so it can be loaded from a file URI
                            File folder = new File(activity.getFilesDir().getAbsolutePath() + "/Gif_Preview/");
                            if (!folder.exists()) {
                                folder.mkdir();
                            }
                            // The cache file is named after the package, so "com.x.theme" becomes
                            // Gif_Preview/com.x.theme.gif. The raw resource is copied only when
                            // that file is missing, and later opens reuse it.
                            File file = new File(folder + "/" + imagePath.toString() + ".gif");
                            if (!file.exists()) {
                                InputStream fs = resources.openRawResource(raw_gif);
                                FileOutputStream out = null;
                                try {
                                    out = new FileOutputStream(file.getAbsolutePath());
                                } catch (FileNotFoundException e) {
                                    e.printStackTrace();
                                }

                                // Copies in 1 KB chunks until read returns -1 at end of stream; a
                                // read of 0 would also stop the loop.
                                byte[] b = new byte[1024];
                                int length;
                                try {
                                    while ((length = fs.read(b)) > 0) {
                                        out.write(b, 0, length);
                                    }
                                } catch (IOException e) {
                                } finally {
                                    try {
                                        fs.close();
                                        out.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }

                            }
                            // Loads from the cached file whether or not it was written during this
                            // call.
                            ImageViewUtilsKt.loadGif(themeBgView, Uri.fromFile(file) + "", imagePlaceholder);

                        }


                    } else {
                        themeBgView.setImageDrawable(resources.getDrawable(res_id));
                    }

                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

            }


        }

        // Runs after the views exist, since both read fields into views or the context.
        applyTitleColor();
        buildRoundRectShape();

        showNativeAd();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Entry animation plays each time the dialog starts, but only when enabled;
        // animationEnable defaults to false.
        startInAnimation(animationEnable);
    }

    public final void applyTitleColor() {
        // 0 means "not set", so the layout's title color stays.
        if (titleTextColor != 0) {
            titleView.setTextColor(titleTextColor);
        }
    }

    public final void superDismiss() {
        super.dismiss();
    }

    /**
     * With animation, the dialog stays open until the exit animation ends and its listener calls
     * superDismiss; without it, it closes at once.
     */
    public final void dismissWithAnimation(boolean enable) {
        if (enable) {
            rootContent.startAnimation(animationOut);
        } else {
            super.dismiss();
        }

    }

    public final void attachOutAnimationListener() {
        animationOut.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                // The real dismissal is posted to the view's queue, so it runs after the animation
                // end callback has returned.
                rootContent.post(new Runnable() {
                    public void run() {
                        superDismiss();
                    }
                });
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }
        });
    }

    public final void loadAnimations() {
        // Replaces any animations set earlier, so custom animations should be set after
        // construction.
        animationIn = AnimationLoader.getInAnimation(getContext());
        animationOut = AnimationLoader.getOutAnimation(getContext());
        attachOutAnimationListener();
    }

    public final void showNativeAd() {
        // The ad is shown only when the remote config flag is on; otherwise the ad views keep
        // their layout state.
        if (FirebaseKeys.remoteConfig.getBoolean(FirebaseKeys.is_theme_dialog_native_enable)) {
            int device_size = PreferenceManager.getIntData(activity, "device_size");
            // Uses the stored int "device_size": values below 1280, including a missing value read
            // as a smaller number, get the small ad, and larger ones get the medium ad.
            if (device_size < 1280) {
                NativeAds.showAdWithControl(activity, false, adView, loadingLayout, AdSize.Small, adTag);
            } else {
                NativeAds.showAdWithControl(activity, false, adView, loadingLayout, AdSize.Medium, adTag);
            }
        }
    }

    public final void buildRoundRectShape() {
        // With no overall color set, no shape is built.
        if (color == 0) {
            return;
        }
        int cornerRadius = DisplayUtil.dp2px(getContext(), 6);
        float[] outerRadius = new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                0, 0, 0, 0};
        new RoundRectShape(outerRadius, null, null);
    }

    public final void startInAnimation(boolean enable) {
        if (enable) {
            // Disabled animation does nothing here, so the dialog simply appears.
            rootContent.startAnimation(animationIn);
        }

    }


    @Override
    public void dismiss() {
        // Every dismiss call, including those from outside, goes through the animation check;
        // superDismiss is the way to close without it.
        dismissWithAnimation(animationEnable);
    }


    public CharSequence getTitleText() {
        return titleText;
    }

    /**
     * Should be called before the dialog is first shown, like the other setters, because onCreate
     * reads it only once.
     */
    public ThemeDialog setOnlineTheme(boolean isOnline) {

        this.onlineTheme = isOnline;
        return this;
    }

    /**
     * Setting customGifTheme to true also needs customTheme or a non-online theme for gifPath to
     * be loaded in onCreate.
     */
    public ThemeDialog setCustomGifTheme(boolean customGifTheme, String gifPath) {

        this.gifTheme = customGifTheme;
        this.gifPath = gifPath;
        return this;
    }

    /**
     * A custom theme takes the file-loading branch even when onlineTheme is true.
     */
    public ThemeDialog setCustomTheme(boolean customTheme) {
        this.customTheme = customTheme;
        return this;
    }


    /**
     * A placeholder of 0 turns off preview loading completely, because onCreate requires a nonzero
     * placeholder as well as a path.
     */
    public ThemeDialog setImagePath(String path, int placeHolder) {

        this.imagePath = path;
        this.imagePlaceholder = placeHolder;
        return this;
    }

    /**
     * Each callback gets this dialog, so the handler can dismiss it or read its state; onClick
     * calls it directly when the matching view is tapped.
     */
    public interface OnApplyListener {
        void onClick(ThemeDialog dialog);
    }

    public interface OnEditListener {
        void onClick(ThemeDialog dialog);
    }

    public interface OnShareListener {
        void onClick(ThemeDialog dialog);
    }

    public interface OnDeleteListener {
        void onClick(ThemeDialog dialog);
    }

    public interface OnUploadListener {
        void onClick(ThemeDialog dialog);
    }

}
