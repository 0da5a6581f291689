/*
 * Stateless helpers for formatting playback times and loading the setting labels.
 */
package com.prirotec.movie.utils;

import android.content.Context;
import android.text.format.DateUtils;

import com.prirotec.movie.R;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class Utils {

    /**
     * Formats a position as m:ss, or h:mm:ss from one hour on.
     */
    public static String milliSecondsToTimer(long milliseconds) {
        long hours = milliseconds / DateUtils.HOUR_IN_MILLIS;
        // The remainders drop whole larger units first. For 3723000, removing the hours leaves
        // 123000, which gives 2 minutes; the remaining 3000 gives 3 seconds, so the result is
        // 1:02:03.
        long minutes = milliseconds % DateUtils.HOUR_IN_MILLIS / DateUtils.MINUTE_IN_MILLIS;
        long seconds = milliseconds % DateUtils.MINUTE_IN_MILLIS / DateUtils.SECOND_IN_MILLIS;
        if (hours > 0)
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        return String.format(Locale.US, "%d:%02d", minutes, seconds);
    }

    public static List<String> getSettingOption(Context context) {
        // Arrays.asList gives a fixed-size list backed by the array, so adding or removing items
        // throws.
        return Arrays.asList(context.getResources().getStringArray(R.array.setting_option));
    }
}
