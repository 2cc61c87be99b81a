/* Stand-in for WheelPicker (cn.aigestudio.wheelpicker 1.1), which no registry serves: a View showing a scrollable wheel of items. */
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;
import com.aigestudio.wheelpicker.WheelPicker;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The day of the months 1 to 31, today's selected. */
public class WheelDayPicker extends WheelPicker {
    public WheelDayPicker(Context context) {
        this(context, null);
    }

    public WheelDayPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        List<Integer> values = new ArrayList<>();
        for (int v = 1; v <= 31; v++) {
            values.add(v);
        }
        setData(values);
        setSelectedItemPosition(Calendar.getInstance().get(Calendar.DAY_OF_MONTH) - 1);
    }
}
