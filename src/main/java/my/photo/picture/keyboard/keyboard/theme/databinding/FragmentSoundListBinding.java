/*
 * Wraps the fragment_sound_list view tree as a RelativeLayout root holding a progress bar, a
 * RecyclerView, an AppCompatTextView and two included layouts, which are exposed as nested
 * bindings. inflate builds the tree and calls bind, and bind resolves each child by ID in order.
 * The included views are bound through their own binding classes before everything is passed to
 * the constructor.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class FragmentSoundListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Nested binding for the included no-data view, so its children are reached through this object.
   */
  @NonNull
  public final GlobalNoDataFoundLayoutBinding clNoDatalayout;

  @NonNull
  public final GlobalNoNetworkLayoutBinding clNoInternetlayout;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvSound;

  @NonNull
  public final AppCompatTextView tvSound;

  /**
   * Only stores references; bind is what looks them up and rejects a tree that lacks one.
   */
  public FragmentSoundListBinding(@NonNull RelativeLayout rootView,
      @NonNull GlobalNoDataFoundLayoutBinding clNoDatalayout,
      @NonNull GlobalNoNetworkLayoutBinding clNoInternetlayout, @NonNull ProgressBar progress,
      @NonNull RecyclerView rvSound, @NonNull AppCompatTextView tvSound) {
    this.rootView = rootView;
    this.clNoDatalayout = clNoDatalayout;
    this.clNoInternetlayout = clNoInternetlayout;
    this.progress = progress;
    this.rvSound = rvSound;
    this.tvSound = tvSound;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSoundListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSoundListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while false defers attaching, which is then done by hand
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sound_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSoundListBinding bind(@NonNull View rootView) {
    // Looks up every required child view; throws naming the first one that is missing.
    int id;
    // A failed lookup breaks out of this block with id naming the view that was not found.
    missingId: {
      id = R.id.clNoDatalayout;
      View clNoDatalayout = ViewBindings.findChildViewById(rootView, id);
      if (clNoDatalayout == null) {
        break missingId;
      }
      // The nested bind can throw on its own if the included layout lacks one of its required
      // children, before this method checks the remaining IDs.
      GlobalNoDataFoundLayoutBinding binding_clNoDatalayout = GlobalNoDataFoundLayoutBinding.bind(clNoDatalayout);

      id = R.id.clNoInternetlayout;
      View clNoInternetlayout = ViewBindings.findChildViewById(rootView, id);
      if (clNoInternetlayout == null) {
        break missingId;
      }
      GlobalNoNetworkLayoutBinding binding_clNoInternetlayout = GlobalNoNetworkLayoutBinding.bind(clNoInternetlayout);

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rvSound;
      RecyclerView rvSound = ViewBindings.findChildViewById(rootView, id);
      if (rvSound == null) {
        break missingId;
      }

      id = R.id.tvSound;
      AppCompatTextView tvSound = ViewBindings.findChildViewById(rootView, id);
      if (tvSound == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new FragmentSoundListBinding((RelativeLayout) rootView, binding_clNoDatalayout,
          binding_clNoInternetlayout, progress, rvSound, tvSound);
    }
    // Example: with clNoInternetlayout absent, id stays at R.id.clNoInternetlayout, the later
    // lookups never run, and the message ends with id/clNoInternetlayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
