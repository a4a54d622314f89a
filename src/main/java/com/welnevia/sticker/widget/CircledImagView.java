/*
 * Gives the view an oval outline over its full bounds and clips its drawing to that outline, so a
 * square view comes out round.
 */
package com.welnevia.sticker.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView clipped to a circle (used for the round shutter and OK buttons).
 */
public class CircledImagView extends AppCompatImageView {

    public CircledImagView(Context context) {
        this(context, null);
    }

    public CircledImagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircledImagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The oval is read from the view's current size each time the outline is
                // requested, so a non-square view gives an ellipse.
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        });
        // Without clipping, the outline would only shape shadows, not the image itself.
        setClipToOutline(true);
    }
}
