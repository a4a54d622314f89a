/*
 * Glide transformation that rotates a loaded bitmap by the degrees given at construction, through
 * Glide's EXIF rotation helper. The output size and context are not used.
 */
package com.welnevia.sticker.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ExifInterface;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class RotateTransformation extends BitmapTransformation {

    //旋转角度
    int degrees;

    public RotateTransformation(Context context, int degrees) {
        this.degrees = degrees;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.rotateImageExif(pool,
                toTransform, toExifOrientation(degrees));
    }

    /**
     * Only 90 maps to a rotation. Every other value, including 180 and 270, becomes
     * ORIENTATION_NORMAL and leaves the bitmap unrotated.
     */
    private int toExifOrientation(int degrees) {
        switch (degrees) {
            case 90:
                return ExifInterface.ORIENTATION_ROTATE_90;
            default:
                return ExifInterface.ORIENTATION_NORMAL;
        }
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {

    }
}
