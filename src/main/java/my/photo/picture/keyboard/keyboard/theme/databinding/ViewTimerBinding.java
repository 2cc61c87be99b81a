/*
 * Holds nineteen required child views of the view_timer layout under its LinearLayout root so
 * callers reach them without repeated lookups. The views form four sets for days, hours, minute
 * and second, each with a RelativeLayout, a main TextView and top and below TextViews, plus label
 * TextViews for days, hours and minute only. inflate creates the tree and passes its root to bind.
 * bind looks each id up in a fixed order and builds the holder only if none is missing; otherwise
 * it throws, naming the first absent id.
 */
package my.photo.picture.keyboard.keyboard.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import my.photo.picture.keyboard.keyboard.theme.R;

public final class ViewTimerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Fields are ordered alphabetically by name rather than grouped by unit, and the constructor
     * and the bind call take arguments in this same order, so adding a view means inserting it at
     * matching positions in all three places.
     */
    @NonNull
    public final TextView belowDaysTxt;

    @NonNull
    public final TextView belowHoursTxt;

    @NonNull
    public final TextView belowMinuteTxt;

    @NonNull
    public final TextView belowSecondTxt;

    @NonNull
    public final RelativeLayout daysLayout;

    @NonNull
    public final TextView daysTxt;

    @NonNull
    public final RelativeLayout hoursLayout;

    @NonNull
    public final TextView hoursTxt;

    /**
     * Label fields exist for days, hours and minute only; no second label is declared or looked
     * up.
     */
    @NonNull
    public final TextView lblDays;

    @NonNull
    public final TextView lblHour;

    @NonNull
    public final TextView lblMinute;

    @NonNull
    public final RelativeLayout minuteLayout;

    @NonNull
    public final TextView minuteTxt;

    @NonNull
    public final RelativeLayout secondLayout;

    @NonNull
    public final TextView secondTxt;

    @NonNull
    public final TextView topDaysTxt;

    @NonNull
    public final TextView topHoursTxt;

    @NonNull
    public final TextView topMinuteTxt;

    @NonNull
    public final TextView topSecondTxt;

    /**
     * Assigns without lookups or null checks; the non-null promise on the fields holds when
     * construction goes through bind, which calls this only after every lookup succeeded.
     * Arguments are positional and most share the type TextView, so two swapped arguments still
     * compile.
     */
    public ViewTimerBinding(@NonNull LinearLayout rootView, @NonNull TextView belowDaysTxt,
            @NonNull TextView belowHoursTxt, @NonNull TextView belowMinuteTxt, @NonNull TextView belowSecondTxt,
            @NonNull RelativeLayout daysLayout, @NonNull TextView daysTxt, @NonNull RelativeLayout hoursLayout,
            @NonNull TextView hoursTxt, @NonNull TextView lblDays, @NonNull TextView lblHour,
            @NonNull TextView lblMinute, @NonNull RelativeLayout minuteLayout, @NonNull TextView minuteTxt,
            @NonNull RelativeLayout secondLayout, @NonNull TextView secondTxt, @NonNull TextView topDaysTxt,
            @NonNull TextView topHoursTxt, @NonNull TextView topMinuteTxt, @NonNull TextView topSecondTxt) {
        this.rootView = rootView;
        this.belowDaysTxt = belowDaysTxt;
        this.belowHoursTxt = belowHoursTxt;
        this.belowMinuteTxt = belowMinuteTxt;
        this.belowSecondTxt = belowSecondTxt;
        this.daysLayout = daysLayout;
        this.daysTxt = daysTxt;
        this.hoursLayout = hoursLayout;
        this.hoursTxt = hoursTxt;
        this.lblDays = lblDays;
        this.lblHour = lblHour;
        this.lblMinute = lblMinute;
        this.minuteLayout = minuteLayout;
        this.minuteTxt = minuteTxt;
        this.secondLayout = secondLayout;
        this.secondTxt = secondTxt;
        this.topDaysTxt = topDaysTxt;
        this.topHoursTxt = topHoursTxt;
        this.topMinuteTxt = topMinuteTxt;
        this.topSecondTxt = topSecondTxt;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTimerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent false makes inflate return the LinearLayout root rather than parent, so
        // bind casts the correct view; the manual addView below requires a non-null parent.
        View root = inflater.inflate(R.layout.view_timer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every lookup reuses the single id variable so the exit path knows which one failed, and the
     * labeled block lets all nineteen failures share one throw site after it.
     */
    @NonNull
    public static ViewTimerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run in the same alphabetical order as the fields; if both hours_txt and
            // second_txt are absent, hours_txt fails first and is the only one reported.
            id = R.id.below_days_txt;
            TextView belowDaysTxt = ViewBindings.findChildViewById(rootView, id);
            if (belowDaysTxt == null) {
                break missingId;
            }

            id = R.id.below_hours_txt;
            TextView belowHoursTxt = ViewBindings.findChildViewById(rootView, id);
            if (belowHoursTxt == null) {
                break missingId;
            }

            id = R.id.below_minute_txt;
            TextView belowMinuteTxt = ViewBindings.findChildViewById(rootView, id);
            if (belowMinuteTxt == null) {
                break missingId;
            }

            id = R.id.below_second_txt;
            TextView belowSecondTxt = ViewBindings.findChildViewById(rootView, id);
            if (belowSecondTxt == null) {
                break missingId;
            }

            id = R.id.days_layout;
            // findChildViewById returns whatever type the assignment requests, so an id that
            // exists but names a view of another class throws ClassCastException here rather than
            // taking the missing-id path.
            RelativeLayout daysLayout = ViewBindings.findChildViewById(rootView, id);
            if (daysLayout == null) {
                break missingId;
            }

            id = R.id.days_txt;
            TextView daysTxt = ViewBindings.findChildViewById(rootView, id);
            if (daysTxt == null) {
                break missingId;
            }

            id = R.id.hours_layout;
            RelativeLayout hoursLayout = ViewBindings.findChildViewById(rootView, id);
            if (hoursLayout == null) {
                break missingId;
            }

            id = R.id.hours_txt;
            TextView hoursTxt = ViewBindings.findChildViewById(rootView, id);
            if (hoursTxt == null) {
                break missingId;
            }

            id = R.id.lbl_days;
            TextView lblDays = ViewBindings.findChildViewById(rootView, id);
            if (lblDays == null) {
                break missingId;
            }

            id = R.id.lbl_hour;
            TextView lblHour = ViewBindings.findChildViewById(rootView, id);
            if (lblHour == null) {
                break missingId;
            }

            id = R.id.lbl_minute;
            TextView lblMinute = ViewBindings.findChildViewById(rootView, id);
            if (lblMinute == null) {
                break missingId;
            }

            id = R.id.minute_layout;
            RelativeLayout minuteLayout = ViewBindings.findChildViewById(rootView, id);
            if (minuteLayout == null) {
                break missingId;
            }

            id = R.id.minute_txt;
            TextView minuteTxt = ViewBindings.findChildViewById(rootView, id);
            if (minuteTxt == null) {
                break missingId;
            }

            id = R.id.second_layout;
            RelativeLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondLayout == null) {
                break missingId;
            }

            id = R.id.second_txt;
            TextView secondTxt = ViewBindings.findChildViewById(rootView, id);
            if (secondTxt == null) {
                break missingId;
            }

            id = R.id.top_days_txt;
            TextView topDaysTxt = ViewBindings.findChildViewById(rootView, id);
            if (topDaysTxt == null) {
                break missingId;
            }

            id = R.id.top_hours_txt;
            TextView topHoursTxt = ViewBindings.findChildViewById(rootView, id);
            if (topHoursTxt == null) {
                break missingId;
            }

            id = R.id.top_minute_txt;
            TextView topMinuteTxt = ViewBindings.findChildViewById(rootView, id);
            if (topMinuteTxt == null) {
                break missingId;
            }

            id = R.id.top_second_txt;
            TextView topSecondTxt = ViewBindings.findChildViewById(rootView, id);
            if (topSecondTxt == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups found their views; the root must be a
            // LinearLayout or this cast throws ClassCastException.
            return new ViewTimerBinding((LinearLayout) rootView, belowDaysTxt, belowHoursTxt, belowMinuteTxt,
                    belowSecondTxt, daysLayout, daysTxt, hoursLayout, hoursTxt, lblDays, lblHour, lblMinute,
                    minuteLayout, minuteTxt, secondLayout, secondTxt, topDaysTxt, topHoursTxt, topMinuteTxt,
                    topSecondTxt);
        }
        // id still holds the lookup that came back null, so a missing top_second_txt produces a
        // message ending in id/top_second_txt, taken from the package-qualified name returned by
        // getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
