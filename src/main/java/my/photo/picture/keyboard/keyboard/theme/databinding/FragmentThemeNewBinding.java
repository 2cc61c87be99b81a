/*
 * Holds typed references to the four required children of the fragment_theme_new layout: a list, a
 * shimmer loading container, a frame and an included layout bound through its own binding. inflate
 * builds the tree and passes it to bind, which checks the ids in order and throws, naming the
 * first one not found.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import my.photo.picture.keyboard.keyboard.theme.R;

@SuppressWarnings("UnusedReturnValue")
public final class FragmentThemeNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Binding of the included layout with id ad_rel_top_native, not the view itself.
   */
  @NonNull
  public final GlobalNativeLayoutBinding adRelTopNative;

  @NonNull
  public final FrameLayout internetFrame;

  @NonNull
  public final RecyclerView rvThemes;

  @NonNull
  public final ShimmerFrameLayout slMainLoading;

  public FragmentThemeNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull GlobalNativeLayoutBinding adRelTopNative, @NonNull FrameLayout internetFrame,
      @NonNull RecyclerView rvThemes, @NonNull ShimmerFrameLayout slMainLoading) {
    this.rootView = rootView;
    this.adRelTopNative = adRelTopNative;
    this.internetFrame = internetFrame;
    this.rvThemes = rvThemes;
    this.slMainLoading = slMainLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThemeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; the root is added to parent only when attachToParent is true, and a
   * null parent then throws NullPointerException at addView.
   */
  @NonNull
  public static FragmentThemeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_theme_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThemeNewBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null breaks out here, and id still holds that lookup's id for
    // the message below.
    missingId: {
      id = R.id.ad_rel_top_native;
      View adRelTopNative = ViewBindings.findChildViewById(rootView, id);
      if (adRelTopNative == null) {
        break missingId;
      }
      // The included layout is wrapped before the remaining lookups, so a later missing id still
      // makes bind throw after this step.
      GlobalNativeLayoutBinding binding_adRelTopNative = GlobalNativeLayoutBinding.bind(adRelTopNative);

      id = R.id.internet_frame;
      FrameLayout internetFrame = ViewBindings.findChildViewById(rootView, id);
      if (internetFrame == null) {
        break missingId;
      }

      id = R.id.rv_themes;
      RecyclerView rvThemes = ViewBindings.findChildViewById(rootView, id);
      if (rvThemes == null) {
        break missingId;
      }

      id = R.id.sl_main_loading;
      ShimmerFrameLayout slMainLoading = ViewBindings.findChildViewById(rootView, id);
      if (slMainLoading == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a different root type raises ClassCastException
      // instead of the missing-view error.
      return new FragmentThemeNewBinding((ConstraintLayout) rootView, binding_adRelTopNative,
          internetFrame, rvThemes, slMainLoading);
    }
    // Resolves the id to its package:id/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
