/*
 * Binds the views of the layout_keyboard_network layout to typed final fields, so callers can
 * reach them without repeated lookups. Either inflate overload builds the view tree and passes the
 * inflated root to bind, or a caller can pass an existing root to bind directly. bind looks up
 * each required child in a fixed order and constructs the object only if every lookup succeeds;
 * otherwise it throws, naming the first id that was not found. The root must be a RelativeLayout,
 * and netwrokLayout is that same root object.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class LayoutKeyboardNetworkBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout closeLayout;

  @NonNull
  public final AppCompatImageView dialogClose1;

  @NonNull
  public final AppCompatImageView netClosedialog;

  @NonNull
  public final RelativeLayout netwrokLayout;

  @NonNull
  public final AppCompatImageView nonetworkBack;

  @NonNull
  public final LottieAnimationView oopsOne;

  @NonNull
  public final RelativeLayout rootLayout21;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  /**
   * Only assigns fields and checks nothing, so bind is the path that ensures every view is
   * present.
   */
  public LayoutKeyboardNetworkBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout closeLayout, @NonNull AppCompatImageView dialogClose1,
      @NonNull AppCompatImageView netClosedialog, @NonNull RelativeLayout netwrokLayout,
      @NonNull AppCompatImageView nonetworkBack, @NonNull LottieAnimationView oopsOne,
      @NonNull RelativeLayout rootLayout21, @NonNull TextView text2, @NonNull TextView text3) {
    this.rootView = rootView;
    this.closeLayout = closeLayout;
    this.dialogClose1 = dialogClose1;
    this.netClosedialog = netClosedialog;
    this.netwrokLayout = netwrokLayout;
    this.nonetworkBack = nonetworkBack;
    this.oopsOne = oopsOne;
    this.rootLayout21 = rootLayout21;
    this.text2 = text2;
    this.text3 = text3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeyboardNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeyboardNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without adding it, and the inflater returns the new root rather than parent. That
    // root is what bind needs.
    View root = inflater.inflate(R.layout.layout_keyboard_network, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeyboardNetworkBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // id always holds the id tried last, so the message names the first one missing. For example,
    // if close_layout is found but dialog_close1 is not, id is R.id.dialog_close1 when the break
    // runs.
    missingId: {
      id = R.id.close_layout;
      RelativeLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.dialog_close1;
      AppCompatImageView dialogClose1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose1 == null) {
        break missingId;
      }

      id = R.id.net_closedialog;
      AppCompatImageView netClosedialog = ViewBindings.findChildViewById(rootView, id);
      if (netClosedialog == null) {
        break missingId;
      }

      // Not looked up: the root itself is cast, so netwrokLayout and rootView are the same object.
      // A root of another type throws ClassCastException here.
      RelativeLayout netwrokLayout = (RelativeLayout) rootView;

      id = R.id.nonetwork_back;
      AppCompatImageView nonetworkBack = ViewBindings.findChildViewById(rootView, id);
      if (nonetworkBack == null) {
        break missingId;
      }

      id = R.id.oops_one;
      LottieAnimationView oopsOne = ViewBindings.findChildViewById(rootView, id);
      if (oopsOne == null) {
        break missingId;
      }

      id = R.id.root_layout21;
      RelativeLayout rootLayout21 = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout21 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      return new LayoutKeyboardNetworkBinding((RelativeLayout) rootView, closeLayout, dialogClose1,
          netClosedialog, netwrokLayout, nonetworkBack, oopsOne, rootLayout21, text2, text3);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
