package com.dt.smart.aotos.utils;

import android.content.res.Resources;

/**
 * Size conversions by the display density (the system's, so no context is needed).
 */
public final class SizeUtils {

    private SizeUtils() {
    }

    /** dp to pixels, rounded to the nearest pixel. */
    public static int dp2px(float dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
