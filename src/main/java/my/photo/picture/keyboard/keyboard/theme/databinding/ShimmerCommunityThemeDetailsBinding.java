/*
 * Binds shimmer_community_theme_details, whose root is a ShimmerFrameLayout exposing eight
 * required children: four shimmer views, view0, view1, a LinearLayout viewCard and a
 * ConstraintLayout viewLike. inflate produces the root detached, optionally attaches it, and
 * passes it to bind. bind resolves the IDs in a fixed order and builds the binding only when all
 * eight are found; otherwise it throws NullPointerException naming the first missing ID.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import my.photo.picture.keyboard.keyboard.theme.R;

/**
 * ViewBinding class for the `shimmer_community_theme_details.xml` layout file.
 * This class provides easy access to views defined in the layout.
 */
public final class ShimmerCommunityThemeDetailsBinding implements ViewBinding {
  /**
   * Typed as ShimmerFrameLayout, so getRoot gives callers that class without a further cast.
   */
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final View shimmerDislike;

  @NonNull
  public final View shimmerDownload;

  @NonNull
  public final View shimmerLike;

  @NonNull
  public final View shimmerReport;

  @NonNull
  public final View view0;

  @NonNull
  public final View view1;

  /**
   * Typed LinearLayout; if a view of another class sits at R.id.view_card, its assignment in bind
   * throws ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final LinearLayout viewCard;

  /**
   * Same rule as viewCard: the view at R.id.view_like must be a ConstraintLayout or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout viewLike;

  /**
   * Stores all nine views unchecked; instances built outside bind carry no guarantee that the
   * views belong to one tree.
   */
  public ShimmerCommunityThemeDetailsBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View shimmerDislike, @NonNull View shimmerDownload, @NonNull View shimmerLike,
      @NonNull View shimmerReport, @NonNull View view0, @NonNull View view1,
      @NonNull LinearLayout viewCard, @NonNull ConstraintLayout viewLike) {
    this.rootView = rootView;
    this.shimmerDislike = shimmerDislike;
    this.shimmerDownload = shimmerDownload;
    this.shimmerLike = shimmerLike;
    this.shimmerReport = shimmerReport;
    this.view0 = view0;
    this.view1 = view1;
    this.viewCard = viewCard;
    this.viewLike = viewLike;
  }

  /**
   * Narrows the ViewBinding return type to ShimmerFrameLayout.
   */
  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerCommunityThemeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerCommunityThemeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself; attaching is handled
    // separately below.
    View root = inflater.inflate(R.layout.shimmer_community_theme_details, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerCommunityThemeDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is shimmer_dislike, shimmer_download, shimmer_like, shimmer_report, view0,
    // view1, view_card, view_like. Example: if the four shimmer IDs resolve but view0 does not,
    // the block exits with id equal to R.id.view0 and the remaining three lookups are skipped.
    missingId: {
      id = R.id.shimmer_dislike;
      View shimmerDislike = ViewBindings.findChildViewById(rootView, id);
      if (shimmerDislike == null) {
        break missingId;
      }

      id = R.id.shimmer_download;
      View shimmerDownload = ViewBindings.findChildViewById(rootView, id);
      if (shimmerDownload == null) {
        break missingId;
      }

      id = R.id.shimmer_like;
      View shimmerLike = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLike == null) {
        break missingId;
      }

      id = R.id.shimmer_report;
      View shimmerReport = ViewBindings.findChildViewById(rootView, id);
      if (shimmerReport == null) {
        break missingId;
      }

      id = R.id.view0;
      View view0 = ViewBindings.findChildViewById(rootView, id);
      if (view0 == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_card;
      LinearLayout viewCard = ViewBindings.findChildViewById(rootView, id);
      if (viewCard == null) {
        break missingId;
      }

      id = R.id.view_like;
      ConstraintLayout viewLike = ViewBindings.findChildViewById(rootView, id);
      if (viewLike == null) {
        break missingId;
      }

      // Runs only when all eight children were found; the cast throws ClassCastException if the
      // root is not a ShimmerFrameLayout.
      return new ShimmerCommunityThemeDetailsBinding((ShimmerFrameLayout) rootView, shimmerDislike,
          shimmerDownload, shimmerLike, shimmerReport, view0, view1, viewCard, viewLike);
    }
    // The resource name of the first missing ID becomes the suffix of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
