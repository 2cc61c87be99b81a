/*
 * Binds the fragment_gif layout, a ConstraintLayout holding a RecyclerView and a ProgressBar.
 * inflate builds the tree and passes the root to bind, which finds both children by ID and throws
 * a NullPointerException naming the first one missing.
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

public final class FragmentGifBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loadMoreProgressBar;

  @NonNull
  public final RecyclerView mRvGif;

  /**
   * The constructor only stores references; it does not check that the views belong to the same
   * tree, which only bind guarantees.
   */
  public FragmentGifBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar loadMoreProgressBar, @NonNull RecyclerView mRvGif) {
    this.rootView = rootView;
    this.loadMoreProgressBar = loadMoreProgressBar;
    this.mRvGif = mRvGif;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGifBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGifBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root stays the layout's top view; passing true for
    // attachToParent with a null parent then fails at addView.
    View root = inflater.inflate(R.layout.fragment_gif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGifBinding bind(@NonNull View rootView) {
    int id;
    // loadMoreProgressBar is looked up before mRvGif, so if both are missing, only
    // loadMoreProgressBar is named in the error.
    missingId: {
      id = R.id.loadMoreProgressBar;
      ProgressBar loadMoreProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreProgressBar == null) {
        break missingId;
      }

      id = R.id.mRvGif;
      RecyclerView mRvGif = ViewBindings.findChildViewById(rootView, id);
      if (mRvGif == null) {
        break missingId;
      }

      // The root is cast, so the layout's top element has to be a ConstraintLayout or this line
      // throws a ClassCastException.
      return new FragmentGifBinding((ConstraintLayout) rootView, loadMoreProgressBar, mRvGif);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
