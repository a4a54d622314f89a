/*
 * Clips the image to a rounded rectangle over its whole bounds. The 10 dp radius is turned into
 * pixels once, at construction, giving for example 30 px at density 3.
 */
package com.welnevia.sticker.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView with rounded corners (10 dp).
 */
public class RoundedImagView extends AppCompatImageView {

    public RoundedImagView(Context context) {
        this(context, null);
    }

    public RoundedImagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOutlineProvider(new RoundOutlineProvider(DensityUtil.dpToPx(context, 10)));
        setClipToOutline(true);
    }
}
