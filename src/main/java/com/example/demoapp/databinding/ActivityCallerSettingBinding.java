/*
 * Holds typed, non-null references to the id-bearing views of the activity_caller_setting layout,
 * so screen code reaches them without repeated lookups. Both inflate overloads build the view tree
 * and end in bind, which is also the entry point when the tree already exists. bind looks up each
 * child by id, stops at the first one that is missing, and otherwise hands all of them to the
 * constructor. The resulting object never changes: every field is final and set once.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.demoapp.R;

public final class ActivityCallerSettingBinding implements ViewBinding {
  /**
   * The layout's top-level LinearLayout, returned by getRoot. bind casts whatever view it receives
   * to this type, so a root of any other class fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView contactPermission;

  @NonNull
  public final CardView cvAbout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView licenses;

  /**
   * The same object as rootView: bind assigns the cast root to both fields, so main is neither a
   * separate child nor looked up by id.
   */
  @NonNull
  public final LinearLayout main;

  /**
   * This and the other ConstraintLayout fields are found by id somewhere below the root, unlike
   * main.
   */
  @NonNull
  public final ConstraintLayout mainCadEnable;

  @NonNull
  public final ConstraintLayout mainCompletedCall;

  @NonNull
  public final ConstraintLayout mainExtraContact;

  @NonNull
  public final ConstraintLayout mainMissedCall;

  @NonNull
  public final ConstraintLayout mainNoAnswer;

  @NonNull
  public final ConstraintLayout mainSwitchReminder;

  @NonNull
  public final ConstraintLayout mainUnknownCaller;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final TextView sdkversion;

  @NonNull
  public final AppCompatCheckBox switchCallerEnable;

  @NonNull
  public final AppCompatCheckBox switchCompletedCall;

  @NonNull
  public final AppCompatCheckBox switchExtraContact;

  @NonNull
  public final AppCompatCheckBox switchMissedCall;

  @NonNull
  public final AppCompatCheckBox switchNoAnswer;

  @NonNull
  public final AppCompatCheckBox switchReminder;

  @NonNull
  public final AppCompatCheckBox switchUnknownCaller;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final AppCompatTextView tvCallerEnable;

  @NonNull
  public final AppCompatTextView tvCompletedCall;

  @NonNull
  public final TextView tvExtra;

  /**
   * Bound from R.id.tv_missedCall, not from R.id.tvMissedCall; go by the id, not the field name,
   * when editing the layout.
   */
  @NonNull
  public final AppCompatTextView tvMissedCall;

  /**
   * Bound from R.id.tvMissedCall; the suffix separates it from tvMissedCall, whose id is
   * tv_missedCall.
   */
  @NonNull
  public final AppCompatTextView tvMissedCall1;

  @NonNull
  public final AppCompatTextView tvNoAnswer;

  @NonNull
  public final AppCompatTextView tvSwitchCallerEnable;

  @NonNull
  public final AppCompatTextView tvSwitchCompletedCall;

  @NonNull
  public final AppCompatTextView tvSwitchExtraContact;

  @NonNull
  public final AppCompatTextView tvSwitchNoAnswer;

  @NonNull
  public final AppCompatTextView tvSwitchUnknownCaller;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUnknownCaller;

  /**
   * The lower-case s matches the id R.id.tvswitchReminder exactly, unlike the tvSwitch... fields
   * above.
   */
  @NonNull
  public final AppCompatTextView tvswitchReminder;

  @NonNull
  public final TextView txtTitleCaller;

  /**
   * Stores each argument unchanged in the field of the same name and runs no checks, so any caller
   * other than bind must supply non-null views of the right layout itself.
   */
  public ActivityCallerSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contactPermission, @NonNull CardView cvAbout, @NonNull ImageView ivBack,
      @NonNull TextView licenses, @NonNull LinearLayout main,
      @NonNull ConstraintLayout mainCadEnable, @NonNull ConstraintLayout mainCompletedCall,
      @NonNull ConstraintLayout mainExtraContact, @NonNull ConstraintLayout mainMissedCall,
      @NonNull ConstraintLayout mainNoAnswer, @NonNull ConstraintLayout mainSwitchReminder,
      @NonNull ConstraintLayout mainUnknownCaller, @NonNull TextView privacy,
      @NonNull TextView sdkversion, @NonNull AppCompatCheckBox switchCallerEnable,
      @NonNull AppCompatCheckBox switchCompletedCall, @NonNull AppCompatCheckBox switchExtraContact,
      @NonNull AppCompatCheckBox switchMissedCall, @NonNull AppCompatCheckBox switchNoAnswer,
      @NonNull AppCompatCheckBox switchReminder, @NonNull AppCompatCheckBox switchUnknownCaller,
      @NonNull TextView tvAbout, @NonNull AppCompatTextView tvCallerEnable,
      @NonNull AppCompatTextView tvCompletedCall, @NonNull TextView tvExtra,
      @NonNull AppCompatTextView tvMissedCall, @NonNull AppCompatTextView tvMissedCall1,
      @NonNull AppCompatTextView tvNoAnswer, @NonNull AppCompatTextView tvSwitchCallerEnable,
      @NonNull AppCompatTextView tvSwitchCompletedCall,
      @NonNull AppCompatTextView tvSwitchExtraContact,
      @NonNull AppCompatTextView tvSwitchNoAnswer,
      @NonNull AppCompatTextView tvSwitchUnknownCaller, @NonNull TextView tvTitle,
      @NonNull AppCompatTextView tvUnknownCaller, @NonNull AppCompatTextView tvswitchReminder,
      @NonNull TextView txtTitleCaller) {
    this.rootView = rootView;
    this.contactPermission = contactPermission;
    this.cvAbout = cvAbout;
    this.ivBack = ivBack;
    this.licenses = licenses;
    this.main = main;
    this.mainCadEnable = mainCadEnable;
    this.mainCompletedCall = mainCompletedCall;
    this.mainExtraContact = mainExtraContact;
    this.mainMissedCall = mainMissedCall;
    this.mainNoAnswer = mainNoAnswer;
    this.mainSwitchReminder = mainSwitchReminder;
    this.mainUnknownCaller = mainUnknownCaller;
    this.privacy = privacy;
    this.sdkversion = sdkversion;
    this.switchCallerEnable = switchCallerEnable;
    this.switchCompletedCall = switchCompletedCall;
    this.switchExtraContact = switchExtraContact;
    this.switchMissedCall = switchMissedCall;
    this.switchNoAnswer = switchNoAnswer;
    this.switchReminder = switchReminder;
    this.switchUnknownCaller = switchUnknownCaller;
    this.tvAbout = tvAbout;
    this.tvCallerEnable = tvCallerEnable;
    this.tvCompletedCall = tvCompletedCall;
    this.tvExtra = tvExtra;
    this.tvMissedCall = tvMissedCall;
    this.tvMissedCall1 = tvMissedCall1;
    this.tvNoAnswer = tvNoAnswer;
    this.tvSwitchCallerEnable = tvSwitchCallerEnable;
    this.tvSwitchCompletedCall = tvSwitchCompletedCall;
    this.tvSwitchExtraContact = tvSwitchExtraContact;
    this.tvSwitchNoAnswer = tvSwitchNoAnswer;
    this.tvSwitchUnknownCaller = tvSwitchUnknownCaller;
    this.tvTitle = tvTitle;
    this.tvUnknownCaller = tvUnknownCaller;
    this.tvswitchReminder = tvswitchReminder;
    this.txtTitleCaller = txtTitleCaller;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallerSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes produce no parent LayoutParams at inflation;
    // the caller must attach the returned root itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallerSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so parent only supplies LayoutParams here; with
    // true, inflate would return parent instead of the new root that bind needs.
    View root = inflater.inflate(R.layout.activity_caller_setting, parent, false);
    // Attaching by hand keeps the return value the inflated root; attachToParent true needs a
    // non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCallerSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // and its id is reported in the thrown exception.
    int id;
    // id is reassigned before every lookup, so after a break it names exactly the view that was
    // not found; reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.contactPermission;
      TextView contactPermission = ViewBindings.findChildViewById(rootView, id);
      if (contactPermission == null) {
        break missingId;
      }

      id = R.id.cv_about;
      CardView cvAbout = ViewBindings.findChildViewById(rootView, id);
      if (cvAbout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.licenses;
      TextView licenses = ViewBindings.findChildViewById(rootView, id);
      if (licenses == null) {
        break missingId;
      }

      // The root becomes main without a lookup, because findChildViewById searches only below
      // rootView and could not find the root's own id. The cast happens here, so a
      // non-LinearLayout root fails now, before the remaining lookups run.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.mainCadEnable;
      ConstraintLayout mainCadEnable = ViewBindings.findChildViewById(rootView, id);
      if (mainCadEnable == null) {
        break missingId;
      }

      id = R.id.mainCompletedCall;
      ConstraintLayout mainCompletedCall = ViewBindings.findChildViewById(rootView, id);
      if (mainCompletedCall == null) {
        break missingId;
      }

      id = R.id.mainExtraContact;
      ConstraintLayout mainExtraContact = ViewBindings.findChildViewById(rootView, id);
      if (mainExtraContact == null) {
        break missingId;
      }

      id = R.id.mainMissedCall;
      ConstraintLayout mainMissedCall = ViewBindings.findChildViewById(rootView, id);
      if (mainMissedCall == null) {
        break missingId;
      }

      id = R.id.mainNoAnswer;
      ConstraintLayout mainNoAnswer = ViewBindings.findChildViewById(rootView, id);
      if (mainNoAnswer == null) {
        break missingId;
      }

      id = R.id.mainSwitchReminder;
      ConstraintLayout mainSwitchReminder = ViewBindings.findChildViewById(rootView, id);
      if (mainSwitchReminder == null) {
        break missingId;
      }

      id = R.id.mainUnknownCaller;
      ConstraintLayout mainUnknownCaller = ViewBindings.findChildViewById(rootView, id);
      if (mainUnknownCaller == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.sdkversion;
      TextView sdkversion = ViewBindings.findChildViewById(rootView, id);
      if (sdkversion == null) {
        break missingId;
      }

      id = R.id.switchCallerEnable;
      AppCompatCheckBox switchCallerEnable = ViewBindings.findChildViewById(rootView, id);
      if (switchCallerEnable == null) {
        break missingId;
      }

      id = R.id.switchCompletedCall;
      AppCompatCheckBox switchCompletedCall = ViewBindings.findChildViewById(rootView, id);
      if (switchCompletedCall == null) {
        break missingId;
      }

      id = R.id.switchExtraContact;
      AppCompatCheckBox switchExtraContact = ViewBindings.findChildViewById(rootView, id);
      if (switchExtraContact == null) {
        break missingId;
      }

      id = R.id.switchMissedCall;
      AppCompatCheckBox switchMissedCall = ViewBindings.findChildViewById(rootView, id);
      if (switchMissedCall == null) {
        break missingId;
      }

      id = R.id.switchNoAnswer;
      AppCompatCheckBox switchNoAnswer = ViewBindings.findChildViewById(rootView, id);
      if (switchNoAnswer == null) {
        break missingId;
      }

      id = R.id.switchReminder;
      AppCompatCheckBox switchReminder = ViewBindings.findChildViewById(rootView, id);
      if (switchReminder == null) {
        break missingId;
      }

      id = R.id.switchUnknownCaller;
      AppCompatCheckBox switchUnknownCaller = ViewBindings.findChildViewById(rootView, id);
      if (switchUnknownCaller == null) {
        break missingId;
      }

      id = R.id.tv_about;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_callerEnable;
      AppCompatTextView tvCallerEnable = ViewBindings.findChildViewById(rootView, id);
      if (tvCallerEnable == null) {
        break missingId;
      }

      id = R.id.tvCompletedCall;
      AppCompatTextView tvCompletedCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletedCall == null) {
        break missingId;
      }

      id = R.id.tvExtra;
      TextView tvExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvExtra == null) {
        break missingId;
      }

      id = R.id.tv_missedCall;
      AppCompatTextView tvMissedCall = ViewBindings.findChildViewById(rootView, id);
      if (tvMissedCall == null) {
        break missingId;
      }

      // Example of the id mapping: tv_missedCall above fed tvMissedCall, and this id, differing
      // only by underscore and case, feeds tvMissedCall1.
      id = R.id.tvMissedCall;
      AppCompatTextView tvMissedCall1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMissedCall1 == null) {
        break missingId;
      }

      id = R.id.tvNoAnswer;
      AppCompatTextView tvNoAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAnswer == null) {
        break missingId;
      }

      id = R.id.tvSwitchCallerEnable;
      AppCompatTextView tvSwitchCallerEnable = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchCallerEnable == null) {
        break missingId;
      }

      id = R.id.tvSwitchCompletedCall;
      AppCompatTextView tvSwitchCompletedCall = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchCompletedCall == null) {
        break missingId;
      }

      id = R.id.tvSwitchExtraContact;
      AppCompatTextView tvSwitchExtraContact = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchExtraContact == null) {
        break missingId;
      }

      id = R.id.tvSwitchNoAnswer;
      AppCompatTextView tvSwitchNoAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchNoAnswer == null) {
        break missingId;
      }

      id = R.id.tvSwitchUnknownCaller;
      AppCompatTextView tvSwitchUnknownCaller = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchUnknownCaller == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUnknownCaller;
      AppCompatTextView tvUnknownCaller = ViewBindings.findChildViewById(rootView, id);
      if (tvUnknownCaller == null) {
        break missingId;
      }

      id = R.id.tvswitchReminder;
      AppCompatTextView tvswitchReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvswitchReminder == null) {
        break missingId;
      }

      id = R.id.txtTitleCaller;
      TextView txtTitleCaller = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleCaller == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly. Neighbours often share
      // a type, such as the seven AppCompatCheckBox arguments, so a swap would still compile but
      // put views in the wrong fields.
      return new ActivityCallerSettingBinding((LinearLayout) rootView, contactPermission, cvAbout,
          ivBack, licenses, main, mainCadEnable, mainCompletedCall, mainExtraContact,
          mainMissedCall, mainNoAnswer, mainSwitchReminder, mainUnknownCaller, privacy, sdkversion,
          switchCallerEnable, switchCompletedCall, switchExtraContact, switchMissedCall,
          switchNoAnswer, switchReminder, switchUnknownCaller, tvAbout, tvCallerEnable,
          tvCompletedCall, tvExtra, tvMissedCall, tvMissedCall1, tvNoAnswer, tvSwitchCallerEnable,
          tvSwitchCompletedCall, tvSwitchExtraContact, tvSwitchNoAnswer, tvSwitchUnknownCaller,
          tvTitle, tvUnknownCaller, tvswitchReminder, txtTitleCaller);
    }
    // Reached only after a break. getResourceName turns the int id into its full
    // package:type/entry name; for example, a missing cv_about is reported with a name ending in
    // id/cv_about.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view surfaces at bind time as a NullPointerException carrying that name, rather
    // than as a null field found later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
