/*
 * Wraps the fragment_my_theme view tree, whose root is a SwipeRefreshLayout, in one object with
 * typed references to thirteen views: two RecyclerViews, an ExpandableHeightGridView, a
 * MaterialRippleLayout, a NestedScrollView, a progress bar, text views and several
 * RelativeLayouts. inflate builds the tree and calls bind, and bind can also take an existing
 * tree. bind finds each child by ID in a fixed order and passes everything to the constructor.
 * srlTheme does not go through a lookup: it is the root itself, so rootView and srlTheme refer to
 * the same object.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.seltetra.view.ExpandableHeightGridView;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class FragmentMyThemeBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView customRecyler;

  @NonNull
  public final RelativeLayout customizeLayout;

  @NonNull
  public final RelativeLayout customlay;

  /**
   * Grid view type from the seltetra library, held as found under gridView1.
   */
  @NonNull
  public final ExpandableHeightGridView gridView1;

  /**
   * Ripple wrapper from the materialripple library, found under imgcustomize_layout_click.
   */
  @NonNull
  public final MaterialRippleLayout imgcustomizeLayoutClick;

  @NonNull
  public final RelativeLayout offcialLayout;

  @NonNull
  public final RecyclerView rvDownloadedTheme;

  @NonNull
  public final NestedScrollView scrollView1;

  /**
   * The same object as rootView, because bind sets both from one cast of the root.
   */
  @NonNull
  public final SwipeRefreshLayout srlTheme;

  @NonNull
  public final ProgressBar staticProgress;

  @NonNull
  public final TextView tvCustomizeTheme;

  @NonNull
  public final TextView tvCustomizeThemetap;

  @NonNull
  public final TextView tvDownloadedTheme;

  /**
   * Stores references without checking them; only bind ensures each one was actually found in the
   * tree.
   */
  public FragmentMyThemeBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView customRecyler, @NonNull RelativeLayout customizeLayout,
      @NonNull RelativeLayout customlay, @NonNull ExpandableHeightGridView gridView1,
      @NonNull MaterialRippleLayout imgcustomizeLayoutClick,
      @NonNull RelativeLayout offcialLayout, @NonNull RecyclerView rvDownloadedTheme,
      @NonNull NestedScrollView scrollView1, @NonNull SwipeRefreshLayout srlTheme,
      @NonNull ProgressBar staticProgress, @NonNull TextView tvCustomizeTheme,
      @NonNull TextView tvCustomizeThemetap, @NonNull TextView tvDownloadedTheme) {
    this.rootView = rootView;
    this.customRecyler = customRecyler;
    this.customizeLayout = customizeLayout;
    this.customlay = customlay;
    this.gridView1 = gridView1;
    this.imgcustomizeLayoutClick = imgcustomizeLayoutClick;
    this.offcialLayout = offcialLayout;
    this.rvDownloadedTheme = rvDownloadedTheme;
    this.scrollView1 = scrollView1;
    this.srlTheme = srlTheme;
    this.staticProgress = staticProgress;
    this.tvCustomizeTheme = tvCustomizeTheme;
    this.tvCustomizeThemetap = tvCustomizeThemetap;
    this.tvDownloadedTheme = tvDownloadedTheme;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root layout params suited to that parent; the
    // attach, if requested, is done by the addView call that follows.
    View root = inflater.inflate(R.layout.fragment_my_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyThemeBinding bind(@NonNull View rootView) {
    // Looks up every required child view; throws naming the first one that is missing.
    int id;
    // On any failed lookup the break skips the constructor and reaches the throw, with id still
    // holding the ID being sought.
    missingId: {
      id = R.id.customRecyler;
      RecyclerView customRecyler = ViewBindings.findChildViewById(rootView, id);
      if (customRecyler == null) {
        break missingId;
      }

      id = R.id.customizeLayout;
      RelativeLayout customizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (customizeLayout == null) {
        break missingId;
      }

      id = R.id.customlay;
      RelativeLayout customlay = ViewBindings.findChildViewById(rootView, id);
      if (customlay == null) {
        break missingId;
      }

      id = R.id.gridView1;
      ExpandableHeightGridView gridView1 = ViewBindings.findChildViewById(rootView, id);
      if (gridView1 == null) {
        break missingId;
      }

      id = R.id.imgcustomize_layout_click;
      MaterialRippleLayout imgcustomizeLayoutClick = ViewBindings.findChildViewById(rootView, id);
      if (imgcustomizeLayoutClick == null) {
        break missingId;
      }

      id = R.id.offcialLayout;
      RelativeLayout offcialLayout = ViewBindings.findChildViewById(rootView, id);
      if (offcialLayout == null) {
        break missingId;
      }

      id = R.id.rvDownloadedTheme;
      RecyclerView rvDownloadedTheme = ViewBindings.findChildViewById(rootView, id);
      if (rvDownloadedTheme == null) {
        break missingId;
      }

      id = R.id.scroll_view1;
      NestedScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      // The root is cast rather than looked up because the child lookup only searches below the
      // root. This step never breaks the block: a root of the wrong type throws ClassCastException
      // instead, and id still holds R.id.scroll_view1 from the previous step.
      SwipeRefreshLayout srlTheme = (SwipeRefreshLayout) rootView;

      // Lookups resume after the root cast, so a missing static_progress is reported as
      // id/static_progress.
      id = R.id.static_progress;
      ProgressBar staticProgress = ViewBindings.findChildViewById(rootView, id);
      if (staticProgress == null) {
        break missingId;
      }

      id = R.id.tvCustomizeTheme;
      TextView tvCustomizeTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomizeTheme == null) {
        break missingId;
      }

      id = R.id.tvCustomizeThemetap;
      TextView tvCustomizeThemetap = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomizeThemetap == null) {
        break missingId;
      }

      id = R.id.tvDownloadedTheme;
      TextView tvDownloadedTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadedTheme == null) {
        break missingId;
      }

      // The constructor receives the root twice, once as rootView and once as srlTheme.
      return new FragmentMyThemeBinding((SwipeRefreshLayout) rootView, customRecyler, customizeLayout,
          customlay, gridView1, imgcustomizeLayoutClick, offcialLayout, rvDownloadedTheme,
          scrollView1, srlTheme, staticProgress, tvCustomizeTheme, tvCustomizeThemetap,
          tvDownloadedTheme);
    }
    // Example: if tvDownloadedTheme is the only missing view, every earlier step succeeds, id ends
    // at R.id.tvDownloadedTheme, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
