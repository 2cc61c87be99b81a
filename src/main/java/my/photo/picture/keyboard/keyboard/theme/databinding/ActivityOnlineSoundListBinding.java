/*
 * Wraps the online sound list layout so callers get typed, non-null references to its sound
 * RecyclerView, progress bar, two ripple-wrapped controls, a top bar and two embedded sections
 * that each get their own nested binding. The inflate overloads create the view tree and pass it
 * to bind, which looks up each required child by id in a fixed order. The first missing id stops
 * binding with an exception naming it, so a returned binding never holds nulls.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ActivityOnlineSoundListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final GlobalBannerLayoutBinding adRelTop;

  @NonNull
  public final GlobalNoNetworkLayoutBinding clNoInternetlayout;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final MaterialRippleLayout relRemoveAd;

  @NonNull
  public final RecyclerView rvSound;

  @NonNull
  public final MaterialRippleLayout soundBackLayout;

  @NonNull
  public final RelativeLayout top;

  public ActivityOnlineSoundListBinding(@NonNull RelativeLayout rootView,
      @NonNull GlobalBannerLayoutBinding adRelTop,
      @NonNull GlobalNoNetworkLayoutBinding clNoInternetlayout, @NonNull ProgressBar progress,
      @NonNull MaterialRippleLayout relRemoveAd, @NonNull RecyclerView rvSound,
      @NonNull MaterialRippleLayout soundBackLayout, @NonNull RelativeLayout top) {
    this.rootView = rootView;
    this.adRelTop = adRelTop;
    this.clNoInternetlayout = clNoInternetlayout;
    this.progress = progress;
    this.relRemoveAd = relRemoveAd;
    this.rvSound = rvSound;
    this.soundBackLayout = soundBackLayout;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlineSoundListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root view gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlineSoundListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the inflated root is returned, while parent still shapes its
    // layout params; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_online_sound_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlineSoundListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break out of this labeled block leaves it on the view
    // that was not found, for the error after the block.
    missingId: {
      id = R.id.ad_rel_top;
      View adRelTop = ViewBindings.findChildViewById(rootView, id);
      if (adRelTop == null) {
        break missingId;
      }
      // Built immediately after its view is found, so it is discarded if a later lookup fails.
      GlobalBannerLayoutBinding binding_adRelTop = GlobalBannerLayoutBinding.bind(adRelTop);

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

      id = R.id.rel_remove_ad;
      MaterialRippleLayout relRemoveAd = ViewBindings.findChildViewById(rootView, id);
      if (relRemoveAd == null) {
        break missingId;
      }

      id = R.id.rvSound;
      RecyclerView rvSound = ViewBindings.findChildViewById(rootView, id);
      if (rvSound == null) {
        break missingId;
      }

      id = R.id.sound_back_layout;
      MaterialRippleLayout soundBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (soundBackLayout == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; a root of another type raises ClassCastException instead
      // of returning.
      return new ActivityOnlineSoundListBinding((RelativeLayout) rootView, binding_adRelTop,
          binding_clNoInternetlayout, progress, relRemoveAd, rvSound, soundBackLayout, top);
    }
    // Reached only by a break; the message carries the package-qualified name, such as one ending
    // in id/rvSound when that list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
