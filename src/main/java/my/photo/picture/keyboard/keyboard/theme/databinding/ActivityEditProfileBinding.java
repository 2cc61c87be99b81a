/*
 * Holds typed references to the views of the activity_edit_profile layout so callers can reach
 * each view without looking it up again. inflate builds the view tree and hands the root to bind.
 * bind finds each required child by ID, wraps the included banner view in its own binding, and
 * passes everything to the constructor. If any lookup fails, bind throws a NullPointerException
 * naming the first missing ID, so no binding is ever built with a field left unset. getRoot
 * returns the root ConstraintLayout, which is also stored in mainScrollView.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import my.photo.picture.keyboard.keyboard.theme.R;

/**
 * Every field is final and set once in the constructor, and the class keeps no other state, so an
 * instance stays usable for as long as its view tree does.
 */
public final class ActivityEditProfileBinding implements ViewBinding {
  /**
   * This is the top view of the inflated layout; mainScrollView holds the same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout ablProfile;

  /**
   * This is a binding of the included banner layout rather than a plain view, so the banner's own
   * children are reached through this object.
   */
  @NonNull
  public final GlobalBannerLayoutBinding adRelTop;

  @NonNull
  public final LottieAnimationView avUserEditProfile;

  @NonNull
  public final TextView btnEditCancel;

  @NonNull
  public final TextView btnEditSave;

  /**
   * This view is found by R.id.clProfileImg, a separate ID from clProfileimg below, which differs
   * only in letter case; bind requires both.
   */
  @NonNull
  public final ConstraintLayout clProfileImg;

  @NonNull
  public final ConstraintLayout clProfileimg;

  @NonNull
  public final CollapsingToolbarLayout ctbProfileTab;

  @NonNull
  public final EditText etBirthDate;

  @NonNull
  public final EditText etEmailId;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final ImageView ivProfileImg;

  /**
   * This view is found among the root's children by R.id.main, unlike mainScrollView, which is the
   * root itself.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * This is the same object as rootView; bind fills it by casting the root, not by an ID search.
   */
  @NonNull
  public final ConstraintLayout mainScrollView;

  @NonNull
  public final ProgressBar pbEditProfile;

  @NonNull
  public final RadioButton rbFemale;

  @NonNull
  public final RadioButton rbMale;

  @NonNull
  public final RadioButton rbPrivate;

  @NonNull
  public final RadioButton rbPublic;

  @NonNull
  public final RadioGroup rgGenderTitle;

  @NonNull
  public final RadioGroup rgProfleImgType;

  @NonNull
  public final MaterialRippleLayout rplogout;

  @NonNull
  public final TextView tvGenderTitle;

  @NonNull
  public final TextView tvProfileImgTypeTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View viewRadio;

  /**
   * The constructor stores the given references without checking them; bind is the path that
   * confirms each one is non-null before calling it.
   */
  public ActivityEditProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout ablProfile, @NonNull GlobalBannerLayoutBinding adRelTop,
      @NonNull LottieAnimationView avUserEditProfile, @NonNull TextView btnEditCancel,
      @NonNull TextView btnEditSave, @NonNull ConstraintLayout clProfileImg,
      @NonNull ConstraintLayout clProfileimg, @NonNull CollapsingToolbarLayout ctbProfileTab,
      @NonNull EditText etBirthDate, @NonNull EditText etEmailId, @NonNull EditText etPhone,
      @NonNull EditText etUserName, @NonNull AppCompatImageView imgBack,
      @NonNull ImageView ivProfileImg, @NonNull ConstraintLayout main,
      @NonNull ConstraintLayout mainScrollView, @NonNull ProgressBar pbEditProfile,
      @NonNull RadioButton rbFemale, @NonNull RadioButton rbMale, @NonNull RadioButton rbPrivate,
      @NonNull RadioButton rbPublic, @NonNull RadioGroup rgGenderTitle,
      @NonNull RadioGroup rgProfleImgType, @NonNull MaterialRippleLayout rplogout,
      @NonNull TextView tvGenderTitle, @NonNull TextView tvProfileImgTypeTitle,
      @NonNull TextView tvUserName, @NonNull View viewRadio) {
    this.rootView = rootView;
    this.ablProfile = ablProfile;
    this.adRelTop = adRelTop;
    this.avUserEditProfile = avUserEditProfile;
    this.btnEditCancel = btnEditCancel;
    this.btnEditSave = btnEditSave;
    this.clProfileImg = clProfileImg;
    this.clProfileimg = clProfileimg;
    this.ctbProfileTab = ctbProfileTab;
    this.etBirthDate = etBirthDate;
    this.etEmailId = etEmailId;
    this.etPhone = etPhone;
    this.etUserName = etUserName;
    this.imgBack = imgBack;
    this.ivProfileImg = ivProfileImg;
    this.main = main;
    this.mainScrollView = mainScrollView;
    this.pbEditProfile = pbEditProfile;
    this.rbFemale = rbFemale;
    this.rbMale = rbMale;
    this.rbPrivate = rbPrivate;
    this.rbPublic = rbPublic;
    this.rgGenderTitle = rgGenderTitle;
    this.rgProfleImgType = rgProfleImgType;
    this.rplogout = rplogout;
    this.tvGenderTitle = tvGenderTitle;
    this.tvProfileImgTypeTitle = tvProfileImgTypeTitle;
    this.tvUserName = tvUserName;
    this.viewRadio = viewRadio;
  }

  /**
   * The return type is narrower than View, which spares callers a cast to reach ConstraintLayout
   * methods.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This passes false even when attaching, because with true inflate would return the parent
    // instead of the layout root, and bind needs the root; the parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      // addView(View) appends, so the root becomes the last child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view must come from this layout and its root must be a ConstraintLayout, or the casts
   * below throw ClassCastException.
   */
  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the ID that failed;
    // reaching the return inside means every view was found.
    missingId: {
      id = R.id.ablProfile;
      AppBarLayout ablProfile = ViewBindings.findChildViewById(rootView, id);
      if (ablProfile == null) {
        break missingId;
      }

      id = R.id.ad_rel_top;
      // The include is fetched as a plain View and then wrapped by GlobalBannerLayoutBinding.bind,
      // so this null check covers only the include's own root.
      View adRelTop = ViewBindings.findChildViewById(rootView, id);
      if (adRelTop == null) {
        break missingId;
      }
      GlobalBannerLayoutBinding binding_adRelTop = GlobalBannerLayoutBinding.bind(adRelTop);

      id = R.id.avUserEditProfile;
      LottieAnimationView avUserEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (avUserEditProfile == null) {
        break missingId;
      }

      id = R.id.btnEditCancel;
      TextView btnEditCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnEditCancel == null) {
        break missingId;
      }

      id = R.id.btnEditSave;
      TextView btnEditSave = ViewBindings.findChildViewById(rootView, id);
      if (btnEditSave == null) {
        break missingId;
      }

      id = R.id.clProfileImg;
      ConstraintLayout clProfileImg = ViewBindings.findChildViewById(rootView, id);
      if (clProfileImg == null) {
        break missingId;
      }

      // This is a distinct ID from R.id.clProfileImg above, so a layout that has only one of the
      // two fails at one of these checks.
      id = R.id.clProfileimg;
      ConstraintLayout clProfileimg = ViewBindings.findChildViewById(rootView, id);
      if (clProfileimg == null) {
        break missingId;
      }

      id = R.id.ctbProfileTab;
      CollapsingToolbarLayout ctbProfileTab = ViewBindings.findChildViewById(rootView, id);
      if (ctbProfileTab == null) {
        break missingId;
      }

      id = R.id.etBirthDate;
      EditText etBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (etBirthDate == null) {
        break missingId;
      }

      id = R.id.etEmailId;
      EditText etEmailId = ViewBindings.findChildViewById(rootView, id);
      if (etEmailId == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etUserName;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.ivProfileImg;
      ImageView ivProfileImg = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileImg == null) {
        break missingId;
      }

      id = R.id.main;
      ConstraintLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      // The root is cast and reused rather than looked up, so no null check is needed; this runs
      // only after the first fourteen lookups succeed.
      ConstraintLayout mainScrollView = (ConstraintLayout) rootView;

      id = R.id.pbEditProfile;
      ProgressBar pbEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (pbEditProfile == null) {
        break missingId;
      }

      id = R.id.rbFemale;
      RadioButton rbFemale = ViewBindings.findChildViewById(rootView, id);
      if (rbFemale == null) {
        break missingId;
      }

      id = R.id.rbMale;
      RadioButton rbMale = ViewBindings.findChildViewById(rootView, id);
      if (rbMale == null) {
        break missingId;
      }

      id = R.id.rbPrivate;
      RadioButton rbPrivate = ViewBindings.findChildViewById(rootView, id);
      if (rbPrivate == null) {
        break missingId;
      }

      id = R.id.rbPublic;
      RadioButton rbPublic = ViewBindings.findChildViewById(rootView, id);
      if (rbPublic == null) {
        break missingId;
      }

      id = R.id.rgGenderTitle;
      RadioGroup rgGenderTitle = ViewBindings.findChildViewById(rootView, id);
      if (rgGenderTitle == null) {
        break missingId;
      }

      id = R.id.rgProfleImgType;
      RadioGroup rgProfleImgType = ViewBindings.findChildViewById(rootView, id);
      if (rgProfleImgType == null) {
        break missingId;
      }

      id = R.id.rplogout;
      MaterialRippleLayout rplogout = ViewBindings.findChildViewById(rootView, id);
      if (rplogout == null) {
        break missingId;
      }

      id = R.id.tvGenderTitle;
      TextView tvGenderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderTitle == null) {
        break missingId;
      }

      id = R.id.tvProfileImgTypeTitle;
      TextView tvProfileImgTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileImgTypeTitle == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.viewRadio;
      View viewRadio = ViewBindings.findChildViewById(rootView, id);
      if (viewRadio == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so the root field and mainScrollView end up as
      // the same object.
      return new ActivityEditProfileBinding((ConstraintLayout) rootView, ablProfile,
          binding_adRelTop, avUserEditProfile, btnEditCancel, btnEditSave, clProfileImg, clProfileimg,
          ctbProfileTab, etBirthDate, etEmailId, etPhone, etUserName, imgBack, ivProfileImg, main,
          mainScrollView, pbEditProfile, rbFemale, rbMale, rbPrivate, rbPublic, rgGenderTitle,
          rgProfleImgType, rplogout, tvGenderTitle, tvProfileImgTypeTitle, tvUserName, viewRadio);
    }
    // Turns the numeric ID into its full resource name, so the message names the view; if etPhone
    // were the first missing view, the message would end with package:id/etPhone.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a layout that lacks a required view fails at bind time, not later when a
    // field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
