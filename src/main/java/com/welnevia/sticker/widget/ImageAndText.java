/*
 * Inflates layout_image_and_text into itself, then reads android:src and android:text from the
 * tag. Each value found is copied onto the icon or text child, so a missing attribute leaves the
 * layout's own default.
 */
package com.welnevia.sticker.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welnevia.sticker.R;

/**
 * A clickable settings row (layout layout_image_and_text): an icon and a text, taken from the
 * tag's android:src and android:text.
 */
public class ImageAndText extends LinearLayout {

    // Sorted ascending, as obtainStyledAttributes requires.
    private static final int[] ATTRS = {android.R.attr.src, android.R.attr.text};

    public ImageAndText(Context context) {
        this(context, null);
    }

    public ImageAndText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageAndText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_image_and_text, this, true);
        ImageView icon = findViewById(R.id.iv_left);
        TextView text = findViewById(R.id.tv_right);
        // In the returned array, index 0 is src and index 1 is text, following the order of ATTRS.
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        Drawable drawable = a.getDrawable(0);
        if (drawable != null) {
            icon.setImageDrawable(drawable);
        }
        CharSequence label = a.getText(1);
        if (label != null) {
            text.setText(label);
        }
        // The TypedArray must be recycled once read and not used afterwards.
        a.recycle();
    }
}
