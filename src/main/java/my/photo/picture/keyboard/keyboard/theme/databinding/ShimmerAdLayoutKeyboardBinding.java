/*
 * Holds typed references to the views of the shimmer_ad_layout_keyboard layout: a ConstraintLayout
 * root, five adBox containers, five imgAd views, five textAd views and one sponsored text view.
 * Both inflate overloads build the root view and hand it to bind. bind looks up each child by
 * resource ID and constructs the binding only once all sixteen are found. All fields are final and
 * set once in the constructor, so an instance is tied to one inflated view tree, and a fresh
 * inflation needs a fresh binding.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

/**
 * ViewBinding class for the `shimmer_ad_layout_keyboard.xml` layout file.
 * This class provides easy access to views defined in the layout.
 */
public final class ShimmerAdLayoutKeyboardBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns this same reference.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout adBox01;

  @NonNull
  public final ConstraintLayout adBox02;

  @NonNull
  public final ConstraintLayout adBox03;

  @NonNull
  public final ConstraintLayout adBox04;

  @NonNull
  public final ConstraintLayout adBox05;

  /**
   * Declared as plain View, as are the other imgAd and textAd fields, so callers must cast before
   * using any subclass-specific methods.
   */
  @NonNull
  public final View imgAd01;

  @NonNull
  public final View imgAd02;

  @NonNull
  public final View imgAd03;

  @NonNull
  public final View imgAd04;

  @NonNull
  public final View imgAd05;

  @NonNull
  public final View textAd01;

  @NonNull
  public final View textAd02;

  @NonNull
  public final View textAd03;

  @NonNull
  public final View textAd04;

  @NonNull
  public final View textAd05;

  /**
   * The only child typed as AppCompatTextView: if the view at R.id.text_sponsored is some other
   * class, its assignment in bind throws ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final AppCompatTextView textSponsored;

  /**
   * Stores the given views without checking them; only the bind path guarantees that each one was
   * actually found under the root.
   */
  public ShimmerAdLayoutKeyboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout adBox01, @NonNull ConstraintLayout adBox02,
      @NonNull ConstraintLayout adBox03, @NonNull ConstraintLayout adBox04,
      @NonNull ConstraintLayout adBox05, @NonNull View imgAd01, @NonNull View imgAd02,
      @NonNull View imgAd03, @NonNull View imgAd04, @NonNull View imgAd05,
      @NonNull View textAd01, @NonNull View textAd02, @NonNull View textAd03,
      @NonNull View textAd04, @NonNull View textAd05, @NonNull AppCompatTextView textSponsored) {
    this.rootView = rootView;
    this.adBox01 = adBox01;
    this.adBox02 = adBox02;
    this.adBox03 = adBox03;
    this.adBox04 = adBox04;
    this.adBox05 = adBox05;
    this.imgAd01 = imgAd01;
    this.imgAd02 = imgAd02;
    this.imgAd03 = imgAd03;
    this.imgAd04 = imgAd04;
    this.imgAd05 = imgAd05;
    this.textAd01 = textAd01;
    this.textAd02 = textAd02;
    this.textAd03 = textAd03;
    this.textAd04 = textAd04;
    this.textAd05 = textAd05;
    this.textSponsored = textSponsored;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerAdLayoutKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container from which to build LayoutParams for the
    // root's layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerAdLayoutKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the layout's own root rather than the
    // parent; the parent, when given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.shimmer_ad_layout_keyboard, parent, false);
    // Attaching is done by hand after inflation; attachToParent true requires a non-null parent,
    // otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerAdLayoutKeyboardBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so after a break it holds the ID of the first view that
    // was not found.
    int id;
    // Lookups run in a fixed order and the first null leaves the labeled block, skipping every
    // later lookup. Example: if ad_box_01 to ad_box_03 resolve but ad_box_04 does not, control
    // leaves with id equal to R.id.ad_box_04 and no later ID is tried.
    missingId: {
      id = R.id.ad_box_01;
      ConstraintLayout adBox01 = ViewBindings.findChildViewById(rootView, id);
      if (adBox01 == null) {
        break missingId;
      }

      id = R.id.ad_box_02;
      ConstraintLayout adBox02 = ViewBindings.findChildViewById(rootView, id);
      if (adBox02 == null) {
        break missingId;
      }

      id = R.id.ad_box_03;
      ConstraintLayout adBox03 = ViewBindings.findChildViewById(rootView, id);
      if (adBox03 == null) {
        break missingId;
      }

      id = R.id.ad_box_04;
      ConstraintLayout adBox04 = ViewBindings.findChildViewById(rootView, id);
      if (adBox04 == null) {
        break missingId;
      }

      id = R.id.ad_box_05;
      ConstraintLayout adBox05 = ViewBindings.findChildViewById(rootView, id);
      if (adBox05 == null) {
        break missingId;
      }

      id = R.id.img_ad_01;
      View imgAd01 = ViewBindings.findChildViewById(rootView, id);
      if (imgAd01 == null) {
        break missingId;
      }

      id = R.id.img_ad_02;
      View imgAd02 = ViewBindings.findChildViewById(rootView, id);
      if (imgAd02 == null) {
        break missingId;
      }

      id = R.id.img_ad_03;
      View imgAd03 = ViewBindings.findChildViewById(rootView, id);
      if (imgAd03 == null) {
        break missingId;
      }

      id = R.id.img_ad_04;
      View imgAd04 = ViewBindings.findChildViewById(rootView, id);
      if (imgAd04 == null) {
        break missingId;
      }

      id = R.id.img_ad_05;
      View imgAd05 = ViewBindings.findChildViewById(rootView, id);
      if (imgAd05 == null) {
        break missingId;
      }

      id = R.id.text_ad_01;
      View textAd01 = ViewBindings.findChildViewById(rootView, id);
      if (textAd01 == null) {
        break missingId;
      }

      id = R.id.text_ad_02;
      View textAd02 = ViewBindings.findChildViewById(rootView, id);
      if (textAd02 == null) {
        break missingId;
      }

      id = R.id.text_ad_03;
      View textAd03 = ViewBindings.findChildViewById(rootView, id);
      if (textAd03 == null) {
        break missingId;
      }

      id = R.id.text_ad_04;
      View textAd04 = ViewBindings.findChildViewById(rootView, id);
      if (textAd04 == null) {
        break missingId;
      }

      id = R.id.text_ad_05;
      View textAd05 = ViewBindings.findChildViewById(rootView, id);
      if (textAd05 == null) {
        break missingId;
      }

      id = R.id.text_sponsored;
      AppCompatTextView textSponsored = ViewBindings.findChildViewById(rootView, id);
      if (textSponsored == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new ShimmerAdLayoutKeyboardBinding((ConstraintLayout) rootView, adBox01, adBox02,
          adBox03, adBox04, adBox05, imgAd01, imgAd02, imgAd03, imgAd04, imgAd05, textAd01,
          textAd02, textAd03, textAd04, textAd05, textSponsored);
    }
    // getResourceName turns the numeric ID into its full resource name, so the exception message
    // names the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
