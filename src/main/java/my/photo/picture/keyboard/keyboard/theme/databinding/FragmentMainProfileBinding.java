/*
 * Wraps the fragment_main_profile view tree in one object that holds typed references to its
 * ConstraintLayout root and ten children: an app bar, a collapsing toolbar, a Lottie animation
 * view, images, text views, a tab layout and a ViewPager2. inflate builds the tree and hands it to
 * bind, and bind can also be called on a tree that already exists. bind resolves every child by ID
 * in sequence and passes the results to the constructor, so each field refers to a view inside the
 * bound tree.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class FragmentMainProfileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout ablProfile;

  @NonNull
  public final LottieAnimationView avUserProfile;

  @NonNull
  public final ConstraintLayout clProfilehandle;

  @NonNull
  public final CollapsingToolbarLayout ctbProfileTab;

  @NonNull
  public final ImageView ivEditProfileData;

  @NonNull
  public final ImageView ivUserPrrofile;

  @NonNull
  public final TabLayout tlProfile;

  @NonNull
  public final TextView tvUserDelete;

  @NonNull
  public final TextView tvUserLogin;

  @NonNull
  public final ViewPager2 vpProfile;

  /**
   * Stores the given references as they are and does no lookup or checking; bind is the path that
   * guarantees every view was found.
   */
  public FragmentMainProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout ablProfile, @NonNull LottieAnimationView avUserProfile,
      @NonNull ConstraintLayout clProfilehandle,
      @NonNull CollapsingToolbarLayout ctbProfileTab, @NonNull ImageView ivEditProfileData,
      @NonNull ImageView ivUserPrrofile, @NonNull TabLayout tlProfile,
      @NonNull TextView tvUserDelete, @NonNull TextView tvUserLogin,
      @NonNull ViewPager2 vpProfile) {
    this.rootView = rootView;
    this.ablProfile = ablProfile;
    this.avUserProfile = avUserProfile;
    this.clProfilehandle = clProfilehandle;
    this.ctbProfileTab = ctbProfileTab;
    this.ivEditProfileData = ivEditProfileData;
    this.ivUserPrrofile = ivUserPrrofile;
    this.tlProfile = tlProfile;
    this.tvUserDelete = tvUserDelete;
    this.tvUserLogin = tvUserLogin;
    this.vpProfile = vpProfile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container-specific layout params until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent but always false lets the inflater size the layout params for that parent;
    // any attach is then done explicitly by addView.
    View root = inflater.inflate(R.layout.fragment_main_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainProfileBinding bind(@NonNull View rootView) {
    // Looks up every required child view; throws naming the first one that is missing.
    int id;
    // A failed lookup breaks out of this block, skipping the constructor call, and reaches the
    // throw with id still set to the ID that was missing.
    missingId: {
      // The lookup order decides which ID is reported when several are missing: the first absent
      // one in this sequence wins, so a missing ablProfile is named ahead of a missing vpProfile.
      id = R.id.ablProfile;
      AppBarLayout ablProfile = ViewBindings.findChildViewById(rootView, id);
      if (ablProfile == null) {
        break missingId;
      }

      id = R.id.avUserProfile;
      LottieAnimationView avUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (avUserProfile == null) {
        break missingId;
      }

      id = R.id.clProfilehandle;
      ConstraintLayout clProfilehandle = ViewBindings.findChildViewById(rootView, id);
      if (clProfilehandle == null) {
        break missingId;
      }

      id = R.id.ctbProfileTab;
      CollapsingToolbarLayout ctbProfileTab = ViewBindings.findChildViewById(rootView, id);
      if (ctbProfileTab == null) {
        break missingId;
      }

      id = R.id.ivEditProfileData;
      ImageView ivEditProfileData = ViewBindings.findChildViewById(rootView, id);
      if (ivEditProfileData == null) {
        break missingId;
      }

      id = R.id.ivUserPrrofile;
      ImageView ivUserPrrofile = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPrrofile == null) {
        break missingId;
      }

      id = R.id.tlProfile;
      TabLayout tlProfile = ViewBindings.findChildViewById(rootView, id);
      if (tlProfile == null) {
        break missingId;
      }

      id = R.id.tvUserDelete;
      TextView tvUserDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvUserDelete == null) {
        break missingId;
      }

      id = R.id.tvUserLogin;
      TextView tvUserLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLogin == null) {
        break missingId;
      }

      id = R.id.vpProfile;
      ViewPager2 vpProfile = ViewBindings.findChildViewById(rootView, id);
      if (vpProfile == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentMainProfileBinding((ConstraintLayout) rootView, ablProfile, avUserProfile,
          clProfilehandle, ctbProfileTab, ivEditProfileData, ivUserPrrofile, tlProfile,
          tvUserDelete, tvUserLogin, vpProfile);
    }
    // Example: if only tvUserLogin is absent, the eight earlier lookups succeed, id ends at
    // R.id.tvUserLogin, and the message ends with id/tvUserLogin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
