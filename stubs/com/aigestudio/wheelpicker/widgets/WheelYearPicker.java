/* Stand-in for WheelPicker (cn.aigestudio.wheelpicker 1.1), which no registry serves: a View showing a scrollable wheel of items. */
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;
import com.aigestudio.wheelpicker.WheelPicker;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Years from a hundred before to a hundred after this one, this year selected. */
public class WheelYearPicker extends WheelPicker {
    public WheelYearPicker(Context context) {
        this(context, null);
    }

    public WheelYearPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        List<Integer> years = new ArrayList<>();
        for (int y = year - 100; y <= year + 100; y++) {
            years.add(y);
        }
        setData(years);
        setSelectedItemPosition(100);
    }
}
