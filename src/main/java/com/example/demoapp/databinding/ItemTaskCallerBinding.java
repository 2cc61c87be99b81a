/*
 * Holds typed references to the views of the item_task_caller layout so callers can reach them
 * without repeated id lookups. Both inflate overloads build the view tree and hand its root to
 * bind. bind can also be called directly on a view inflated elsewhere. It finds each required
 * child by id and passes them all to the constructor.
 */
package com.example.demoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.demoapp.R;

public final class ItemTaskCallerBinding implements ViewBinding {
  /**
   * Same object as itemLayout; getRoot returns it as the whole item view.
   */
  public final CardView rootView;

  @NonNull
  public final ImageView calendarIcon;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView clockIcon;

  @NonNull
  public final TextView date;

  @NonNull
  public final CardView itemLayout;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final ImageView recentItemDel;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  public ItemTaskCallerBinding(@NonNull CardView rootView, @NonNull ImageView calendarIcon,
      @NonNull CardView cardView, @NonNull ImageView clockIcon, @NonNull TextView date,
      @NonNull CardView itemLayout, @NonNull LinearLayout linearLayout5,
      @NonNull ImageView recentItemDel, @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.calendarIcon = calendarIcon;
    this.cardView = cardView;
    this.clockIcon = clockIcon;
    this.date = date;
    this.itemLayout = itemLayout;
    this.linearLayout5 = linearLayout5;
    this.recentItemDel = recentItemDel;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskCallerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container supplies layout params and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskCallerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here and attaches below, so the parent still supplies layout params while
    // adding follows the caller's flag; when attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.item_task_caller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskCallerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that was not found.
    int id;
    missingId: {
      // Lookups run in a fixed order: if clock_icon is absent, the break leaves id holding
      // R.id.clock_icon, so date and later views are never searched and the message names
      // clock_icon.
      id = R.id.calendar_icon;
      ImageView calendarIcon = ViewBindings.findChildViewById(rootView, id);
      if (calendarIcon == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.clock_icon;
      ImageView clockIcon = ViewBindings.findChildViewById(rootView, id);
      if (clockIcon == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // The root itself serves as itemLayout, so nothing is looked up here; a root that is not a
      // CardView fails the cast with ClassCastException rather than the missing-view exception.
      CardView itemLayout = (CardView) rootView;

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.recentItemDel;
      ImageView recentItemDel = ViewBindings.findChildViewById(rootView, id);
      if (recentItemDel == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemTaskCallerBinding((CardView) rootView, calendarIcon, cardView, clockIcon, date,
          itemLayout, linearLayout5, recentItemDel, time, title);
    }
    // Turns the numeric id into its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
