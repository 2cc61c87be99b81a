/*
 * Wraps the item_themes_load_state layout: a LinearLayout root holding a ProgressBar and a retry
 * Button, exposed as final fields. The inflate overloads build the tree and pass it to bind, which
 * looks up both children by id and returns the binding or throws when one is absent.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ItemThemesLoadStateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbProgressBar;

  @NonNull
  public final Button retryBtn;

  public ItemThemesLoadStateBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar pbProgressBar, @NonNull Button retryBtn) {
    this.rootView = rootView;
    this.pbProgressBar = pbProgressBar;
    this.retryBtn = retryBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemThemesLoadStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root stays detached, and its layout_ attributes have no container to be
    // resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemesLoadStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the parent is added to below only when asked, and then it must
    // not be null.
    View root = inflater.inflate(R.layout.item_themes_load_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThemesLoadStateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.pbProgressBar;
      ProgressBar pbProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pbProgressBar == null) {
        break missingId;
      }

      // Checked only after pbProgressBar is found, so if both views are missing the error names
      // pbProgressBar.
      id = R.id.retry_btn;
      Button retryBtn = ViewBindings.findChildViewById(rootView, id);
      if (retryBtn == null) {
        break missingId;
      }

      // Cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new ItemThemesLoadStateBinding((LinearLayout) rootView, pbProgressBar, retryBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
