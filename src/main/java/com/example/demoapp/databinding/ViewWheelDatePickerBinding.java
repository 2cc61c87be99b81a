/*
 * Binds the view_wheel_date_picker layout: a LinearLayout root holding day, month and year wheel
 * pickers, each paired with a TextView. inflate produces the view tree and passes it to bind. bind
 * fetches the six children by id in day, month, year order and builds the binding from them and
 * the cast root. A missing child ends the lookups and raises a NullPointerException naming its id.
 */
package com.example.demoapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aigestudio.wheelpicker.widgets.WheelDayPicker;
import com.aigestudio.wheelpicker.widgets.WheelMonthPicker;
import com.aigestudio.wheelpicker.widgets.WheelYearPicker;
import com.example.demoapp.R;

public final class ViewWheelDatePickerBinding implements ViewBinding {
  /**
   * Outer LinearLayout returned by getRoot; the pickers and labels are found beneath it.
   */
  public final LinearLayout rootView;

  @NonNull
  public final WheelDayPicker wheelDatePickerDay;

  @NonNull
  public final TextView wheelDatePickerDayTv;

  @NonNull
  public final WheelMonthPicker wheelDatePickerMonth;

  @NonNull
  public final TextView wheelDatePickerMonthTv;

  @NonNull
  public final WheelYearPicker wheelDatePickerYear;

  @NonNull
  public final TextView wheelDatePickerYearTv;

  public ViewWheelDatePickerBinding(@NonNull LinearLayout rootView,
      @NonNull WheelDayPicker wheelDatePickerDay, @NonNull TextView wheelDatePickerDayTv,
      @NonNull WheelMonthPicker wheelDatePickerMonth, @NonNull TextView wheelDatePickerMonthTv,
      @NonNull WheelYearPicker wheelDatePickerYear, @NonNull TextView wheelDatePickerYearTv) {
    this.rootView = rootView;
    this.wheelDatePickerDay = wheelDatePickerDay;
    this.wheelDatePickerDayTv = wheelDatePickerDayTv;
    this.wheelDatePickerMonth = wheelDatePickerMonth;
    this.wheelDatePickerMonthTv = wheelDatePickerMonthTv;
    this.wheelDatePickerYear = wheelDatePickerYear;
    this.wheelDatePickerYearTv = wheelDatePickerYearTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWheelDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so no container supplies layout params and
    // the caller must add the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWheelDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the flag is applied by the addView below so the binding is
    // built the same way either way, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_wheel_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWheelDatePickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that was not found.
    int id;
    missingId: {
      // Order matters for the error: if the month picker is missing, id holds
      // R.id.wheel_date_picker_month when the break fires, so the day views were found, the month
      // label and year views are skipped, and the message names the month picker.
      id = R.id.wheel_date_picker_day;
      WheelDayPicker wheelDatePickerDay = ViewBindings.findChildViewById(rootView, id);
      if (wheelDatePickerDay == null) {
        break missingId;
      }

      id = R.id.wheel_date_picker_day_tv;
      TextView wheelDatePickerDayTv = ViewBindings.findChildViewById(rootView, id);
      if (wheelDatePickerDayTv == null) {
        break missingId;
      }

      id = R.id.wheel_date_picker_month;
      WheelMonthPicker wheelDatePickerMonth = ViewBindings.findChildViewById(rootView, id);
      if (wheelDatePickerMonth == null) {
        break missingId;
      }

      id = R.id.wheel_date_picker_month_tv;
      TextView wheelDatePickerMonthTv = ViewBindings.findChildViewById(rootView, id);
      if (wheelDatePickerMonthTv == null) {
        break missingId;
      }

      id = R.id.wheel_date_picker_year;
      WheelYearPicker wheelDatePickerYear = ViewBindings.findChildViewById(rootView, id);
      if (wheelDatePickerYear == null) {
        break missingId;
      }

      id = R.id.wheel_date_picker_year_tv;
      TextView wheelDatePickerYearTv = ViewBindings.findChildViewById(rootView, id);
      if (wheelDatePickerYearTv == null) {
        break missingId;
      }

      // Every lookup has succeeded here; the cast requires the root to be a LinearLayout,
      // otherwise ClassCastException is thrown rather than the missing-view message.
      return new ViewWheelDatePickerBinding((LinearLayout) rootView, wheelDatePickerDay,
          wheelDatePickerDayTv, wheelDatePickerMonth, wheelDatePickerMonthTv, wheelDatePickerYear,
          wheelDatePickerYearTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
