// Stand-in for the host app's DateUtils.
package com.yy.mobile.ui.utils;

import java.util.Calendar;

public class DateUtils {
    public static boolean isToday(Calendar today, long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        return c.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && c.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
    }
}
