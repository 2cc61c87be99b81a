/*
 * Wraps the inflated category-item screen layout and holds typed references to its root, action
 * bar, main container, no-network panel, progress bar and theme list. Either inflate method builds
 * the view tree from the layout resource and passes it to bind. bind finds each required child by
 * ID and fails with the missing ID's resource name if any is absent. All fields are final and are
 * set once in the constructor.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ActivityCategoryItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds a nested binding for the included action bar layout rather than the raw view, so that
   * layout's own children are reached through this object.
   */
  @NonNull
  public final ActionbarBinding actionbar;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final GlobalNoNetworkLayoutBinding noInternet;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RecyclerView rvThemes;

  public ActivityCategoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionbarBinding actionbar, @NonNull ConstraintLayout clMain,
      @NonNull GlobalNoNetworkLayoutBinding noInternet, @NonNull ProgressBar pb,
      @NonNull RecyclerView rvThemes) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.clMain = clMain;
    this.noInternet = noInternet;
    this.pb = pb;
    this.rvThemes = rvThemes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from parent
    // without adding the view. The add happens below only when asked, and then parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup that finds nothing breaks out of this block and skips the constructor. The order
    // of lookups decides which ID is reported when several are absent.
    missingId: {
      id = R.id.actionbar;
      View actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }
      ActionbarBinding binding_actionbar = ActionbarBinding.bind(actionbar);

      id = R.id.cl_main;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.no_internet;
      View noInternet = ViewBindings.findChildViewById(rootView, id);
      if (noInternet == null) {
        break missingId;
      }
      GlobalNoNetworkLayoutBinding binding_noInternet = GlobalNoNetworkLayoutBinding.bind(noInternet);

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.rv_themes;
      RecyclerView rvThemes = ViewBindings.findChildViewById(rootView, id);
      if (rvThemes == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ActivityCategoryItemBinding((ConstraintLayout) rootView, binding_actionbar, clMain,
          binding_noInternet, pb, rvThemes);
    }
    // Reached only after a break, so id names the first view not found. For example, if actionbar
    // and cl_main are found but no_internet is not, the message names the no_internet ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
