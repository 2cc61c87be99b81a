/*
 * Builds a typed, read-only handle to every view that the activity_my_setting layout must contain,
 * so callers reach those views through fields instead of repeated lookups. Control enters through
 * either inflate overload, which creates the view tree and hands its root to bind; bind can also
 * be called directly on a tree inflated elsewhere. bind resolves each required id under the root
 * and binds the two nested layouts through their own binding classes. Only when every lookup
 * succeeds does it call the constructor, which just stores the references. A lookup that comes
 * back empty stops the whole process with an exception naming that id, so no partly filled
 * instance is ever returned.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import my.photo.picture.keyboard.keyboard.theme.R;

/**
 * Every field is final and assigned once in the constructor, so an instance is a fixed snapshot of
 * one inflated tree; binding a different tree means creating a new instance through bind.
 */
public final class ActivityMySettingBinding implements ViewBinding {
  /**
   * Outermost view of the layout: bind casts the view it was given to LinearLayout and stores that
   * same object here, and getRoot hands it back.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Not a View but the binding of a nested layout, built by ActionlayoutBinding.bind on the view
   * found under id action_bar; its inner views are reached through its own fields and its outer
   * view through its getRoot.
   */
  @NonNull
  public final ActionlayoutBinding actionBar;

  /**
   * Same pattern as actionBar, for the view found under id ad_rel_top_native and bound by
   * GlobalNativeLayoutBinding.bind.
   */
  @NonNull
  public final GlobalNativeLayoutBinding adRelTopNative;

  /**
   * Each of the names Facebook, Instagram, Pinterest, Snapchat, TikTok and Youtube appears in four
   * fields of this class: a con ConstraintLayout, an iv AppCompatImageView, a ripple
   * MaterialRippleLayout and a tv AppCompatTextView. Adding or dropping one such group in the
   * layout therefore means matching edits to four fields, four constructor parameters and four
   * lookups in bind.
   */
  @NonNull
  public final ConstraintLayout conFacebook;

  @NonNull
  public final ConstraintLayout conInstagram;

  @NonNull
  public final ConstraintLayout conPinterest;

  @NonNull
  public final ConstraintLayout conRow1;

  @NonNull
  public final ConstraintLayout conRow2;

  @NonNull
  public final ConstraintLayout conSnapchat;

  @NonNull
  public final ConstraintLayout conSocialMedia;

  @NonNull
  public final ConstraintLayout conSocialMediaMainLayout;

  @NonNull
  public final ConstraintLayout conTikTok;

  @NonNull
  public final ConstraintLayout conYoutube;

  /**
   * The ic fields are declared as plain ImageView, and bind assigns each lookup result to a
   * variable of this type, so the layout must put an ImageView or a subclass under each of these
   * ids.
   */
  @NonNull
  public final ImageView icDeleteAccount;

  @NonNull
  public final ImageView icGame;

  @NonNull
  public final ImageView icNoAd;

  @NonNull
  public final ImageView icPurchased;

  @NonNull
  public final ImageView icSettingAbout;

  @NonNull
  public final ImageView icSettingCall;

  @NonNull
  public final ImageView icSettingDiy;

  @NonNull
  public final ImageView icSettingFont;

  @NonNull
  public final ImageView icSettingLanguage;

  @NonNull
  public final ImageView icSettingLocalization;

  @NonNull
  public final ImageView icSettingPreference;

  @NonNull
  public final ImageView icSettingRate;

  @NonNull
  public final ImageView icSettingShare;

  /**
   * ivCallerDot and ivRemoveAdsRedDot are plain ImageView, unlike the per-name iv fields around
   * them, which are declared AppCompatImageView.
   */
  @NonNull
  public final ImageView ivCallerDot;

  /**
   * AppCompatImageView extends ImageView, so code that only needs ImageView methods can treat
   * these fields the same way as the ic fields.
   */
  @NonNull
  public final AppCompatImageView ivFacebook;

  @NonNull
  public final AppCompatImageView ivInstagram;

  @NonNull
  public final AppCompatImageView ivPinterest;

  @NonNull
  public final ImageView ivRemoveAdsRedDot;

  @NonNull
  public final AppCompatImageView ivSnapchat;

  @NonNull
  public final AppCompatImageView ivTikTok;

  @NonNull
  public final AppCompatImageView ivYoutube;

  /**
   * bind looks these up after the iv fields and in the same order as the fields are declared, so a
   * layout missing several views reports whichever of them comes first in this order.
   */
  @NonNull
  public final LinearLayout layoutCall;

  @NonNull
  public final LinearLayout layoutDelete;

  @NonNull
  public final LinearLayout layoutLocalization;

  @NonNull
  public final LinearLayout layoutPurchase;

  @NonNull
  public final LinearLayout layoutaboutus;

  @NonNull
  public final LinearLayout layoutbackground;

  @NonNull
  public final LinearLayout layoutfont;

  @NonNull
  public final LinearLayout layoutgame;

  @NonNull
  public final LinearLayout layoutlanguages;

  @NonNull
  public final LinearLayout layoutnoAd;

  @NonNull
  public final LinearLayout layoutpreference;

  @NonNull
  public final LinearLayout layoutrateus;

  @NonNull
  public final LinearLayout layoutshareapp;

  /**
   * Despite the ll prefix, both banner fields are declared ImageView, and bind requires an
   * ImageView or subclass under these ids.
   */
  @NonNull
  public final ImageView llPurchaseBanner;

  @NonNull
  public final ImageView llUserPremiumBanner;

  /**
   * MaterialRippleLayout comes from the imported materialripple library; these views are found by
   * id exactly like the platform views.
   */
  @NonNull
  public final MaterialRippleLayout rippleFacebook;

  @NonNull
  public final MaterialRippleLayout rippleInstagram;

  @NonNull
  public final MaterialRippleLayout ripplePinterest;

  @NonNull
  public final MaterialRippleLayout rippleSnapchat;

  @NonNull
  public final MaterialRippleLayout rippleTikTok;

  @NonNull
  public final MaterialRippleLayout rippleYoutube;

  /**
   * A plain TextView, while the tv fields below are AppCompatTextView; bind finds it under id
   * settings_colldorado_label.
   */
  @NonNull
  public final TextView settingsColldoradoLabel;

  /**
   * tvFollowUSOn sits among the per-name text views but has no matching con, iv or ripple field.
   */
  @NonNull
  public final AppCompatTextView tvFacebook;

  @NonNull
  public final AppCompatTextView tvFollowUSOn;

  @NonNull
  public final AppCompatTextView tvInstagram;

  @NonNull
  public final AppCompatTextView tvPinterest;

  @NonNull
  public final AppCompatTextView tvSnapchat;

  @NonNull
  public final AppCompatTextView tvTikTok;

  @NonNull
  public final AppCompatTextView tvYoutube;

  public ActivityMySettingBinding(@NonNull LinearLayout rootView,
      @NonNull ActionlayoutBinding actionBar, @NonNull GlobalNativeLayoutBinding adRelTopNative,
      @NonNull ConstraintLayout conFacebook, @NonNull ConstraintLayout conInstagram,
      @NonNull ConstraintLayout conPinterest, @NonNull ConstraintLayout conRow1,
      @NonNull ConstraintLayout conRow2, @NonNull ConstraintLayout conSnapchat,
      @NonNull ConstraintLayout conSocialMedia, @NonNull ConstraintLayout conSocialMediaMainLayout,
      @NonNull ConstraintLayout conTikTok, @NonNull ConstraintLayout conYoutube,
      @NonNull ImageView icDeleteAccount, @NonNull ImageView icGame, @NonNull ImageView icNoAd,
      @NonNull ImageView icPurchased, @NonNull ImageView icSettingAbout,
      @NonNull ImageView icSettingCall, @NonNull ImageView icSettingDiy,
      @NonNull ImageView icSettingFont, @NonNull ImageView icSettingLanguage,
      @NonNull ImageView icSettingLocalization, @NonNull ImageView icSettingPreference,
      @NonNull ImageView icSettingRate, @NonNull ImageView icSettingShare,
      @NonNull ImageView ivCallerDot, @NonNull AppCompatImageView ivFacebook,
      @NonNull AppCompatImageView ivInstagram, @NonNull AppCompatImageView ivPinterest,
      @NonNull ImageView ivRemoveAdsRedDot, @NonNull AppCompatImageView ivSnapchat,
      @NonNull AppCompatImageView ivTikTok, @NonNull AppCompatImageView ivYoutube,
      @NonNull LinearLayout layoutCall, @NonNull LinearLayout layoutDelete,
      @NonNull LinearLayout layoutLocalization, @NonNull LinearLayout layoutPurchase,
      @NonNull LinearLayout layoutaboutus, @NonNull LinearLayout layoutbackground,
      @NonNull LinearLayout layoutfont, @NonNull LinearLayout layoutgame,
      @NonNull LinearLayout layoutlanguages, @NonNull LinearLayout layoutnoAd,
      @NonNull LinearLayout layoutpreference, @NonNull LinearLayout layoutrateus,
      @NonNull LinearLayout layoutshareapp, @NonNull ImageView llPurchaseBanner,
      @NonNull ImageView llUserPremiumBanner, @NonNull MaterialRippleLayout rippleFacebook,
      @NonNull MaterialRippleLayout rippleInstagram,
      @NonNull MaterialRippleLayout ripplePinterest, @NonNull MaterialRippleLayout rippleSnapchat,
      @NonNull MaterialRippleLayout rippleTikTok, @NonNull MaterialRippleLayout rippleYoutube,
      @NonNull TextView settingsColldoradoLabel, @NonNull AppCompatTextView tvFacebook,
      @NonNull AppCompatTextView tvFollowUSOn, @NonNull AppCompatTextView tvInstagram,
      @NonNull AppCompatTextView tvPinterest, @NonNull AppCompatTextView tvSnapchat,
      @NonNull AppCompatTextView tvTikTok, @NonNull AppCompatTextView tvYoutube) {
    // The assignments mirror the parameter list one for one; because every field is final, leaving
    // any of them out here would stop the class from compiling.
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.adRelTopNative = adRelTopNative;
    this.conFacebook = conFacebook;
    this.conInstagram = conInstagram;
    this.conPinterest = conPinterest;
    this.conRow1 = conRow1;
    this.conRow2 = conRow2;
    this.conSnapchat = conSnapchat;
    this.conSocialMedia = conSocialMedia;
    this.conSocialMediaMainLayout = conSocialMediaMainLayout;
    this.conTikTok = conTikTok;
    this.conYoutube = conYoutube;
    this.icDeleteAccount = icDeleteAccount;
    this.icGame = icGame;
    this.icNoAd = icNoAd;
    this.icPurchased = icPurchased;
    this.icSettingAbout = icSettingAbout;
    this.icSettingCall = icSettingCall;
    this.icSettingDiy = icSettingDiy;
    this.icSettingFont = icSettingFont;
    this.icSettingLanguage = icSettingLanguage;
    this.icSettingLocalization = icSettingLocalization;
    this.icSettingPreference = icSettingPreference;
    this.icSettingRate = icSettingRate;
    this.icSettingShare = icSettingShare;
    this.ivCallerDot = ivCallerDot;
    this.ivFacebook = ivFacebook;
    this.ivInstagram = ivInstagram;
    this.ivPinterest = ivPinterest;
    this.ivRemoveAdsRedDot = ivRemoveAdsRedDot;
    this.ivSnapchat = ivSnapchat;
    this.ivTikTok = ivTikTok;
    this.ivYoutube = ivYoutube;
    this.layoutCall = layoutCall;
    this.layoutDelete = layoutDelete;
    this.layoutLocalization = layoutLocalization;
    this.layoutPurchase = layoutPurchase;
    this.layoutaboutus = layoutaboutus;
    this.layoutbackground = layoutbackground;
    this.layoutfont = layoutfont;
    this.layoutgame = layoutgame;
    this.layoutlanguages = layoutlanguages;
    this.layoutnoAd = layoutnoAd;
    this.layoutpreference = layoutpreference;
    this.layoutrateus = layoutrateus;
    this.layoutshareapp = layoutshareapp;
    this.llPurchaseBanner = llPurchaseBanner;
    this.llUserPremiumBanner = llUserPremiumBanner;
    this.rippleFacebook = rippleFacebook;
    this.rippleInstagram = rippleInstagram;
    this.ripplePinterest = ripplePinterest;
    this.rippleSnapchat = rippleSnapchat;
    this.rippleTikTok = rippleTikTok;
    this.rippleYoutube = rippleYoutube;
    this.settingsColldoradoLabel = settingsColldoradoLabel;
    this.tvFacebook = tvFacebook;
    this.tvFollowUSOn = tvFollowUSOn;
    this.tvInstagram = tvInstagram;
    this.tvPinterest = tvPinterest;
    this.tvSnapchat = tvSnapchat;
    this.tvTikTok = tvTikTok;
    this.tvYoutube = tvYoutube;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, so callers get
   * LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that inflates with no parent and no attachment.
   */
  @NonNull
  public static ActivityMySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to create layout parameters from, so the
    // layout_ attributes on the layout's outer view are not turned into LayoutParams until the
    // caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView
   * directly.
   */
  @NonNull
  public static ActivityMySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent; the parent is still passed so the root receives layout parameters suited to it, and
    // attaching is done by hand just below.
    View root = inflater.inflate(R.layout.activity_my_setting, parent, false);
    // When requested, the root is added as the last child of parent, and this happens before
    // binding.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind runs after attaching, a missing required view throws while the root is already
    // a child of parent.
    return bind(root);
  }

  /**
   * Binds an already-inflated tree. rootView must be a LinearLayout that has every required id
   * under it. Otherwise the method throws a NullPointerException naming the first missing id, or a
   * ClassCastException if a view has an unexpected class or the root is not a LinearLayout.
   */
  @NonNull
  public static ActivityMySettingBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing ends the search with its id.
    int id;
    // id is declared outside the labeled block and overwritten before each lookup, so after any
    // break it still holds the id that failed; the code after the block relies on this to build
    // its message.
    missingId: {
      // findChildViewById returns null when no view with this id is found under rootView; its
      // generic result is cast to the variable's type, so a view of another class fails with
      // ClassCastException instead of null.
      id = R.id.action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, so an exception from
      // ActionlayoutBinding.bind surfaces before any later id here is checked.
      ActionlayoutBinding binding_actionBar = ActionlayoutBinding.bind(actionBar);

      id = R.id.ad_rel_top_native;
      View adRelTopNative = ViewBindings.findChildViewById(rootView, id);
      if (adRelTopNative == null) {
        break missingId;
      }
      // Any exception from GlobalNativeLayoutBinding.bind comes from that class and names a view
      // missing inside the nested layout, not one of this layout's ids.
      GlobalNativeLayoutBinding binding_adRelTopNative = GlobalNativeLayoutBinding.bind(adRelTopNative);

      // Worked example: if the layout lacked conPinterest, the lookups for conFacebook and
      // conInstagram succeed, then id is set to R.id.conPinterest and the lookup returns null. The
      // break then leaves the block with id unchanged, and the views already found are simply
      // dropped.
      id = R.id.conFacebook;
      ConstraintLayout conFacebook = ViewBindings.findChildViewById(rootView, id);
      if (conFacebook == null) {
        break missingId;
      }

      id = R.id.conInstagram;
      ConstraintLayout conInstagram = ViewBindings.findChildViewById(rootView, id);
      if (conInstagram == null) {
        break missingId;
      }

      id = R.id.conPinterest;
      ConstraintLayout conPinterest = ViewBindings.findChildViewById(rootView, id);
      if (conPinterest == null) {
        break missingId;
      }

      id = R.id.conRow1;
      ConstraintLayout conRow1 = ViewBindings.findChildViewById(rootView, id);
      if (conRow1 == null) {
        break missingId;
      }

      id = R.id.conRow2;
      ConstraintLayout conRow2 = ViewBindings.findChildViewById(rootView, id);
      if (conRow2 == null) {
        break missingId;
      }

      id = R.id.conSnapchat;
      ConstraintLayout conSnapchat = ViewBindings.findChildViewById(rootView, id);
      if (conSnapchat == null) {
        break missingId;
      }

      id = R.id.conSocialMedia;
      ConstraintLayout conSocialMedia = ViewBindings.findChildViewById(rootView, id);
      if (conSocialMedia == null) {
        break missingId;
      }

      id = R.id.conSocialMediaMainLayout;
      ConstraintLayout conSocialMediaMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (conSocialMediaMainLayout == null) {
        break missingId;
      }

      id = R.id.conTikTok;
      ConstraintLayout conTikTok = ViewBindings.findChildViewById(rootView, id);
      if (conTikTok == null) {
        break missingId;
      }

      id = R.id.conYoutube;
      ConstraintLayout conYoutube = ViewBindings.findChildViewById(rootView, id);
      if (conYoutube == null) {
        break missingId;
      }

      // Some ic ids are in snake_case, such as ic_delete_account, while icGame is in camel case;
      // each constant names the id exactly as the layout declares it.
      id = R.id.ic_delete_account;
      ImageView icDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (icDeleteAccount == null) {
        break missingId;
      }

      id = R.id.icGame;
      ImageView icGame = ViewBindings.findChildViewById(rootView, id);
      if (icGame == null) {
        break missingId;
      }

      id = R.id.ic_noAd;
      ImageView icNoAd = ViewBindings.findChildViewById(rootView, id);
      if (icNoAd == null) {
        break missingId;
      }

      id = R.id.ic_purchased;
      ImageView icPurchased = ViewBindings.findChildViewById(rootView, id);
      if (icPurchased == null) {
        break missingId;
      }

      id = R.id.ic_setting_about;
      ImageView icSettingAbout = ViewBindings.findChildViewById(rootView, id);
      if (icSettingAbout == null) {
        break missingId;
      }

      id = R.id.ic_setting_call;
      ImageView icSettingCall = ViewBindings.findChildViewById(rootView, id);
      if (icSettingCall == null) {
        break missingId;
      }

      id = R.id.ic_setting_diy;
      ImageView icSettingDiy = ViewBindings.findChildViewById(rootView, id);
      if (icSettingDiy == null) {
        break missingId;
      }

      id = R.id.ic_setting_font;
      ImageView icSettingFont = ViewBindings.findChildViewById(rootView, id);
      if (icSettingFont == null) {
        break missingId;
      }

      id = R.id.ic_setting_language;
      ImageView icSettingLanguage = ViewBindings.findChildViewById(rootView, id);
      if (icSettingLanguage == null) {
        break missingId;
      }

      id = R.id.ic_setting_localization;
      ImageView icSettingLocalization = ViewBindings.findChildViewById(rootView, id);
      if (icSettingLocalization == null) {
        break missingId;
      }

      id = R.id.ic_setting_preference;
      ImageView icSettingPreference = ViewBindings.findChildViewById(rootView, id);
      if (icSettingPreference == null) {
        break missingId;
      }

      id = R.id.ic_setting_rate;
      ImageView icSettingRate = ViewBindings.findChildViewById(rootView, id);
      if (icSettingRate == null) {
        break missingId;
      }

      id = R.id.ic_setting_share;
      ImageView icSettingShare = ViewBindings.findChildViewById(rootView, id);
      if (icSettingShare == null) {
        break missingId;
      }

      id = R.id.ivCallerDot;
      ImageView ivCallerDot = ViewBindings.findChildViewById(rootView, id);
      if (ivCallerDot == null) {
        break missingId;
      }

      // Assigned to an AppCompatImageView variable, so the view under this id must be an
      // AppCompatImageView or a subclass; a plain ImageView there would throw ClassCastException
      // on this line.
      id = R.id.ivFacebook;
      AppCompatImageView ivFacebook = ViewBindings.findChildViewById(rootView, id);
      if (ivFacebook == null) {
        break missingId;
      }

      id = R.id.ivInstagram;
      AppCompatImageView ivInstagram = ViewBindings.findChildViewById(rootView, id);
      if (ivInstagram == null) {
        break missingId;
      }

      id = R.id.ivPinterest;
      AppCompatImageView ivPinterest = ViewBindings.findChildViewById(rootView, id);
      if (ivPinterest == null) {
        break missingId;
      }

      id = R.id.ivRemoveAdsRedDot;
      ImageView ivRemoveAdsRedDot = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveAdsRedDot == null) {
        break missingId;
      }

      id = R.id.ivSnapchat;
      AppCompatImageView ivSnapchat = ViewBindings.findChildViewById(rootView, id);
      if (ivSnapchat == null) {
        break missingId;
      }

      id = R.id.ivTikTok;
      AppCompatImageView ivTikTok = ViewBindings.findChildViewById(rootView, id);
      if (ivTikTok == null) {
        break missingId;
      }

      id = R.id.ivYoutube;
      AppCompatImageView ivYoutube = ViewBindings.findChildViewById(rootView, id);
      if (ivYoutube == null) {
        break missingId;
      }

      // The LinearLayout lookups follow the same find, check and break pattern; the next block
      // reached after the last of them is llPurchaseBanner.
      id = R.id.layoutCall;
      LinearLayout layoutCall = ViewBindings.findChildViewById(rootView, id);
      if (layoutCall == null) {
        break missingId;
      }

      id = R.id.layoutDelete;
      LinearLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.layoutLocalization;
      LinearLayout layoutLocalization = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocalization == null) {
        break missingId;
      }

      id = R.id.layoutPurchase;
      LinearLayout layoutPurchase = ViewBindings.findChildViewById(rootView, id);
      if (layoutPurchase == null) {
        break missingId;
      }

      id = R.id.layoutaboutus;
      LinearLayout layoutaboutus = ViewBindings.findChildViewById(rootView, id);
      if (layoutaboutus == null) {
        break missingId;
      }

      id = R.id.layoutbackground;
      LinearLayout layoutbackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutbackground == null) {
        break missingId;
      }

      id = R.id.layoutfont;
      LinearLayout layoutfont = ViewBindings.findChildViewById(rootView, id);
      if (layoutfont == null) {
        break missingId;
      }

      id = R.id.layoutgame;
      LinearLayout layoutgame = ViewBindings.findChildViewById(rootView, id);
      if (layoutgame == null) {
        break missingId;
      }

      id = R.id.layoutlanguages;
      LinearLayout layoutlanguages = ViewBindings.findChildViewById(rootView, id);
      if (layoutlanguages == null) {
        break missingId;
      }

      id = R.id.layoutnoAd;
      LinearLayout layoutnoAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutnoAd == null) {
        break missingId;
      }

      id = R.id.layoutpreference;
      LinearLayout layoutpreference = ViewBindings.findChildViewById(rootView, id);
      if (layoutpreference == null) {
        break missingId;
      }

      id = R.id.layoutrateus;
      LinearLayout layoutrateus = ViewBindings.findChildViewById(rootView, id);
      if (layoutrateus == null) {
        break missingId;
      }

      id = R.id.layoutshareapp;
      LinearLayout layoutshareapp = ViewBindings.findChildViewById(rootView, id);
      if (layoutshareapp == null) {
        break missingId;
      }

      // The view under this id must be an ImageView or a subclass; a LinearLayout there would
      // throw ClassCastException here rather than being reported as missing.
      id = R.id.llPurchaseBanner;
      ImageView llPurchaseBanner = ViewBindings.findChildViewById(rootView, id);
      if (llPurchaseBanner == null) {
        break missingId;
      }

      id = R.id.llUserPremiumBanner;
      ImageView llUserPremiumBanner = ViewBindings.findChildViewById(rootView, id);
      if (llUserPremiumBanner == null) {
        break missingId;
      }

      // The ripple lookups run after both banners, in the same per-name order as the con, iv and
      // tv groups.
      id = R.id.rippleFacebook;
      MaterialRippleLayout rippleFacebook = ViewBindings.findChildViewById(rootView, id);
      if (rippleFacebook == null) {
        break missingId;
      }

      id = R.id.rippleInstagram;
      MaterialRippleLayout rippleInstagram = ViewBindings.findChildViewById(rootView, id);
      if (rippleInstagram == null) {
        break missingId;
      }

      id = R.id.ripplePinterest;
      MaterialRippleLayout ripplePinterest = ViewBindings.findChildViewById(rootView, id);
      if (ripplePinterest == null) {
        break missingId;
      }

      id = R.id.rippleSnapchat;
      MaterialRippleLayout rippleSnapchat = ViewBindings.findChildViewById(rootView, id);
      if (rippleSnapchat == null) {
        break missingId;
      }

      id = R.id.rippleTikTok;
      MaterialRippleLayout rippleTikTok = ViewBindings.findChildViewById(rootView, id);
      if (rippleTikTok == null) {
        break missingId;
      }

      id = R.id.rippleYoutube;
      MaterialRippleLayout rippleYoutube = ViewBindings.findChildViewById(rootView, id);
      if (rippleYoutube == null) {
        break missingId;
      }

      // The only plain TextView lookup; the tv lookups after it expect AppCompatTextView.
      id = R.id.settings_colldorado_label;
      TextView settingsColldoradoLabel = ViewBindings.findChildViewById(rootView, id);
      if (settingsColldoradoLabel == null) {
        break missingId;
      }

      id = R.id.tvFacebook;
      AppCompatTextView tvFacebook = ViewBindings.findChildViewById(rootView, id);
      if (tvFacebook == null) {
        break missingId;
      }

      id = R.id.tvFollowUSOn;
      AppCompatTextView tvFollowUSOn = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowUSOn == null) {
        break missingId;
      }

      id = R.id.tvInstagram;
      AppCompatTextView tvInstagram = ViewBindings.findChildViewById(rootView, id);
      if (tvInstagram == null) {
        break missingId;
      }

      id = R.id.tvPinterest;
      AppCompatTextView tvPinterest = ViewBindings.findChildViewById(rootView, id);
      if (tvPinterest == null) {
        break missingId;
      }

      id = R.id.tvSnapchat;
      AppCompatTextView tvSnapchat = ViewBindings.findChildViewById(rootView, id);
      if (tvSnapchat == null) {
        break missingId;
      }

      id = R.id.tvTikTok;
      AppCompatTextView tvTikTok = ViewBindings.findChildViewById(rootView, id);
      if (tvTikTok == null) {
        break missingId;
      }

      // Last lookup. Only when it succeeds does control fall through to the constructor call, so
      // the throw after the block is reached solely through a break.
      id = R.id.tvYoutube;
      AppCompatTextView tvYoutube = ViewBindings.findChildViewById(rootView, id);
      if (tvYoutube == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here, after all lookups, so a root of another class
      // is rejected with ClassCastException only when every child view was present. The arguments
      // follow the constructor's parameter order.
      return new ActivityMySettingBinding((LinearLayout) rootView, binding_actionBar,
          binding_adRelTopNative, conFacebook, conInstagram, conPinterest, conRow1, conRow2,
          conSnapchat, conSocialMedia, conSocialMediaMainLayout, conTikTok, conYoutube,
          icDeleteAccount, icGame, icNoAd, icPurchased, icSettingAbout, icSettingCall, icSettingDiy,
          icSettingFont, icSettingLanguage, icSettingLocalization, icSettingPreference,
          icSettingRate, icSettingShare, ivCallerDot, ivFacebook, ivInstagram, ivPinterest,
          ivRemoveAdsRedDot, ivSnapchat, ivTikTok, ivYoutube, layoutCall, layoutDelete,
          layoutLocalization, layoutPurchase, layoutaboutus, layoutbackground, layoutfont,
          layoutgame, layoutlanguages, layoutnoAd, layoutpreference, layoutrateus, layoutshareapp,
          llPurchaseBanner, llUserPremiumBanner, rippleFacebook, rippleInstagram, ripplePinterest,
          rippleSnapchat, rippleTikTok, rippleYoutube, settingsColldoradoLabel, tvFacebook,
          tvFollowUSOn, tvInstagram, tvPinterest, tvSnapchat, tvTikTok, tvYoutube);
    }
    // getResourceName returns the full name in package:type/entry form; in the conPinterest
    // example the message would end in id/conPinterest.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, so after that view is added to the layout, the next
    // run may stop at a later one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
