/*
 * Gives typed access to the no_internet_dialog layout: one image view and three text views, found
 * by id under a ConstraintLayout root. Both inflate overloads create the tree and defer to bind.
 * bind resolves the ids in the order ivNoInternet, tvNoInternet, tvTitle, tvTitleDis and fails on
 * the first one that is missing. leaveLayout is the root cast to ConstraintLayout, so it and
 * rootView refer to the same view.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class NoInternetDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivNoInternet;

  @NonNull
  public final ConstraintLayout leaveLayout;

  @NonNull
  public final TextView tvNoInternet;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleDis;

  public NoInternetDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivNoInternet, @NonNull ConstraintLayout leaveLayout,
      @NonNull TextView tvNoInternet, @NonNull TextView tvTitle, @NonNull TextView tvTitleDis) {
    this.rootView = rootView;
    this.ivNoInternet = ivNoInternet;
    this.leaveLayout = leaveLayout;
    this.tvNoInternet = tvNoInternet;
    this.tvTitle = tvTitle;
    this.tvTitleDis = tvTitleDis;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoInternetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoInternetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root itself; when attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.no_internet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoInternetDialogBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress. If ivNoInternet and tvNoInternet resolve
    // but tvTitle does not, the break leaves id equal to R.id.tvTitle, and the message names it.
    missingId: {
      id = R.id.ivNoInternet;
      AppCompatImageView ivNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (ivNoInternet == null) {
        break missingId;
      }

      // The cast runs after the ivNoInternet lookup. A root that is not a ConstraintLayout
      // therefore throws ClassCastException here, not the missing-view exception.
      ConstraintLayout leaveLayout = (ConstraintLayout) rootView;

      id = R.id.tvNoInternet;
      TextView tvNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (tvNoInternet == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleDis;
      TextView tvTitleDis = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDis == null) {
        break missingId;
      }

      return new NoInternetDialogBinding((ConstraintLayout) rootView, ivNoInternet, leaveLayout,
          tvNoInternet, tvTitle, tvTitleDis);
    }
    // The numeric id becomes its full resource name, so the exception text identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
