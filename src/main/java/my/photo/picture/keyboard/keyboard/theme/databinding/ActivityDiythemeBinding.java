/*
 * Binds the DIY theme screen's layout. inflate builds the view tree from its resource, and bind
 * collects the no-data panel, a top container, a progress bar, the DIY list and a ripple wrapper
 * by ID. The no-data panel is wrapped in its own nested binding. If any view is missing, binding
 * stops at the first absent ID in lookup order and throws a NullPointerException naming it. A
 * complete set is stored in final fields, and getRoot returns the RelativeLayout root.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ActivityDiythemeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Nested binding for the included no-data layout rather than the bare view.
   */
  @NonNull
  public final GlobalNoDataFoundLayoutBinding clNoDatalayout;

  @NonNull
  public final RelativeLayout layouttop;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvDiyList;

  @NonNull
  public final MaterialRippleLayout themeRippleLay;

  public ActivityDiythemeBinding(@NonNull RelativeLayout rootView,
      @NonNull GlobalNoDataFoundLayoutBinding clNoDatalayout,
      @NonNull RelativeLayout layouttop, @NonNull ProgressBar progress,
      @NonNull RecyclerView rvDiyList, @NonNull MaterialRippleLayout themeRippleLay) {
    this.rootView = rootView;
    this.clNoDatalayout = clNoDatalayout;
    this.layouttop = layouttop;
    this.progress = progress;
    this.rvDiyList = rvDiyList;
    this.themeRippleLay = themeRippleLay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiythemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiythemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches. Attaching happens below only
    // on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_diytheme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiythemeBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup that returns null breaks to the end of this block, skipping the return and
    // reaching the error path.
    missingId: {
      id = R.id.clNoDatalayout;
      View clNoDatalayout = ViewBindings.findChildViewById(rootView, id);
      if (clNoDatalayout == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups, so it completes even if a later ID
      // turns out to be missing.
      GlobalNoDataFoundLayoutBinding binding_clNoDatalayout = GlobalNoDataFoundLayoutBinding.bind(clNoDatalayout);

      id = R.id.layouttop;
      RelativeLayout layouttop = ViewBindings.findChildViewById(rootView, id);
      if (layouttop == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rvDiyList;
      RecyclerView rvDiyList = ViewBindings.findChildViewById(rootView, id);
      if (rvDiyList == null) {
        break missingId;
      }

      id = R.id.theme_ripple_lay;
      MaterialRippleLayout themeRippleLay = ViewBindings.findChildViewById(rootView, id);
      if (themeRippleLay == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws ClassCastException.
      return new ActivityDiythemeBinding((RelativeLayout) rootView, binding_clNoDatalayout,
          layouttop, progress, rvDiyList, themeRippleLay);
    }
    // id is the first missing ID in lookup order. If only theme_ripple_lay is absent, the four
    // earlier lookups succeed and the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
