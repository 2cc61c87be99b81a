/*
 * Holds typed references to the views of the fragment_unsplash_wallpaper layout: a
 * ConstraintLayout root, a nested binding for the included no-network layout, a text field, a
 * progress container and a RecyclerView. Both inflate overloads end in bind. bind looks up each
 * child by id in a fixed order and constructs the binding only when every lookup succeeds. The
 * fields are final and set once in the constructor, so an instance always points at the view tree
 * it was bound from.
 */
package com.elnofen.pickerandroid.photopicker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elnofen.pickerandroid.photopicker.R;

public final class FragmentUnsplashWallpaperBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final UcropGlobalNoNetworkLayoutBinding clNoInternetlayout;

  @NonNull
  public final EditText etWallpaper;

  @NonNull
  public final LinearLayout llUnsplashProgressBar;

  @NonNull
  public final RecyclerView rvWallpaper;

  public FragmentUnsplashWallpaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull UcropGlobalNoNetworkLayoutBinding clNoInternetlayout, @NonNull EditText etWallpaper,
      @NonNull LinearLayout llUnsplashProgressBar, @NonNull RecyclerView rvWallpaper) {
    this.rootView = rootView;
    this.clNoInternetlayout = clNoInternetlayout;
    this.etWallpaper = etWallpaper;
    this.llUnsplashProgressBar = llUnsplashProgressBar;
    this.rvWallpaper = rvWallpaper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnsplashWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no layout params from a parent, and the
    // caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnsplashWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params, and attach is always
    // false so the next step does the adding. With attachToParent true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_unsplash_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnsplashWallpaperBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block and reports its resource name.
    int id;
    missingId: {
      id = R.id.clNoInternetlayout;
      View clNoInternetlayout = ViewBindings.findChildViewById(rootView, id);
      if (clNoInternetlayout == null) {
        break missingId;
      }
      // The included layout is bound by its own bind, which can throw for one of its own missing
      // children before etWallpaper is ever checked.
      UcropGlobalNoNetworkLayoutBinding binding_clNoInternetlayout = UcropGlobalNoNetworkLayoutBinding.bind(clNoInternetlayout);

      id = R.id.etWallpaper;
      EditText etWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (etWallpaper == null) {
        break missingId;
      }

      id = R.id.llUnsplashProgressBar;
      LinearLayout llUnsplashProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (llUnsplashProgressBar == null) {
        break missingId;
      }

      id = R.id.rvWallpaper;
      RecyclerView rvWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (rvWallpaper == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; a root that is not a ConstraintLayout fails
      // here with ClassCastException.
      return new FragmentUnsplashWallpaperBinding((ConstraintLayout) rootView, binding_clNoInternetlayout,
          etWallpaper, llUnsplashProgressBar, rvWallpaper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if etWallpaper is absent, id still holds R.id.etWallpaper, so the message ends
    // with a name of the form package:id/etWallpaper.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
