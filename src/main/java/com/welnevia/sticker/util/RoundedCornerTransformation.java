/*
 * Glide transformation that center-crops a bitmap to the requested size and redraws it with
 * rounded corners, optionally stroking a border along the same outline. Radius and border width
 * are converted once, at construction, from the given unit to pixels using the system display
 * metrics. Plain float arguments are read as dp.
 */
package com.welnevia.sticker.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.TypedValue;

import org.jetbrains.annotations.NotNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class RoundedCornerTransformation extends BitmapTransformation {

    private final float radius;
    private final Paint borderPaint;

    public RoundedCornerTransformation(float radius) {
        this(TypedValue.COMPLEX_UNIT_DIP, radius, null);
    }

    public RoundedCornerTransformation(int unit, float radius) {
        this(unit, radius, null);
    }

    public RoundedCornerTransformation(int unit, float radius, RoundedCornerTransformation.Border border) {
        // For example, 8 dp on a display with density 2 becomes 16 px.
        this.radius = TypedValue.applyDimension(unit, radius, Resources.getSystem().getDisplayMetrics());
        if (border != null) {
            borderPaint = new Paint();
            borderPaint.setDither(true);
            borderPaint.setAntiAlias(true);
            borderPaint.setColor(border.color);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(border.width);
        } else
            borderPaint = null;
    }

    private Bitmap roundCorners(BitmapPool pool, Bitmap source) {
        if (source == null) return null;

        // Only the rounded rectangle is painted through the clamped shader, so the corners stay
        // transparent, since get returns a cleared bitmap.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        // The stroke is centred on the bitmap edge, so half of its width falls outside and is cut
        // off.
        if (borderPaint != null)
            canvas.drawRoundRect(rectF, radius, radius, borderPaint);
        return result;
    }

    @Override
    protected Bitmap transform(@NotNull BitmapPool pool, @NotNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first means the corners are rounded at the final size instead of being scaled
        // afterwards.
        return roundCorners(pool, TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight));
    }

    @Override
    public void updateDiskCacheKey(@NotNull MessageDigest messageDigest) {

    }

    public static class Border {
        private final float width;
        private final int color;

        public Border(float width, int color) {
            this(TypedValue.COMPLEX_UNIT_DIP, width, color);
        }

        public Border(int unit, float width, int color) {
            this.width = TypedValue.applyDimension(unit, width, Resources.getSystem().getDisplayMetrics());
            this.color = color;
        }
    }

    /**
     * Class name plus the radius rounded to whole pixels; for example, 12.6 px ends in 13.
     */
    public String getId() {
        return getClass().getName() + Math.round(radius);
    }
}
