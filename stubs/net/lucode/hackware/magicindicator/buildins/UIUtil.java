/* Stand-in for MagicIndicator (com.github.hackware1993:MagicIndicator 1.7), which no registry serves: a tab strip whose titles and line follow a ViewPager. */
package net.lucode.hackware.magicindicator.buildins;

import android.content.Context;

public final class UIUtil {
    private UIUtil() {}

    public static int dip2px(Context context, double dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5);
    }
}
