/*
 * Multiplies dp by the display density; for example, 10 dp at density 2.75 gives 27.5 px.
 */
package com.welnevia.sticker.widget;

import android.content.Context;

/**
 * Converts density-independent pixels to pixels.
 */
public class DensityUtil {

    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
