package com.example.demoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.demoapp.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding for R.layout.activity_call_end (the call-end screen), in the form of the other binding
 * classes: every view CallEndActivity reads, and main, which is the root again.
 */
public final class ActivityCallEndBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;
  @NonNull
  public final AppBarLayout appBar;
  @NonNull
  public final FrameLayout flAdsView;
  @NonNull
  public final Guideline guideline;
  @NonNull
  public final ImageView ivTab1;
  @NonNull
  public final ImageView ivTab3;
  @NonNull
  public final ImageView ivTab4;
  @NonNull
  public final CoordinatorLayout main;
  @NonNull
  public final ConstraintLayout mCLCall;
  @NonNull
  public final ImageView mIVAppIcon;
  @NonNull
  public final ImageView mIVBottom;
  @NonNull
  public final ImageView mIVProfile;
  @NonNull
  public final ImageView mIVTop;
  @NonNull
  public final MotionLayout motionHeader;
  @NonNull
  public final TextView mTVDuration;
  @NonNull
  public final TextView mTVHeader;
  @NonNull
  public final TextView mTVTime;
  @NonNull
  public final TextView mTVType;
  @NonNull
  public final LinearLayout tabfour;
  @NonNull
  public final LinearLayout tabone;
  @NonNull
  public final LinearLayout tabthree;
  @NonNull
  public final ViewPager2 viewPager;
  private ActivityCallEndBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar, @NonNull FrameLayout flAdsView, @NonNull Guideline guideline, @NonNull ImageView ivTab1, @NonNull ImageView ivTab3, @NonNull ImageView ivTab4, @NonNull CoordinatorLayout main, @NonNull ConstraintLayout mCLCall, @NonNull ImageView mIVAppIcon, @NonNull ImageView mIVBottom, @NonNull ImageView mIVProfile, @NonNull ImageView mIVTop, @NonNull MotionLayout motionHeader, @NonNull TextView mTVDuration, @NonNull TextView mTVHeader, @NonNull TextView mTVTime, @NonNull TextView mTVType, @NonNull LinearLayout tabfour, @NonNull LinearLayout tabone, @NonNull LinearLayout tabthree, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.flAdsView = flAdsView;
    this.guideline = guideline;
    this.ivTab1 = ivTab1;
    this.ivTab3 = ivTab3;
    this.ivTab4 = ivTab4;
    this.main = main;
    this.mCLCall = mCLCall;
    this.mIVAppIcon = mIVAppIcon;
    this.mIVBottom = mIVBottom;
    this.mIVProfile = mIVProfile;
    this.mIVTop = mIVTop;
    this.motionHeader = motionHeader;
    this.mTVDuration = mTVDuration;
    this.mTVHeader = mTVHeader;
    this.mTVTime = mTVTime;
    this.mTVType = mTVType;
    this.tabfour = tabfour;
    this.tabone = tabone;
    this.tabthree = tabthree;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_call_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallEndBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.flAdsView;
      FrameLayout flAdsView = ViewBindings.findChildViewById(rootView, id);
      if (flAdsView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivTab1;
      ImageView ivTab1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTab1 == null) {
        break missingId;
      }

      id = R.id.ivTab3;
      ImageView ivTab3 = ViewBindings.findChildViewById(rootView, id);
      if (ivTab3 == null) {
        break missingId;
      }

      id = R.id.ivTab4;
      ImageView ivTab4 = ViewBindings.findChildViewById(rootView, id);
      if (ivTab4 == null) {
        break missingId;
      }

      CoordinatorLayout main = (CoordinatorLayout) rootView;

      id = R.id.mCLCall;
      ConstraintLayout mCLCall = ViewBindings.findChildViewById(rootView, id);
      if (mCLCall == null) {
        break missingId;
      }

      id = R.id.mIVAppIcon;
      ImageView mIVAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (mIVAppIcon == null) {
        break missingId;
      }

      id = R.id.mIVBottom;
      ImageView mIVBottom = ViewBindings.findChildViewById(rootView, id);
      if (mIVBottom == null) {
        break missingId;
      }

      id = R.id.mIVProfile;
      ImageView mIVProfile = ViewBindings.findChildViewById(rootView, id);
      if (mIVProfile == null) {
        break missingId;
      }

      id = R.id.mIVTop;
      ImageView mIVTop = ViewBindings.findChildViewById(rootView, id);
      if (mIVTop == null) {
        break missingId;
      }

      id = R.id.motionHeader;
      MotionLayout motionHeader = ViewBindings.findChildViewById(rootView, id);
      if (motionHeader == null) {
        break missingId;
      }

      id = R.id.mTVDuration;
      TextView mTVDuration = ViewBindings.findChildViewById(rootView, id);
      if (mTVDuration == null) {
        break missingId;
      }

      id = R.id.mTVHeader;
      TextView mTVHeader = ViewBindings.findChildViewById(rootView, id);
      if (mTVHeader == null) {
        break missingId;
      }

      id = R.id.mTVTime;
      TextView mTVTime = ViewBindings.findChildViewById(rootView, id);
      if (mTVTime == null) {
        break missingId;
      }

      id = R.id.mTVType;
      TextView mTVType = ViewBindings.findChildViewById(rootView, id);
      if (mTVType == null) {
        break missingId;
      }

      id = R.id.tabfour;
      LinearLayout tabfour = ViewBindings.findChildViewById(rootView, id);
      if (tabfour == null) {
        break missingId;
      }

      id = R.id.tabone;
      LinearLayout tabone = ViewBindings.findChildViewById(rootView, id);
      if (tabone == null) {
        break missingId;
      }

      id = R.id.tabthree;
      LinearLayout tabthree = ViewBindings.findChildViewById(rootView, id);
      if (tabthree == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityCallEndBinding((CoordinatorLayout) rootView, appBar, flAdsView, guideline, ivTab1, ivTab3, ivTab4, main, mCLCall, mIVAppIcon, mIVBottom, mIVProfile, mIVTop, motionHeader, mTVDuration, mTVHeader, mTVTime, mTVType, tabfour, tabone, tabthree, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
