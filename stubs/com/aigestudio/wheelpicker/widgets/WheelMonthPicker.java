/* Stand-in for WheelPicker (cn.aigestudio.wheelpicker 1.1), which no registry serves: a View showing a scrollable wheel of items. */
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;
import com.aigestudio.wheelpicker.WheelPicker;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The months 1 to 12, today's selected. */
public class WheelMonthPicker extends WheelPicker {
    public WheelMonthPicker(Context context) {
        this(context, null);
    }

    public WheelMonthPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        List<Integer> values = new ArrayList<>();
        for (int v = 1; v <= 12; v++) {
            values.add(v);
        }
        setData(values);
        setSelectedItemPosition(Calendar.getInstance().get(Calendar.MONTH));
    }
}
