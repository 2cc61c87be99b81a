/*
 * Binds the community guide screen's layout. inflate builds the view tree from its layout resource
 * and passes it to bind, which locates the no-network panel, back image, back ripple wrapper,
 * progress bar, main container and web view by ID. The no-network panel is wrapped in its own
 * nested binding. Lookup stops at the first ID not found and throws a NullPointerException naming
 * that resource instead of returning a partly filled binding. Callers reach the views through the
 * public final fields and the root through getRoot.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.seltetra.view.LollipopFixedWebView;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ActivityCommunityGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nested binding for the included no-network layout; its inner views are reached through this
   * object, not by ID from here.
   */
  @NonNull
  public final GlobalNoNetworkLayoutBinding clNoInternetlayout;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ConstraintLayout relMain;

  @NonNull
  public final MaterialRippleLayout rplBack;

  /**
   * A web view subclass from an external library, typed here so callers get its specific methods
   * without casting.
   */
  @NonNull
  public final LollipopFixedWebView webview;

  public ActivityCommunityGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull GlobalNoNetworkLayoutBinding clNoInternetlayout,
      @NonNull AppCompatImageView imgBack, @NonNull ProgressBar progress,
      @NonNull ConstraintLayout relMain, @NonNull MaterialRippleLayout rplBack,
      @NonNull LollipopFixedWebView webview) {
    this.rootView = rootView;
    this.clNoInternetlayout = clNoInternetlayout;
    this.imgBack = imgBack;
    this.progress = progress;
    this.relMain = relMain;
    this.rplBack = rplBack;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommunityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; parent is passed only so the layout params
    // match it. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_community_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityGuideBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A break from any null check below jumps past the return to the error lines at the end.
    missingId: {
      id = R.id.clNoInternetlayout;
      View clNoInternetlayout = ViewBindings.findChildViewById(rootView, id);
      if (clNoInternetlayout == null) {
        break missingId;
      }
      // The nested layout is bound right after its own lookup, so this runs even when a later ID
      // in this block turns out to be missing.
      GlobalNoNetworkLayoutBinding binding_clNoInternetlayout = GlobalNoNetworkLayoutBinding.bind(clNoInternetlayout);

      id = R.id.imgBack;
      AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rel_main;
      ConstraintLayout relMain = ViewBindings.findChildViewById(rootView, id);
      if (relMain == null) {
        break missingId;
      }

      id = R.id.rplBack;
      MaterialRippleLayout rplBack = ViewBindings.findChildViewById(rootView, id);
      if (rplBack == null) {
        break missingId;
      }

      id = R.id.webview;
      LollipopFixedWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ActivityCommunityGuideBinding((ConstraintLayout) rootView,
          binding_clNoInternetlayout, imgBack, progress, relMain, rplBack, webview);
    }
    // getResourceName turns the numeric id into its full resource name for the message. For
    // example, when only the web view is absent, the name ends in id/webview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
