package com.torralix.bets.app.utils

import android.content.res.Resources

object ViewUtils {
    /**
     * This method converts device specific pixels to density independent pixels.
     *
     * @param px A value in px (pixels) unit. Which we need to convert into dp
     * @return A float value to represent dp equivalent to px value
     */
    fun pxToDp(px: Float): Float {
        // 160 dpi is the baseline. At densityDpi 480 the factor is 3, so 300px gives 100dp.
        return px / (Resources.getSystem().displayMetrics.densityDpi / 160f)
    }

    /**
     * This method converts dp unit to equivalent pixels, depending on device density.
     *
     * @param dp A value in dp (density independent pixels) unit. Which we need to convert into pixels
     * @return An int value to represent px equivalent to dp depending on device density
     */
    fun dpToPx(dp: Float): Int {
        val metrics = Resources.getSystem().displayMetrics
        val px = dp * metrics.density
        // Rounds to the nearest pixel. At density 1.5, 1.5dp gives 2.25, which becomes 2px.
        return Math.round(px)
    }


}
