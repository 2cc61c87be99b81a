/*
 * Gives typed, final references to the views of the activity_about_us layout, whose root is a
 * RelativeLayout. Either inflate overload builds the view tree and hands its root to bind. bind
 * looks up each required child by ID in a fixed order and passes them all to the constructor,
 * which only stores them. The included banner is found as a plain View and wrapped in its own
 * GlobalBannerLayoutBinding before it is stored. If any lookup fails, bind stops at that ID and
 * throws a NullPointerException that names it, so a partly filled binding is never returned.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import my.photo.picture.keyboard.keyboard.theme.R;

/**
 * Every field is final and assigned once in the constructor, so the references stay tied to the
 * tree that was passed to bind; a newly inflated tree needs a new binding.
 */
public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView BackButton;

  @NonNull
  public final GlobalBannerLayoutBinding adRelTop;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final MaterialRippleLayout backRelLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final TextView contact;

  @NonNull
  public final MaterialRippleLayout contactLayout;

  @NonNull
  public final MaterialRippleLayout downloadLyout;

  @NonNull
  public final ConstraintLayout facbookLyout;

  @NonNull
  public final TextView followUs;

  @NonNull
  public final ConstraintLayout instaLyout;

  @NonNull
  public final TextView isDownloadedFrom;

  @NonNull
  public final ImageView ivFb;

  @NonNull
  public final ImageView ivInsta;

  @NonNull
  public final ImageView ivPinterest;

  @NonNull
  public final ImageView ivYt;

  @NonNull
  public final ImageView ivsnap;

  @NonNull
  public final ImageView ivtiktok;

  @NonNull
  public final ImageView keyboardIcon;

  @NonNull
  public final ConstraintLayout layoutPinterest;

  @NonNull
  public final ConstraintLayout layoutSnap;

  @NonNull
  public final ConstraintLayout layoutTiktok;

  @NonNull
  public final ConstraintLayout layoutYoutube;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final MaterialRippleLayout notifyLyout;

  @NonNull
  public final MaterialRippleLayout privacyLyout;

  @NonNull
  public final TextView rate;

  @NonNull
  public final MaterialRippleLayout rateLyout;

  @NonNull
  public final TextView share;

  @NonNull
  public final RelativeLayout shareLayout;

  @NonNull
  public final MaterialRippleLayout sharefriendLayout;

  @NonNull
  public final ConstraintLayout socialmedia;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final TextView txtFb;

  @NonNull
  public final TextView txtInsta;

  @NonNull
  public final TextView txtPinterest;

  @NonNull
  public final TextView txtYt;

  @NonNull
  public final TextView txtsnap;

  @NonNull
  public final TextView txttiktok;

  @NonNull
  public final MaterialRippleLayout updateLyout;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final RelativeLayout view11;

  public ActivityAboutUsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView BackButton, @NonNull GlobalBannerLayoutBinding adRelTop,
      @NonNull TextView appName, @NonNull TextView appVersion,
      @NonNull MaterialRippleLayout backRelLayout, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ConstraintLayout constraintLayout3, @NonNull TextView contact,
      @NonNull MaterialRippleLayout contactLayout, @NonNull MaterialRippleLayout downloadLyout,
      @NonNull ConstraintLayout facbookLyout, @NonNull TextView followUs,
      @NonNull ConstraintLayout instaLyout, @NonNull TextView isDownloadedFrom,
      @NonNull ImageView ivFb, @NonNull ImageView ivInsta, @NonNull ImageView ivPinterest,
      @NonNull ImageView ivYt, @NonNull ImageView ivsnap, @NonNull ImageView ivtiktok,
      @NonNull ImageView keyboardIcon, @NonNull ConstraintLayout layoutPinterest,
      @NonNull ConstraintLayout layoutSnap, @NonNull ConstraintLayout layoutTiktok,
      @NonNull ConstraintLayout layoutYoutube, @NonNull RelativeLayout mainLayout,
      @NonNull MaterialRippleLayout notifyLyout, @NonNull MaterialRippleLayout privacyLyout,
      @NonNull TextView rate, @NonNull MaterialRippleLayout rateLyout, @NonNull TextView share,
      @NonNull RelativeLayout shareLayout, @NonNull MaterialRippleLayout sharefriendLayout,
      @NonNull ConstraintLayout socialmedia, @NonNull RelativeLayout top, @NonNull TextView txtFb,
      @NonNull TextView txtInsta, @NonNull TextView txtPinterest, @NonNull TextView txtYt,
      @NonNull TextView txtsnap, @NonNull TextView txttiktok,
      @NonNull MaterialRippleLayout updateLyout, @NonNull View view,
      @NonNull RelativeLayout view11) {
    this.rootView = rootView;
    this.BackButton = BackButton;
    this.adRelTop = adRelTop;
    this.appName = appName;
    this.appVersion = appVersion;
    this.backRelLayout = backRelLayout;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.contact = contact;
    this.contactLayout = contactLayout;
    this.downloadLyout = downloadLyout;
    this.facbookLyout = facbookLyout;
    this.followUs = followUs;
    this.instaLyout = instaLyout;
    this.isDownloadedFrom = isDownloadedFrom;
    this.ivFb = ivFb;
    this.ivInsta = ivInsta;
    this.ivPinterest = ivPinterest;
    this.ivYt = ivYt;
    this.ivsnap = ivsnap;
    this.ivtiktok = ivtiktok;
    this.keyboardIcon = keyboardIcon;
    this.layoutPinterest = layoutPinterest;
    this.layoutSnap = layoutSnap;
    this.layoutTiktok = layoutTiktok;
    this.layoutYoutube = layoutYoutube;
    this.mainLayout = mainLayout;
    this.notifyLyout = notifyLyout;
    this.privacyLyout = privacyLyout;
    this.rate = rate;
    this.rateLyout = rateLyout;
    this.share = share;
    this.shareLayout = shareLayout;
    this.sharefriendLayout = sharefriendLayout;
    this.socialmedia = socialmedia;
    this.top = top;
    this.txtFb = txtFb;
    this.txtInsta = txtInsta;
    this.txtPinterest = txtPinterest;
    this.txtYt = txtYt;
    this.txtsnap = txtsnap;
    this.txttiktok = txttiktok;
    this.updateLyout = updateLyout;
    this.view = view;
    this.view11 = view11;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use the root as a
   * RelativeLayout without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Declared after the methods but assigned in the constructor like the other fields; it is the
   * same object bind received, cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Inflates with no parent, so the tree is created detached and the inflater has no parent to
   * build layout params from; the root's layout_ attributes are therefore not applied.
   */
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only for layout params, and the inflater is never allowed
   * to attach. Attaching, when requested, is done by addView afterwards, so bind receives the same
   * root either way.
   */
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout's own root; with true it would return parent
    // instead, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    // attachToParent true needs a non-null parent; with a null parent, addView is called on null
    // and a NullPointerException is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree matches the layout, not only one that came from inflate; rootView
   * must be a RelativeLayout or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its ID so the error can name it.
    int id;
    // id is declared outside the labelled block so it survives a break. The code after the block
    // runs only through a break, because the block itself ends in a return.
    missingId: {
      id = R.id.BackButton;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing matches. The result is cast to the declared type on assignment, so a
      // view of an unrelated class with this ID fails with ClassCastException.
      AppCompatImageView BackButton = ViewBindings.findChildViewById(rootView, id);
      if (BackButton == null) {
        break missingId;
      }

      id = R.id.ad_rel_top;
      // The include's root is taken here as a plain View; its typing and its children are handled
      // by GlobalBannerLayoutBinding.bind in the next step.
      View adRelTop = ViewBindings.findChildViewById(rootView, id);
      if (adRelTop == null) {
        break missingId;
      }
      // This runs only after the null check, so the banner binding never receives null. Any
      // failure inside it comes from that class rather than from the missingId path.
      GlobalBannerLayoutBinding binding_adRelTop = GlobalBannerLayoutBinding.bind(adRelTop);

      // Lookups follow the order of the constructor's parameters, and only the first missing ID is
      // reported. For example, if both app_name and app_version are absent, the message names
      // app_name and app_version is never checked.
      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.app_version;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.back_rel_layout;
      MaterialRippleLayout backRelLayout = ViewBindings.findChildViewById(rootView, id);
      if (backRelLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.contact;
      TextView contact = ViewBindings.findChildViewById(rootView, id);
      if (contact == null) {
        break missingId;
      }

      id = R.id.contact_layout;
      MaterialRippleLayout contactLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactLayout == null) {
        break missingId;
      }

      id = R.id.download_lyout;
      MaterialRippleLayout downloadLyout = ViewBindings.findChildViewById(rootView, id);
      if (downloadLyout == null) {
        break missingId;
      }

      id = R.id.facbook_lyout;
      ConstraintLayout facbookLyout = ViewBindings.findChildViewById(rootView, id);
      if (facbookLyout == null) {
        break missingId;
      }

      id = R.id.follow_us;
      TextView followUs = ViewBindings.findChildViewById(rootView, id);
      if (followUs == null) {
        break missingId;
      }

      id = R.id.insta_lyout;
      ConstraintLayout instaLyout = ViewBindings.findChildViewById(rootView, id);
      if (instaLyout == null) {
        break missingId;
      }

      id = R.id.is_downloaded_from;
      TextView isDownloadedFrom = ViewBindings.findChildViewById(rootView, id);
      if (isDownloadedFrom == null) {
        break missingId;
      }

      id = R.id.ivFb;
      ImageView ivFb = ViewBindings.findChildViewById(rootView, id);
      if (ivFb == null) {
        break missingId;
      }

      id = R.id.ivInsta;
      ImageView ivInsta = ViewBindings.findChildViewById(rootView, id);
      if (ivInsta == null) {
        break missingId;
      }

      id = R.id.ivPinterest;
      ImageView ivPinterest = ViewBindings.findChildViewById(rootView, id);
      if (ivPinterest == null) {
        break missingId;
      }

      id = R.id.ivYt;
      ImageView ivYt = ViewBindings.findChildViewById(rootView, id);
      if (ivYt == null) {
        break missingId;
      }

      id = R.id.ivsnap;
      ImageView ivsnap = ViewBindings.findChildViewById(rootView, id);
      if (ivsnap == null) {
        break missingId;
      }

      id = R.id.ivtiktok;
      ImageView ivtiktok = ViewBindings.findChildViewById(rootView, id);
      if (ivtiktok == null) {
        break missingId;
      }

      id = R.id.keyboard_icon;
      ImageView keyboardIcon = ViewBindings.findChildViewById(rootView, id);
      if (keyboardIcon == null) {
        break missingId;
      }

      id = R.id.layout_pinterest;
      ConstraintLayout layoutPinterest = ViewBindings.findChildViewById(rootView, id);
      if (layoutPinterest == null) {
        break missingId;
      }

      id = R.id.layout_snap;
      ConstraintLayout layoutSnap = ViewBindings.findChildViewById(rootView, id);
      if (layoutSnap == null) {
        break missingId;
      }

      id = R.id.layout_tiktok;
      ConstraintLayout layoutTiktok = ViewBindings.findChildViewById(rootView, id);
      if (layoutTiktok == null) {
        break missingId;
      }

      id = R.id.layout_youtube;
      ConstraintLayout layoutYoutube = ViewBindings.findChildViewById(rootView, id);
      if (layoutYoutube == null) {
        break missingId;
      }

      id = R.id.main_layout;
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.notify_lyout;
      MaterialRippleLayout notifyLyout = ViewBindings.findChildViewById(rootView, id);
      if (notifyLyout == null) {
        break missingId;
      }

      id = R.id.privacy_lyout;
      MaterialRippleLayout privacyLyout = ViewBindings.findChildViewById(rootView, id);
      if (privacyLyout == null) {
        break missingId;
      }

      id = R.id.rate;
      TextView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.rate_lyout;
      MaterialRippleLayout rateLyout = ViewBindings.findChildViewById(rootView, id);
      if (rateLyout == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.share_layout;
      RelativeLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.sharefriend_layout;
      MaterialRippleLayout sharefriendLayout = ViewBindings.findChildViewById(rootView, id);
      if (sharefriendLayout == null) {
        break missingId;
      }

      id = R.id.socialmedia;
      ConstraintLayout socialmedia = ViewBindings.findChildViewById(rootView, id);
      if (socialmedia == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.txtFb;
      TextView txtFb = ViewBindings.findChildViewById(rootView, id);
      if (txtFb == null) {
        break missingId;
      }

      id = R.id.txtInsta;
      TextView txtInsta = ViewBindings.findChildViewById(rootView, id);
      if (txtInsta == null) {
        break missingId;
      }

      id = R.id.txtPinterest;
      TextView txtPinterest = ViewBindings.findChildViewById(rootView, id);
      if (txtPinterest == null) {
        break missingId;
      }

      id = R.id.txtYt;
      TextView txtYt = ViewBindings.findChildViewById(rootView, id);
      if (txtYt == null) {
        break missingId;
      }

      id = R.id.txtsnap;
      TextView txtsnap = ViewBindings.findChildViewById(rootView, id);
      if (txtsnap == null) {
        break missingId;
      }

      id = R.id.txttiktok;
      TextView txttiktok = ViewBindings.findChildViewById(rootView, id);
      if (txttiktok == null) {
        break missingId;
      }

      id = R.id.update_lyout;
      MaterialRippleLayout updateLyout = ViewBindings.findChildViewById(rootView, id);
      if (updateLyout == null) {
        break missingId;
      }

      // The layout ID view is looked up as a plain View, so a widget of any class with this ID
      // passes the check.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Last check; reaching the return below means every lookup succeeded.
      id = R.id.view11;
      RelativeLayout view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order exactly, because many parameters share a
      // type and a swap would still compile. The cast fixes the root's type as RelativeLayout.
      return new ActivityAboutUsBinding((RelativeLayout) rootView, BackButton, binding_adRelTop,
          appName, appVersion, backRelLayout, constraintLayout2, constraintLayout3, contact,
          contactLayout, downloadLyout, facbookLyout, followUs, instaLyout, isDownloadedFrom, ivFb,
          ivInsta, ivPinterest, ivYt, ivsnap, ivtiktok, keyboardIcon, layoutPinterest, layoutSnap,
          layoutTiktok, layoutYoutube, mainLayout, notifyLyout, privacyLyout, rate, rateLyout,
          share, shareLayout, sharefriendLayout, socialmedia, top, txtFb, txtInsta, txtPinterest,
          txtYt, txtsnap, txttiktok, updateLyout, view, view11);
    }
    // Reached only through a break, so id holds the missing view's ID. getResourceName turns it
    // into package:type/name form; for example, an absent app_name view gives a message ending in
    // :id/app_name.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown, matching the null that the failed lookup returned; the
    // message names the ID so callers do not meet a later, unexplained null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
