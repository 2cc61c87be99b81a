/*
 * Collects the twenty-three required views of the subscription-purchase layout, plus its root,
 * into final fields. Both inflate overloads load the layout and give its root to bind. bind finds
 * each child by id in the same order as the fields and constructor parameters, and returns a
 * binding only when every lookup succeeds. A missing id ends the search at once: the views found
 * before it are discarded, and only that id, as a resource name, reaches the NullPointerException.
 * A layout change that removes one of these views therefore makes every bind of this layout fail
 * rather than yield a partial object.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;
import my.photo.picture.keyboard.keyboard.theme.round_corner.RoundCornerConstraintLayout;

public final class ActivitySubscriptionPurchaseBinding implements ViewBinding {
  /**
   * Must be a ConstraintLayout, because bind casts the root it receives to this type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A project view type. If a view with this id exists but is of another class, the lookup fails
   * with ClassCastException, not the missing-view exception.
   */
  @NonNull
  public final RoundCornerConstraintLayout conBlankView;

  @NonNull
  public final ConstraintLayout conBottomLayout;

  @NonNull
  public final ConstraintLayout conClose;

  @NonNull
  public final ConstraintLayout conFeatureItems;

  @NonNull
  public final ConstraintLayout conHeader;

  @NonNull
  public final ConstraintLayout conMainLayout;

  @NonNull
  public final ConstraintLayout conPaywall;

  @NonNull
  public final ConstraintLayout conPaywallDataList;

  @NonNull
  public final ConstraintLayout conPaywallNotes;

  @NonNull
  public final ConstraintLayout conTermsPrivacy;

  @NonNull
  public final AppCompatImageView ivAppIcon;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivMainBackground;

  /**
   * Views inside this scroll container are still looked up from rootView, since findChildViewById
   * searches the whole subtree below the root, not only direct children.
   */
  @NonNull
  public final NestedScrollView nestedMainLayout;

  /**
   * Only the RecyclerView itself is held here; this class sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvFeatureItems;

  @NonNull
  public final RecyclerView rvSpecialOffer;

  @NonNull
  public final AppCompatTextView tvMainTitle;

  @NonNull
  public final AppCompatTextView tvPaywallNote;

  @NonNull
  public final AppCompatTextView tvPrivacyPolicy;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvSubTitleBlank;

  @NonNull
  public final AppCompatTextView tvTermsCondition;

  @NonNull
  public final AppCompatTextView tvTitleBlank;

  /**
   * Parameters follow the field order, which is also the order bind passes them. A new view needs
   * a field, a parameter, an assignment, a lookup block in bind and a place in that call, kept in
   * the same position each time.
   */
  public ActivitySubscriptionPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerConstraintLayout conBlankView,
      @NonNull ConstraintLayout conBottomLayout, @NonNull ConstraintLayout conClose,
      @NonNull ConstraintLayout conFeatureItems, @NonNull ConstraintLayout conHeader,
      @NonNull ConstraintLayout conMainLayout, @NonNull ConstraintLayout conPaywall,
      @NonNull ConstraintLayout conPaywallDataList, @NonNull ConstraintLayout conPaywallNotes,
      @NonNull ConstraintLayout conTermsPrivacy, @NonNull AppCompatImageView ivAppIcon,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivMainBackground,
      @NonNull NestedScrollView nestedMainLayout, @NonNull RecyclerView rvFeatureItems,
      @NonNull RecyclerView rvSpecialOffer, @NonNull AppCompatTextView tvMainTitle,
      @NonNull AppCompatTextView tvPaywallNote, @NonNull AppCompatTextView tvPrivacyPolicy,
      @NonNull AppCompatTextView tvSubTitle, @NonNull AppCompatTextView tvSubTitleBlank,
      @NonNull AppCompatTextView tvTermsCondition, @NonNull AppCompatTextView tvTitleBlank) {
    this.rootView = rootView;
    this.conBlankView = conBlankView;
    this.conBottomLayout = conBottomLayout;
    this.conClose = conClose;
    this.conFeatureItems = conFeatureItems;
    this.conHeader = conHeader;
    this.conMainLayout = conMainLayout;
    this.conPaywall = conPaywall;
    this.conPaywallDataList = conPaywallDataList;
    this.conPaywallNotes = conPaywallNotes;
    this.conTermsPrivacy = conTermsPrivacy;
    this.ivAppIcon = ivAppIcon;
    this.ivClose = ivClose;
    this.ivMainBackground = ivMainBackground;
    this.nestedMainLayout = nestedMainLayout;
    this.rvFeatureItems = rvFeatureItems;
    this.rvSpecialOffer = rvSpecialOffer;
    this.tvMainTitle = tvMainTitle;
    this.tvPaywallNote = tvPaywallNote;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvSubTitle = tvSubTitle;
    this.tvSubTitleBlank = tvSubTitleBlank;
    this.tvTermsCondition = tvTermsCondition;
    this.tvTitleBlank = tvTitleBlank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent and no attachment, so the root has no parent-derived layout
   * params until a caller adds it somewhere.
   */
  @NonNull
  public static ActivitySubscriptionPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater uses parent only for layout params. Attaching
    // happens on the next lines, so attachToParent true needs a non-null parent, and bind then
    // sees a root already in the hierarchy.
    View root = inflater.inflate(R.layout.activity_subscription_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionPurchaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.conBlankView;
      // findChildViewById returns null when no descendant of rootView has this id, and that is the
      // only case that breaks out here. The cast to the declared type happens on assignment,
      // before the null test.
      RoundCornerConstraintLayout conBlankView = ViewBindings.findChildViewById(rootView, id);
      if (conBlankView == null) {
        break missingId;
      }

      id = R.id.conBottomLayout;
      ConstraintLayout conBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (conBottomLayout == null) {
        break missingId;
      }

      id = R.id.conClose;
      // Example: if conBlankView and conBottomLayout are found but conClose is not, both found
      // views are dropped and id stays R.id.conClose for the message.
      ConstraintLayout conClose = ViewBindings.findChildViewById(rootView, id);
      if (conClose == null) {
        break missingId;
      }

      id = R.id.conFeatureItems;
      ConstraintLayout conFeatureItems = ViewBindings.findChildViewById(rootView, id);
      if (conFeatureItems == null) {
        break missingId;
      }

      id = R.id.conHeader;
      ConstraintLayout conHeader = ViewBindings.findChildViewById(rootView, id);
      if (conHeader == null) {
        break missingId;
      }

      id = R.id.conMainLayout;
      ConstraintLayout conMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (conMainLayout == null) {
        break missingId;
      }

      id = R.id.conPaywall;
      ConstraintLayout conPaywall = ViewBindings.findChildViewById(rootView, id);
      if (conPaywall == null) {
        break missingId;
      }

      id = R.id.conPaywallDataList;
      ConstraintLayout conPaywallDataList = ViewBindings.findChildViewById(rootView, id);
      if (conPaywallDataList == null) {
        break missingId;
      }

      id = R.id.conPaywallNotes;
      ConstraintLayout conPaywallNotes = ViewBindings.findChildViewById(rootView, id);
      if (conPaywallNotes == null) {
        break missingId;
      }

      id = R.id.conTermsPrivacy;
      ConstraintLayout conTermsPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (conTermsPrivacy == null) {
        break missingId;
      }

      id = R.id.ivAppIcon;
      // The three image views follow the ten containers, so a break here means all ten earlier
      // lookups succeeded.
      AppCompatImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivMainBackground;
      AppCompatImageView ivMainBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivMainBackground == null) {
        break missingId;
      }

      id = R.id.nestedMainLayout;
      NestedScrollView nestedMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (nestedMainLayout == null) {
        break missingId;
      }

      id = R.id.rvFeatureItems;
      RecyclerView rvFeatureItems = ViewBindings.findChildViewById(rootView, id);
      if (rvFeatureItems == null) {
        break missingId;
      }

      id = R.id.rvSpecialOffer;
      RecyclerView rvSpecialOffer = ViewBindings.findChildViewById(rootView, id);
      if (rvSpecialOffer == null) {
        break missingId;
      }

      id = R.id.tvMainTitle;
      AppCompatTextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tvPaywallNote;
      AppCompatTextView tvPaywallNote = ViewBindings.findChildViewById(rootView, id);
      if (tvPaywallNote == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      AppCompatTextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvSubTitleBlank;
      AppCompatTextView tvSubTitleBlank = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleBlank == null) {
        break missingId;
      }

      id = R.id.tvTermsCondition;
      AppCompatTextView tvTermsCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsCondition == null) {
        break missingId;
      }

      id = R.id.tvTitleBlank;
      // Last of the twenty-three checks; passing it means every required view exists.
      AppCompatTextView tvTitleBlank = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBlank == null) {
        break missingId;
      }

      // The unconditional cast is why the root must be a ConstraintLayout. The arguments must stay
      // in constructor order, because many share a type and a swap would still compile.
      return new ActivitySubscriptionPurchaseBinding((ConstraintLayout) rootView, conBlankView,
          conBottomLayout, conClose, conFeatureItems, conHeader, conMainLayout, conPaywall,
          conPaywallDataList, conPaywallNotes, conTermsPrivacy, ivAppIcon, ivClose, ivMainBackground,
          nestedMainLayout, rvFeatureItems, rvSpecialOffer, tvMainTitle, tvPaywallNote,
          tvPrivacyPolicy, tvSubTitle, tvSubTitleBlank, tvTermsCondition, tvTitleBlank);
    }
    // getResourceName yields the package:type/name form of the id that failed; in the example
    // above, a name ending in id/conClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
