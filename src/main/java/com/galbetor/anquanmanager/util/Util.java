package com.galbetor.anquanmanager.util;

import android.content.Context;

/**
 * Small static helpers.
 */
public class Util {

    /**
     * Converts dp to pixels with the screen density, rounded.
     */
    public static int dip2px(Context context, int dp) {
        // Adding 0.5 before truncation rounds: 3 dp at density 1.5 gives 5 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
