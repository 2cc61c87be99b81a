/*
 * Wraps the fragment_main_store view tree as a RelativeLayout root plus a divider, a TabLayout and
 * a ViewPager2. inflate builds the tree and calls bind, and bind resolves the three children by ID
 * in order before passing them to the constructor.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class FragmentMainStoreBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as a plain View, so the lookup accepts whatever view type carries this ID.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TabLayout tlStore;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Only stores references; the lookups and the missing-view check happen in bind.
   */
  public FragmentMainStoreBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull TabLayout tlStore, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.divider = divider;
    this.tlStore = tlStore;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that layout params match it, but attaching is left to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.fragment_main_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainStoreBinding bind(@NonNull View rootView) {
    // Looks up every required child view; throws naming the first one that is missing.
    int id;
    // Any missing child breaks out here with id naming it; for example, a missing tlStore leaves
    // id at R.id.tlStore, and the message names that resource.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tlStore;
      TabLayout tlStore = ViewBindings.findChildViewById(rootView, id);
      if (tlStore == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException.
      return new FragmentMainStoreBinding((RelativeLayout) rootView, divider, tlStore, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
