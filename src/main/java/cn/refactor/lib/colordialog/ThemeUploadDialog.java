/*
 * Builds a publish-theme dialog whose preview image, optional GIF background, animations and
 * listeners are set through chained setters before it is shown. onCreate inflates the layout,
 * wires the clicks and loads the preview with Glide or loadGif, depending on customGifTheme.
 * onStart re-reads the shared static input views and plays the in animation, and onStop clears
 * them only while they still belong to this dialog. Clicks pass a 700 ms debounce and log an
 * analytics event, then validate and publish, call the cancel or guide listener, or dismiss. When
 * animation is enabled, dismiss plays the out animation first and the animation's end listener
 * does the real dismissal.
 */
package cn.refactor.lib.colordialog;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.refactor.lib.colordialog.util.DisplayUtil;
import cn.refactor.lib.colordialog.util.ImageViewUtilsKt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.util.ArrayList;

import my.photo.picture.keyboard.keyboard.theme.events.AppEventHandler;
import my.photo.picture.keyboard.keyboard.theme.utils.LocalizationUtilsKt;

/**
 * Dialog for publishing a theme: title, description, a keyboard preview and publish, cancel, close
 * and guide controls. The title, description and button fields are static so getFillData can read
 * them without an instance, which means they hold the views of the most recently shown dialog
 * until it is dismissed.
 */
public class ThemeUploadDialog
        extends Dialog
        implements View.OnClickListener
{
  /**
   * Static and shared by every dialog; nothing in this class adds to it, and getFillData only
   * reads it.
   */
  public static ArrayList keywords;

  public static EditText titleEdit;
  public static EditText descriptionEdit;
  public static TextView publishButton;
  public static TextView cancelButton;
  public ImageView closeButton;
  public ImageView gifTagView;
  public ImageView gifBackgroundView;
  public ImageView keyboardPreview;
  public TextView guideButton;
  /**
   * Zero means no placeholder, and in the non-GIF branch of onCreate it also stops the preview
   * from loading at all.
   */
  public int placeholderResId;
  /**
   * Defaults to false, so dismiss closes at once unless setAnimationEnable(true) is called.
   */
  public boolean animationEnabled;
  /**
   * Read only in onCreate, so it must be set before the dialog is first shown.
   */
  public boolean customGifTheme = false;
  public AnimationSet inAnimation;
  public AnimationSet outAnimation;
  public ThemeUploadDialog.OnCancelListener cancelListener;
  public OnPublishListener publishListener;
  public OnGuideListener guideListener;
  /**
   * In the GIF branch it must be non-null, because onCreate calls toString on it without a check.
   */
  public CharSequence imagePath;
  public CharSequence gifBackgroundPath;
  public View contentView;
  /**
   * Resolves to "ThemeUploadDialog" and is the event name for every analytics call in onClick.
   */
  public String eventName = ThemeUploadDialog.class.getSimpleName();
  /**
   * Timestamp of the last accepted click, on the elapsedRealtime clock; it starts at 0 so the
   * first click is accepted.
   */
  public long lastClickTime = 0;

  static {
    ThemeUploadDialog.keywords = new ArrayList();
  }

  public Context context;

  public ThemeUploadDialog(Context context) {
    this(context, 0);
  }

  public ThemeUploadDialog(Context context, int theme) {
    super(context, R.style.color_dialog_2);
    this.context = context;
    // Loaded here so that setAnimationIn or setAnimationOut can replace them after construction
    // but before show.
    this.initAnimations();
  }

  public static void dismissFromAnimation(ThemeUploadDialog dialog) {
    // Calls the plain dismissal rather than the overridden dismiss, which would start the out
    // animation again.
    dialog.dismissImmediately();
  }

  /**
   * Returns [title, description, keywords] in that order. Call it only while the dialog is
   * showing, because the static edit fields are set on start and cleared on stop.
   */
  public static ArrayList<String> getFillData() {
    ArrayList<String> fillData = new ArrayList<>();
    // Joins the keywords by stripping the brackets from the list's toString: ["a","b"] gives "[a,
    // b]" and then "a, b", and an empty list gives "[]" and then "".
    String keywordText = ThemeUploadDialog.keywords.toString().substring(1, ThemeUploadDialog.keywords.toString().length() - 1);
    String title = titleEdit.getText().toString();
    String description = descriptionEdit.getText().toString();
    fillData.add(title);
    fillData.add(description);
    fillData.add(keywordText);
    return fillData;
  }

  public static View getContentView(ThemeUploadDialog dialog) {
    return dialog.contentView;
  }

  public final void dismissImmediately() {
    // Skips the overridden dismiss, so it never animates.
    super.dismiss();
  }

  public final void dismissAnimated(boolean animated) {
    if (animated) {
      // Only starts the animation; the dialog closes later, when the listener set in
      // setOutAnimationListener sees the animation end.
      this.contentView.startAnimation(this.outAnimation);
    } else {
      super.dismiss();
    }
  }

  public final void setOutAnimationListener() {
    this.outAnimation.setAnimationListener(new Animation.AnimationListener() {
      public void onAnimationEnd(Animation animation) {
        // Posted to the view so the dismissal runs after the animation callback returns, not
        // inside it.
        ThemeUploadDialog.getContentView(ThemeUploadDialog.this).post(new Runnable() {
          public void run() {
            ThemeUploadDialog.dismissFromAnimation(ThemeUploadDialog.this);
          }
        });
      }

      public void onAnimationRepeat(Animation animation) {
      }

      public void onAnimationStart(Animation animation) {
      }
    });
  }

  public final void initAnimations() {
    this.inAnimation = AnimationLoader.getInAnimation(this.getContext());
    this.outAnimation = AnimationLoader.getOutAnimation(this.getContext());
    this.setOutAnimationListener();
  }

  public final void updateDialogWidth() {
    WindowManager.LayoutParams params = this.getWindow().getAttributes();
    // 90% of the screen width, truncated: a 1080 px wide screen gives 972.
    params.width = ((int) (DisplayUtil.getScreenSize(this.getContext()).x * 0.9));
    this.getWindow().setAttributes(params);
  }

  public final void animateIn(boolean animated) {
    if (animated) {
      this.contentView.startAnimation(this.inAnimation);
    }
  }

  public void dismiss() {
    // Routes every dismiss call, including the close button's, through the animation setting.
    this.dismissAnimated(this.animationEnabled);
  }

  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    LocalizationUtilsKt.setLocaleLanguage(context);
  }

  public void onClick(View view) {
    final int id = view.getId();
    // Clicks within 700 ms of the last accepted click are dropped, and the timestamp moves only
    // when a click is accepted.
    if (SystemClock.elapsedRealtime() - this.lastClickTime < 700) {
      return;
    }
    this.lastClickTime = SystemClock.elapsedRealtime();
    if (R.id.publish_theme == id) {
      AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(this.eventName, context.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.comm_click_publish_theme), new Bundle(), false);
      // A blank or whitespace-only title shows the error and keeps the dialog open; the publish
      // listener is called only with a non-empty title.
      if (titleEdit.getText().toString().trim().length() <= 0) {
        titleEdit.requestFocus();
        titleEdit.setError(context.getString(R.string.error_msg));
        return;
      }

      // The publish, cancel and guide listeners are called without a null check, so each must be
      // set before its button can be clicked.
      this.publishListener.onClick(this);
      return;
    }

    if (R.id.cancel_theme == id) {
      // Cancel logs the same event as the close button but hands the decision to the listener
      // instead of dismissing.
      AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(this.eventName, context.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.comm_click_publish_theme_close), new Bundle(), false);
      this.cancelListener.onClick(this);
      return;
    }

    if (R.id.close_dialog == id) {
      AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(this.eventName, context.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.comm_click_publish_theme_close), new Bundle(), false);
      this.dismiss();
      return;
    }

    if(R.id.rel_guide == id) {
      AppEventHandler.Companion.getInstance().logFirebaseEventsMessagesNewModel(this.eventName, context.getString(my.photo.picture.keyboard.keyboard.theme.base.R.string.comm_click_publish_theme_tc), new Bundle(), false);
      this.guideListener.onClick(this);
      return;
    }

  }

  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    final View view = View.inflate(this.getContext(), R.layout.layout_themeuploaddialog, null);
    this.setContentView(view);
    // Animations run on the window's content frame, not on the inflated layout view.
    this.contentView = this.getWindow().getDecorView().findViewById(android.R.id.content);

    this.keyboardPreview = view.findViewById(R.id.keyboardPreview);
    this.closeButton = view.findViewById(R.id.close_dialog);
    this.guideButton = view.findViewById(R.id.rel_guide);
    // Each newly created dialog overwrites these static fields, which getFillData reads.
    titleEdit = view.findViewById(R.id.Title);
    descriptionEdit = view.findViewById(R.id.Description);
    publishButton = view.findViewById(R.id.publish_theme);
    cancelButton = view.findViewById(R.id.cancel_theme);
    this.gifTagView = view.findViewById(R.id.ivThemeGifTag);
    this.gifBackgroundView = view.findViewById(R.id.ivThemeGifBg);

    this.publishButton.setOnClickListener(this);
    this.cancelButton.setOnClickListener(this);
    this.closeButton.setOnClickListener(this);
    this.guideButton.setOnClickListener(this);

    // Runs after setContentView so the window attributes apply to the laid-out dialog.
    this.updateDialogWidth();
    if(!customGifTheme) {
      if (this.imagePath != null && placeholderResId != 0) {
        Log.v("bgPath 123",imagePath.toString());
        try {
          // Memory and disk caching are both off, so a file rewritten at the same path is read
          // again rather than served from the cache.
          Glide.with(context)
              .load(this.imagePath)
              .skipMemoryCache(true)
              .diskCacheStrategy(DiskCacheStrategy.NONE)
              .placeholder(placeholderResId)
              .into(keyboardPreview);
        } catch (Exception e) {
          // If building the request throws, the trace is printed and the preview stays empty.
          e.printStackTrace();
        }
      }
    } else {
      // custom gif theme
      gifTagView.setVisibility(View.VISIBLE);

      // Both paths are taken as local file paths and turned into file URI strings;
      // gifBackgroundPath must come from setCustomGifTheme.
      final Uri myUri = Uri.fromFile(new File(this.imagePath.toString()));
      ImageViewUtilsKt.loadGif(keyboardPreview, myUri+"",placeholderResId);

      final Uri myUriBackground = Uri.fromFile(new File(this.gifBackgroundPath.toString()));
      ImageViewUtilsKt.loadGif(gifBackgroundView, myUriBackground+"",placeholderResId);
    }
  }

  public void onStart() {
    super.onStart();
    // Points the shared statics back at this dialog's views, in case another dialog overwrote them
    // while this one was hidden.
    titleEdit = findViewById(R.id.Title);
    descriptionEdit = findViewById(R.id.Description);
    publishButton = findViewById(R.id.publish_theme);
    cancelButton = findViewById(R.id.cancel_theme);
    this.animateIn(this.animationEnabled);
  }

  @Override
  protected void onStop() {
    super.onStop();
    // Clears the statics only if they still hold this dialog's views, so stopping an older dialog
    // does not wipe those of a newer one.
    if (titleEdit != null && titleEdit == findViewById(R.id.Title)) {
      titleEdit = null;
      descriptionEdit = null;
      publishButton = null;
      cancelButton = null;
    }
  }

  public ThemeUploadDialog setAnimationEnable(boolean enabled) {
    this.animationEnabled = enabled;
    return this;
  }

  public ThemeUploadDialog setAnimationIn(AnimationSet animationSet) {
    this.inAnimation = animationSet;
    return this;
  }

  public ThemeUploadDialog setAnimationOut(AnimationSet animationSet) {
    this.outAnimation = animationSet;
    // The new set does not have the dismiss-on-end listener, so it is attached again here.
    this.setOutAnimationListener();
    return this;
  }

  public ThemeUploadDialog setCancelListener(ThemeUploadDialog.OnCancelListener cancelListener) {
    this.cancelListener = cancelListener;
    return this;
  }

  public ThemeUploadDialog setGuideListener(OnGuideListener guideListener) {
    this.guideListener = guideListener;
    return this;
  }

  public ThemeUploadDialog setImagePath(String imagePath, int placeholderResId) {
    this.imagePath = imagePath;
    this.placeholderResId = placeholderResId;
    return this;
  }

  public ThemeUploadDialog setCustomGifTheme(boolean customGifTheme, String gifBackgroundPath) {
    this.customGifTheme = customGifTheme;
    this.gifBackgroundPath = gifBackgroundPath;
    return this;
  }

  public ThemeUploadDialog setPublishListener(OnPublishListener publishListener) {
    this.publishListener = publishListener;
    return this;
  }

  public void setTitle(int titleId) {
    this.setTitle(this.getContext().getText(titleId));
  }

  public interface OnCancelListener {
    void onClick(final ThemeUploadDialog dialog);
  }

  public interface OnGuideListener {
    void onClick(final ThemeUploadDialog dialog);
  }
  public interface OnPublishListener {
    void onClick(final ThemeUploadDialog dialog);
  }
}
