/*
 * Binds the views of the fragment_effectheme layout to typed final fields. inflate builds the tree
 * and passes its root to bind, or a caller that already has the root calls bind directly. bind
 * resolves every field by ID in a fixed order, binds the two included layouts through their own
 * binding classes, and builds the instance. If any ID is absent, it throws a NullPointerException
 * naming that ID.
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

public final class FragmentEffecthemeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * These are wrappers for included layouts rather than plain views, so their children are reached
   * one level deeper, for example through clNoDatalayout's own fields.
   */
  @NonNull
  public final GlobalNoDataFoundLayoutBinding clNoDatalayout;

  @NonNull
  public final GlobalNoNetworkLayoutBinding clNoInternetlayout;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvEffectList;

  @NonNull
  public final AppCompatTextView tvEffectList;

  public FragmentEffecthemeBinding(@NonNull RelativeLayout rootView,
      @NonNull GlobalNoDataFoundLayoutBinding clNoDatalayout,
      @NonNull GlobalNoNetworkLayoutBinding clNoInternetlayout, @NonNull ProgressBar progress,
      @NonNull RecyclerView rvEffectList, @NonNull AppCompatTextView tvEffectList) {
    this.rootView = rootView;
    this.clNoDatalayout = clNoDatalayout;
    this.clNoInternetlayout = clNoInternetlayout;
    this.progress = progress;
    this.rvEffectList = rvEffectList;
    this.tvEffectList = tvEffectList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEffecthemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEffecthemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root equal to the layout's top view, which bind
    // needs as the tree to search and the object to cast.
    View root = inflater.inflate(R.layout.fragment_effectheme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEffecthemeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one shared exit; id always holds the last ID
    // tried, which is the one that was not found.
    missingId: {
      id = R.id.clNoDatalayout;
      View clNoDatalayout = ViewBindings.findChildViewById(rootView, id);
      if (clNoDatalayout == null) {
        break missingId;
      }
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

      id = R.id.rvEffectList;
      RecyclerView rvEffectList = ViewBindings.findChildViewById(rootView, id);
      if (rvEffectList == null) {
        break missingId;
      }

      id = R.id.tvEffectList;
      AppCompatTextView tvEffectList = ViewBindings.findChildViewById(rootView, id);
      if (tvEffectList == null) {
        break missingId;
      }

      // rootView is cast rather than looked up, so the layout's top element has to be a
      // RelativeLayout or this line throws a ClassCastException.
      return new FragmentEffecthemeBinding((RelativeLayout) rootView, binding_clNoDatalayout,
          binding_clNoInternetlayout, progress, rvEffectList, tvEffectList);
    }
    // Looking up the resource name turns the numeric ID into a readable one, such as one ending in
    // "id/tvEffectList", for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
