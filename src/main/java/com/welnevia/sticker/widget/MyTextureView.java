/*
 * Adds nothing of its own: each constructor passes straight to AutoFitTextureView, so the view's
 * size follows whatever aspect ratio is set on it.
 */
package com.welnevia.sticker.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The camera preview surface of activity_camera_demo: an AutoFitTextureView.
 */
public class MyTextureView extends AutoFitTextureView {

    public MyTextureView(Context context) {
        super(context);
    }

    public MyTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTextureView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
