/*
 * Binds the recent_list_item_caller layout: a CardView root plus a delete icon and a text view,
 * which callers reach through the final fields. Inflating goes through bind, which casts the root
 * and looks up the two children by id. It then either builds the binding or throws, naming the
 * first id not found.
 */
package com.example.demoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.demoapp.R;

public final class RecentListItemCallerBinding implements ViewBinding {
  public final CardView rootView;

  @NonNull
  public final CardView itemLayout;

  @NonNull
  public final ImageView recentItemDel;

  @NonNull
  public final TextView recentItemText;

  public RecentListItemCallerBinding(@NonNull CardView rootView, @NonNull CardView itemLayout,
      @NonNull ImageView recentItemDel, @NonNull TextView recentItemText) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.recentItemDel = recentItemDel;
    this.recentItemText = recentItemText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentListItemCallerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentListItemCallerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so parent only supplies layout params; the flag is honoured by
    // the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.recent_list_item_caller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentListItemCallerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that was not found.
    int id;
    missingId: {
      // itemLayout is the root cast, not a lookup, so it is the same object as rootView, and a
      // non-CardView root throws ClassCastException before any id check.
      CardView itemLayout = (CardView) rootView;

      id = R.id.recentItemDel;
      ImageView recentItemDel = ViewBindings.findChildViewById(rootView, id);
      if (recentItemDel == null) {
        break missingId;
      }

      id = R.id.recentItemText;
      TextView recentItemText = ViewBindings.findChildViewById(rootView, id);
      if (recentItemText == null) {
        break missingId;
      }

      return new RecentListItemCallerBinding((CardView) rootView, itemLayout, recentItemDel,
          recentItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
