/*
 * Gives typed access to the views of the activity_preference layout, whose root is a LinearLayout.
 * inflate builds the view tree from the layout resource and hands its root to bind. bind looks up
 * 36 required children by resource ID and passes them to the constructor, which stores them in
 * public final fields. The ad_rel_top child is not kept as a raw view but wrapped in a nested
 * GlobalBannerLayoutBinding. Lookups happen once, in bind, and callers then read the fields
 * directly; bind either finds every child or throws, so it never returns a partly filled binding.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import my.photo.picture.keyboard.keyboard.theme.R;

/**
 * Field names follow the layout IDs with each underscore dropped and the next letter capitalised,
 * so R.id.check_numeric becomes checkNumeric and R.id.checkboxnum_emoji becomes checkboxnumEmoji;
 * IDs without underscores, such as chkSwipe, keep their spelling.
 */
public final class ActivityPreferenceBinding implements ViewBinding {
  /**
   * Top-level view of the layout; bind casts the view it is given to LinearLayout before storing
   * it here, and getRoot returns this same object.
   */
  public final LinearLayout rootView;

  @NonNull
  public final GlobalBannerLayoutBinding adRelTop;

  @NonNull
  public final CheckBox checkNumeric;

  @NonNull
  public final CheckBox checkautocorrection;

  @NonNull
  public final CheckBox checkboxautocapitalization;

  @NonNull
  public final CheckBox checkboxnumEmoji;

  @NonNull
  public final CheckBox checkboxpopupfadeanimation;

  @NonNull
  public final CheckBox checkboxpopuponkeypress;

  @NonNull
  public final CheckBox checkboxsuggestion;

  @NonNull
  public final CheckBox checkboxwordprediction;

  @NonNull
  public final CheckBox checkcontactsugge;

  @NonNull
  public final CheckBox checkemojiprediction;

  @NonNull
  public final CheckBox chkSwipe;

  @NonNull
  public final ImageView moreSound;

  @NonNull
  public final MaterialRippleLayout prefBackLayout;

  @NonNull
  public final RelativeLayout relNumeric;

  @NonNull
  public final RelativeLayout relautocapitalization;

  @NonNull
  public final RelativeLayout relautocurract;

  @NonNull
  public final RelativeLayout relcontactsugge;

  @NonNull
  public final RelativeLayout relemojiprediction;

  @NonNull
  public final RelativeLayout relnumEmojianimation;

  @NonNull
  public final RelativeLayout relpopupfadeanimation;

  @NonNull
  public final RelativeLayout relpopuponkeypress;

  @NonNull
  public final RelativeLayout relsuggestion;

  @NonNull
  public final RelativeLayout relwordprediction;

  @NonNull
  public final SeekBar seekbarsound;

  @NonNull
  public final MaterialRippleLayout selectsounds;

  @NonNull
  public final CheckBox soundOnOffchk;

  @NonNull
  public final RelativeLayout soundkey;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final RelativeLayout swipe;

  @NonNull
  public final AppCompatImageView swipeColorBtn;

  /**
   * Declared as plain View, so only the View API is available without a cast; bind accepts
   * whatever view class carries the swipeColorview ID.
   */
  @NonNull
  public final View swipeColorview;

  @NonNull
  public final MaterialRippleLayout tempswipeColorBtn;

  @NonNull
  public final RelativeLayout titleRel;

  @NonNull
  public final RelativeLayout vibkey;

  @NonNull
  public final CheckBox vibrateOnOffchk;

  /**
   * Stores each reference as given, with no checks; the NonNull annotations are hints for tools
   * and are not enforced at runtime, so code calling this constructor directly must supply real
   * views, while bind guarantees every argument is non-null.
   */
  public ActivityPreferenceBinding(@NonNull LinearLayout rootView,
      @NonNull GlobalBannerLayoutBinding adRelTop, @NonNull CheckBox checkNumeric,
      @NonNull CheckBox checkautocorrection, @NonNull CheckBox checkboxautocapitalization,
      @NonNull CheckBox checkboxnumEmoji, @NonNull CheckBox checkboxpopupfadeanimation,
      @NonNull CheckBox checkboxpopuponkeypress, @NonNull CheckBox checkboxsuggestion,
      @NonNull CheckBox checkboxwordprediction, @NonNull CheckBox checkcontactsugge,
      @NonNull CheckBox checkemojiprediction, @NonNull CheckBox chkSwipe,
      @NonNull ImageView moreSound, @NonNull MaterialRippleLayout prefBackLayout,
      @NonNull RelativeLayout relNumeric, @NonNull RelativeLayout relautocapitalization,
      @NonNull RelativeLayout relautocurract, @NonNull RelativeLayout relcontactsugge,
      @NonNull RelativeLayout relemojiprediction, @NonNull RelativeLayout relnumEmojianimation,
      @NonNull RelativeLayout relpopupfadeanimation, @NonNull RelativeLayout relpopuponkeypress,
      @NonNull RelativeLayout relsuggestion, @NonNull RelativeLayout relwordprediction,
      @NonNull SeekBar seekbarsound, @NonNull MaterialRippleLayout selectsounds,
      @NonNull CheckBox soundOnOffchk, @NonNull RelativeLayout soundkey, @NonNull TextView subTitle,
      @NonNull RelativeLayout swipe, @NonNull AppCompatImageView swipeColorBtn,
      @NonNull View swipeColorview, @NonNull MaterialRippleLayout tempswipeColorBtn,
      @NonNull RelativeLayout titleRel, @NonNull RelativeLayout vibkey,
      @NonNull CheckBox vibrateOnOffchk) {
    this.rootView = rootView;
    this.adRelTop = adRelTop;
    this.checkNumeric = checkNumeric;
    this.checkautocorrection = checkautocorrection;
    this.checkboxautocapitalization = checkboxautocapitalization;
    this.checkboxnumEmoji = checkboxnumEmoji;
    this.checkboxpopupfadeanimation = checkboxpopupfadeanimation;
    this.checkboxpopuponkeypress = checkboxpopuponkeypress;
    this.checkboxsuggestion = checkboxsuggestion;
    this.checkboxwordprediction = checkboxwordprediction;
    this.checkcontactsugge = checkcontactsugge;
    this.checkemojiprediction = checkemojiprediction;
    this.chkSwipe = chkSwipe;
    this.moreSound = moreSound;
    this.prefBackLayout = prefBackLayout;
    this.relNumeric = relNumeric;
    this.relautocapitalization = relautocapitalization;
    this.relautocurract = relautocurract;
    this.relcontactsugge = relcontactsugge;
    this.relemojiprediction = relemojiprediction;
    this.relnumEmojianimation = relnumEmojianimation;
    this.relpopupfadeanimation = relpopupfadeanimation;
    this.relpopuponkeypress = relpopuponkeypress;
    this.relsuggestion = relsuggestion;
    this.relwordprediction = relwordprediction;
    this.seekbarsound = seekbarsound;
    this.selectsounds = selectsounds;
    this.soundOnOffchk = soundOnOffchk;
    this.soundkey = soundkey;
    this.subTitle = subTitle;
    this.swipe = swipe;
    this.swipeColorBtn = swipeColorBtn;
    this.swipeColorview = swipeColorview;
    this.tempswipeColorBtn = tempswipeColorBtn;
    this.titleRel = titleRel;
    this.vibkey = vibkey;
    this.vibrateOnOffchk = vibrateOnOffchk;
  }

  /**
   * Returns the stored root without any lookup; for bindings made by inflate it is the top-level
   * view of activity_preference.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is inflated without a container and its XML layout
   * parameters are not resolved against any parent; the caller must attach getRoot() itself if the
   * view is to be shown.
   */
  @NonNull
  public static ActivityPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so LayoutInflater returns the layout's own root
    // rather than parent; parent, when given, is still used to build the root's layout parameters.
    // Attaching is done by hand below, which requires parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a required child is missing the exception is
    // thrown with the root already added to parent.
    return bind(root);
  }

  /**
   * rootView must be the root of activity_preference itself: the children are searched for beneath
   * it, and on success it is cast to LinearLayout, so passing any other kind of view there throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityPreferenceBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    // The labelled block gives failures a single exit: every lookup that returns null breaks out
    // with id still set to the ID just tried, while full success returns from inside the block, so
    // the code after it runs only on failure.
    missingId: {
      id = R.id.ad_rel_top;
      View adRelTop = ViewBindings.findChildViewById(rootView, id);
      if (adRelTop == null) {
        break missingId;
      }
      // The nested binding is built as soon as ad_rel_top is found, so any exception from
      // GlobalBannerLayoutBinding.bind propagates before any of the later lookups below are made.
      GlobalBannerLayoutBinding binding_adRelTop = GlobalBannerLayoutBinding.bind(adRelTop);

      // Lookups run in this fixed order and stop at the first null; if both check_numeric and
      // vibrateOnOffchk were missing, only check_numeric would be reported.
      id = R.id.check_numeric;
      CheckBox checkNumeric = ViewBindings.findChildViewById(rootView, id);
      if (checkNumeric == null) {
        break missingId;
      }

      id = R.id.checkautocorrection;
      CheckBox checkautocorrection = ViewBindings.findChildViewById(rootView, id);
      if (checkautocorrection == null) {
        break missingId;
      }

      id = R.id.checkboxautocapitalization;
      CheckBox checkboxautocapitalization = ViewBindings.findChildViewById(rootView, id);
      if (checkboxautocapitalization == null) {
        break missingId;
      }

      id = R.id.checkboxnum_emoji;
      CheckBox checkboxnumEmoji = ViewBindings.findChildViewById(rootView, id);
      if (checkboxnumEmoji == null) {
        break missingId;
      }

      id = R.id.checkboxpopupfadeanimation;
      CheckBox checkboxpopupfadeanimation = ViewBindings.findChildViewById(rootView, id);
      if (checkboxpopupfadeanimation == null) {
        break missingId;
      }

      id = R.id.checkboxpopuponkeypress;
      CheckBox checkboxpopuponkeypress = ViewBindings.findChildViewById(rootView, id);
      if (checkboxpopuponkeypress == null) {
        break missingId;
      }

      id = R.id.checkboxsuggestion;
      CheckBox checkboxsuggestion = ViewBindings.findChildViewById(rootView, id);
      if (checkboxsuggestion == null) {
        break missingId;
      }

      id = R.id.checkboxwordprediction;
      CheckBox checkboxwordprediction = ViewBindings.findChildViewById(rootView, id);
      if (checkboxwordprediction == null) {
        break missingId;
      }

      id = R.id.checkcontactsugge;
      CheckBox checkcontactsugge = ViewBindings.findChildViewById(rootView, id);
      if (checkcontactsugge == null) {
        break missingId;
      }

      id = R.id.checkemojiprediction;
      CheckBox checkemojiprediction = ViewBindings.findChildViewById(rootView, id);
      if (checkemojiprediction == null) {
        break missingId;
      }

      id = R.id.chkSwipe;
      CheckBox chkSwipe = ViewBindings.findChildViewById(rootView, id);
      if (chkSwipe == null) {
        break missingId;
      }

      id = R.id.moreSound;
      ImageView moreSound = ViewBindings.findChildViewById(rootView, id);
      if (moreSound == null) {
        break missingId;
      }

      id = R.id.pref_back_layout;
      MaterialRippleLayout prefBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (prefBackLayout == null) {
        break missingId;
      }

      id = R.id.rel_numeric;
      RelativeLayout relNumeric = ViewBindings.findChildViewById(rootView, id);
      if (relNumeric == null) {
        break missingId;
      }

      id = R.id.relautocapitalization;
      RelativeLayout relautocapitalization = ViewBindings.findChildViewById(rootView, id);
      if (relautocapitalization == null) {
        break missingId;
      }

      id = R.id.relautocurract;
      RelativeLayout relautocurract = ViewBindings.findChildViewById(rootView, id);
      if (relautocurract == null) {
        break missingId;
      }

      id = R.id.relcontactsugge;
      RelativeLayout relcontactsugge = ViewBindings.findChildViewById(rootView, id);
      if (relcontactsugge == null) {
        break missingId;
      }

      id = R.id.relemojiprediction;
      RelativeLayout relemojiprediction = ViewBindings.findChildViewById(rootView, id);
      if (relemojiprediction == null) {
        break missingId;
      }

      id = R.id.relnum_emojianimation;
      RelativeLayout relnumEmojianimation = ViewBindings.findChildViewById(rootView, id);
      if (relnumEmojianimation == null) {
        break missingId;
      }

      id = R.id.relpopupfadeanimation;
      RelativeLayout relpopupfadeanimation = ViewBindings.findChildViewById(rootView, id);
      if (relpopupfadeanimation == null) {
        break missingId;
      }

      id = R.id.relpopuponkeypress;
      RelativeLayout relpopuponkeypress = ViewBindings.findChildViewById(rootView, id);
      if (relpopuponkeypress == null) {
        break missingId;
      }

      id = R.id.relsuggestion;
      RelativeLayout relsuggestion = ViewBindings.findChildViewById(rootView, id);
      if (relsuggestion == null) {
        break missingId;
      }

      id = R.id.relwordprediction;
      RelativeLayout relwordprediction = ViewBindings.findChildViewById(rootView, id);
      if (relwordprediction == null) {
        break missingId;
      }

      id = R.id.seekbarsound;
      SeekBar seekbarsound = ViewBindings.findChildViewById(rootView, id);
      if (seekbarsound == null) {
        break missingId;
      }

      id = R.id.selectsounds;
      MaterialRippleLayout selectsounds = ViewBindings.findChildViewById(rootView, id);
      if (selectsounds == null) {
        break missingId;
      }

      id = R.id.soundOnOffchk;
      CheckBox soundOnOffchk = ViewBindings.findChildViewById(rootView, id);
      if (soundOnOffchk == null) {
        break missingId;
      }

      id = R.id.soundkey;
      RelativeLayout soundkey = ViewBindings.findChildViewById(rootView, id);
      if (soundkey == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.swipe;
      RelativeLayout swipe = ViewBindings.findChildViewById(rootView, id);
      if (swipe == null) {
        break missingId;
      }

      id = R.id.swipeColorBtn;
      AppCompatImageView swipeColorBtn = ViewBindings.findChildViewById(rootView, id);
      if (swipeColorBtn == null) {
        break missingId;
      }

      // swipeColorview is taken as a generic View, so any view class carrying this ID passes; the
      // other lookups assign the generic findChildViewById result to narrower types, so a view of
      // the wrong class under one of those IDs fails with ClassCastException rather than the
      // missing-view error.
      id = R.id.swipeColorview;
      View swipeColorview = ViewBindings.findChildViewById(rootView, id);
      if (swipeColorview == null) {
        break missingId;
      }

      id = R.id.tempswipeColorBtn;
      MaterialRippleLayout tempswipeColorBtn = ViewBindings.findChildViewById(rootView, id);
      if (tempswipeColorBtn == null) {
        break missingId;
      }

      id = R.id.title_rel;
      RelativeLayout titleRel = ViewBindings.findChildViewById(rootView, id);
      if (titleRel == null) {
        break missingId;
      }

      id = R.id.vibkey;
      RelativeLayout vibkey = ViewBindings.findChildViewById(rootView, id);
      if (vibkey == null) {
        break missingId;
      }

      id = R.id.vibrateOnOffchk;
      CheckBox vibrateOnOffchk = ViewBindings.findChildViewById(rootView, id);
      if (vibrateOnOffchk == null) {
        break missingId;
      }

      // Reached only when all 36 lookups succeeded; the arguments must follow the constructor's
      // parameter order exactly, and since most are CheckBox or RelativeLayout, swapping two of
      // the same type would still compile yet bind the wrong views.
      return new ActivityPreferenceBinding((LinearLayout) rootView, binding_adRelTop, checkNumeric,
          checkautocorrection, checkboxautocapitalization, checkboxnumEmoji,
          checkboxpopupfadeanimation, checkboxpopuponkeypress, checkboxsuggestion,
          checkboxwordprediction, checkcontactsugge, checkemojiprediction, chkSwipe, moreSound,
          prefBackLayout, relNumeric, relautocapitalization, relautocurract, relcontactsugge,
          relemojiprediction, relnumEmojianimation, relpopupfadeanimation, relpopuponkeypress,
          relsuggestion, relwordprediction, seekbarsound, selectsounds, soundOnOffchk, soundkey,
          subTitle, swipe, swipeColorBtn, swipeColorview, tempswipeColorBtn, titleRel, vibkey,
          vibrateOnOffchk);
    }
    // id holds the ID whose lookup failed, e.g. R.id.check_numeric, and getResourceName turns it
    // into the package:type/entry form ending in id/check_numeric, so the message names the layout
    // ID rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to a fixed prefix and thrown as NullPointerException; bind has
    // no other failure outcome and never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
