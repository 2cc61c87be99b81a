/*
 * Binds the fragment_two layout: 23 children found by id, plus the ConstraintLayout root, which
 * also fills main. The views include three WheelPicker wheels, two RecyclerViews, an EditText,
 * buttons, text views and nested layouts, all exposed as final public fields. inflate builds the
 * tree from R.layout.fragment_two and passes its root to bind. bind checks each id in a fixed
 * order and throws on the first one that is absent, so a binding exists only when every view was
 * found. Removing or renaming any of these ids in the layout makes inflation fail at runtime
 * rather than at build time.
 */
package com.example.demoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aigestudio.wheelpicker.WheelPicker;
import com.example.demoapp.R;

public final class FragmentTwoBinding implements ViewBinding {
  /**
   * Same object as main; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAllow;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final Button createTaskButton;

  @NonNull
  public final WheelPicker datePicker;

  @NonNull
  public final ImageView editImage;

  @NonNull
  public final EditText editText;

  @NonNull
  public final WheelPicker hourPicker;

  @NonNull
  public final ImageView imgCloseReminder;

  @NonNull
  public final TextView mBAddCaller;

  @NonNull
  public final ConstraintLayout mCLAddData;

  @NonNull
  public final ConstraintLayout mCLReminder;

  @NonNull
  public final RecyclerView mRVColor;

  @NonNull
  public final TextView mTVCancel;

  @NonNull
  public final TextView mTVSave;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final WheelPicker minutesPicker;

  @NonNull
  public final RelativeLayout msgMain;

  @NonNull
  public final Button newDateButton;

  @NonNull
  public final TextView newDateTextBox;

  @NonNull
  public final Button newTimeButton;

  @NonNull
  public final TextView newTimeTextBox;

  @NonNull
  public final RelativeLayout permissionView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as plain View, so any widget or layout carrying this id passes the lookup without a cast
   * failure.
   */
  @NonNull
  public final View view;

  /**
   * Takes 25 references in exactly the order bind passes them; matching is positional, so swapping
   * two arguments of the same type still compiles yet points the fields at the wrong views.
   */
  public FragmentTwoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnAllow,
      @NonNull ConstraintLayout constraintLayout2, @NonNull Button createTaskButton,
      @NonNull WheelPicker datePicker, @NonNull ImageView editImage, @NonNull EditText editText,
      @NonNull WheelPicker hourPicker, @NonNull ImageView imgCloseReminder,
      @NonNull TextView mBAddCaller, @NonNull ConstraintLayout mCLAddData,
      @NonNull ConstraintLayout mCLReminder, @NonNull RecyclerView mRVColor,
      @NonNull TextView mTVCancel, @NonNull TextView mTVSave, @NonNull ConstraintLayout main,
      @NonNull WheelPicker minutesPicker, @NonNull RelativeLayout msgMain,
      @NonNull Button newDateButton, @NonNull TextView newDateTextBox,
      @NonNull Button newTimeButton, @NonNull TextView newTimeTextBox,
      @NonNull RelativeLayout permissionView, @NonNull RecyclerView recyclerView,
      @NonNull View view) {
    this.rootView = rootView;
    this.btnAllow = btnAllow;
    this.constraintLayout2 = constraintLayout2;
    this.createTaskButton = createTaskButton;
    this.datePicker = datePicker;
    this.editImage = editImage;
    this.editText = editText;
    this.hourPicker = hourPicker;
    this.imgCloseReminder = imgCloseReminder;
    this.mBAddCaller = mBAddCaller;
    this.mCLAddData = mCLAddData;
    this.mCLReminder = mCLReminder;
    this.mRVColor = mRVColor;
    this.mTVCancel = mTVCancel;
    this.mTVSave = mTVSave;
    this.main = main;
    this.minutesPicker = minutesPicker;
    this.msgMain = msgMain;
    this.newDateButton = newDateButton;
    this.newDateTextBox = newDateTextBox;
    this.newTimeButton = newTimeButton;
    this.newTimeTextBox = newTimeTextBox;
    this.permissionView = permissionView;
    this.recyclerView = recyclerView;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes are not turned into layout params;
    // getRoot() must be added to a container before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout root, which bind needs,
    // instead of parent; a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTwoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run top to bottom; for example, with btnAllow through editText present but
    // hour_picker absent, id is R.id.hour_picker on exit and the remaining 16 ids are never
    // searched.
    missingId: {
      id = R.id.btnAllow;
      // The generic lookup casts to the declared type at each assignment, so a view that has the
      // right id but a different class throws ClassCastException here rather than reaching the
      // null check.
      TextView btnAllow = ViewBindings.findChildViewById(rootView, id);
      if (btnAllow == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.createTaskButton;
      Button createTaskButton = ViewBindings.findChildViewById(rootView, id);
      if (createTaskButton == null) {
        break missingId;
      }

      // The underscored ids date_picker, hour_picker and minutes_picker fill the camelCase fields
      // datePicker, hourPicker and minutesPicker.
      id = R.id.date_picker;
      WheelPicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.editImage;
      ImageView editImage = ViewBindings.findChildViewById(rootView, id);
      if (editImage == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.hour_picker;
      WheelPicker hourPicker = ViewBindings.findChildViewById(rootView, id);
      if (hourPicker == null) {
        break missingId;
      }

      id = R.id.imgCloseReminder;
      ImageView imgCloseReminder = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseReminder == null) {
        break missingId;
      }

      id = R.id.mBAddCaller;
      TextView mBAddCaller = ViewBindings.findChildViewById(rootView, id);
      if (mBAddCaller == null) {
        break missingId;
      }

      id = R.id.mCLAddData;
      ConstraintLayout mCLAddData = ViewBindings.findChildViewById(rootView, id);
      if (mCLAddData == null) {
        break missingId;
      }

      id = R.id.mCLReminder;
      ConstraintLayout mCLReminder = ViewBindings.findChildViewById(rootView, id);
      if (mCLReminder == null) {
        break missingId;
      }

      id = R.id.mRVColor;
      RecyclerView mRVColor = ViewBindings.findChildViewById(rootView, id);
      if (mRVColor == null) {
        break missingId;
      }

      id = R.id.mTVCancel;
      TextView mTVCancel = ViewBindings.findChildViewById(rootView, id);
      if (mTVCancel == null) {
        break missingId;
      }

      id = R.id.mTVSave;
      TextView mTVSave = ViewBindings.findChildViewById(rootView, id);
      if (mTVSave == null) {
        break missingId;
      }

      // main needs no lookup because it is the root itself; this cast sits between mTVSave and
      // minutes_picker, so a wrong root type surfaces only after the first 14 children were found.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.minutes_picker;
      WheelPicker minutesPicker = ViewBindings.findChildViewById(rootView, id);
      if (minutesPicker == null) {
        break missingId;
      }

      id = R.id.msgMain;
      RelativeLayout msgMain = ViewBindings.findChildViewById(rootView, id);
      if (msgMain == null) {
        break missingId;
      }

      id = R.id.newDateButton;
      Button newDateButton = ViewBindings.findChildViewById(rootView, id);
      if (newDateButton == null) {
        break missingId;
      }

      id = R.id.newDateTextBox;
      TextView newDateTextBox = ViewBindings.findChildViewById(rootView, id);
      if (newDateTextBox == null) {
        break missingId;
      }

      id = R.id.newTimeButton;
      Button newTimeButton = ViewBindings.findChildViewById(rootView, id);
      if (newTimeButton == null) {
        break missingId;
      }

      id = R.id.newTimeTextBox;
      TextView newTimeTextBox = ViewBindings.findChildViewById(rootView, id);
      if (newTimeTextBox == null) {
        break missingId;
      }

      id = R.id.permissionView;
      RelativeLayout permissionView = ViewBindings.findChildViewById(rootView, id);
      if (permissionView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Last check; getting past it means all 23 children were found.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new FragmentTwoBinding((ConstraintLayout) rootView, btnAllow, constraintLayout2,
          createTaskButton, datePicker, editImage, editText, hourPicker, imgCloseReminder,
          mBAddCaller, mCLAddData, mCLReminder, mRVColor, mTVCancel, mTVSave, main, minutesPicker,
          msgMain, newDateButton, newDateTextBox, newTimeButton, newTimeTextBox, permissionView,
          recyclerView, view);
    }
    // Turns the int id left by the failed step into its package:type/entry resource name, so the
    // message names a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
