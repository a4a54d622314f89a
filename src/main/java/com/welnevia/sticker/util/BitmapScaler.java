/*
 * Loads an image file bounded to a 1080x1920 frame. It reads the bounds and picks a target size
 * that keeps the aspect ratio, then decodes with a sample size from calculateSampleSize. It
 * stretches the result onto a canvas of exactly the target size, applies the EXIF rotation, and
 * round-trips the bitmap through a quality-85 JPEG. getInstance hands out one shared instance.
 */
package com.welnevia.sticker.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 做了缩放的bitmap读取，防止OOM
 */

public class BitmapScaler {

    /**
     * Created on the first getInstance call and reused afterwards; the class holds no other state.
     */
    public static BitmapScaler instance;

    public static BitmapScaler getInstance(){
        if(instance==null){
            instance = new BitmapScaler();
        }
        return instance;
    }

    /**
     * Takes the smaller of the two rounded side ratios, then raises it until the sampled pixel
     * count is at most twice the requested count. For 4000x3000 against 1080x810, both ratios
     * round to 4; 12,000,000/16 = 750,000 is under the cap of 1,749,600, so 4 is returned.
     */
    private int calculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = Math.round((float) height / reqHeight);
            final int widthRatio = Math.round((float) width / reqWidth);
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        final float totalPixels = width * height;
        // Anything more than 2x the requested pixels we'll sample down further
        final float totalReqPixelsCap = reqWidth * reqHeight * 2;
        while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
            inSampleSize++;
        }
        return inSampleSize;
    }

    public  Bitmap loadScaledBitmap(String filePath){
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        int height = options.outHeight;
        int width = options.outWidth;
        int minSideLength = 1080;
        int maxSideLength = 1920;
        float ratio = (float)width / height;
        // Wide images get target width 1080 and tall ones target height 1920, judged against 9:16.
        // Example: 4000x3000 has ratio 1.33, so width 1080 and height 1080/4000*3000 = 810. Images
        // already within 1080x1920 keep their size and get sample size 1.
        if(height>maxSideLength || width > minSideLength) {
            int actualWidth;
            int actualHeight;
            if (ratio < 0.5625f) {//太长
                actualHeight = maxSideLength;
                actualWidth = (int) (actualHeight / (float) height * width);
            } else if (ratio > 0.5625f) {//太宽
                actualWidth = minSideLength;
                actualHeight = (int) (actualWidth / (float) width * height);
            }
            else{
                actualWidth = minSideLength;
                actualHeight = maxSideLength;
            }
            height = actualHeight;
            width = actualWidth;
        }
        options.inSampleSize = calculateSampleSize(options, width, height);//width x height
        options.inJustDecodeBounds = false;
        options.inDither = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inTempStorage = new byte[16 * 1024];

        try{
            bitmap = BitmapFactory.decodeFile(filePath, options);
        }
        catch (OutOfMemoryError e){
            e.printStackTrace();
            return null;
        }
        Bitmap bitmapScaled = null;
        try{
            bitmapScaled = Bitmap.createBitmap(width,height, Bitmap.Config.ARGB_8888);
        }
        catch (OutOfMemoryError e){
            e.printStackTrace();
            return null;
        }

        // After the real decode, outWidth and outHeight hold the sampled size, so these factors
        // stretch it to the target. A 1000x750 decode gets 1.08 in both directions to fill
        // 1080x810. The bitmap is drawn centred on the pivot, so scaling about the pivot fills the
        // canvas.
        float scaleX = width / (float)options.outWidth;
        float scaleY = height / (float)options.outHeight;
        float pivotX = width / 2f;
        float pivotY = height / 2f;
        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(scaleX, scaleY, pivotX, pivotY);
        Canvas canvas = new Canvas(bitmapScaled);
        canvas.setMatrix(scaleMatrix);
        canvas.drawBitmap(bitmap, pivotX - bitmap.getWidth() / 2, pivotY - bitmap.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));


        try {
            ExifInterface exif = new ExifInterface(filePath);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,ExifInterface.ORIENTATION_UNDEFINED);

            int rotationAngle = 0;
            Matrix matrix = new Matrix();
            if(orientation == ExifInterface.ORIENTATION_ROTATE_90){
                rotationAngle = 90;
                matrix.postRotate(rotationAngle);
            }
            else if(orientation == ExifInterface.ORIENTATION_ROTATE_180){
                rotationAngle = 180;
                matrix.postRotate(rotationAngle);
            }
            else if(orientation == ExifInterface.ORIENTATION_ROTATE_270){
                rotationAngle = 270;
                matrix.postRotate(rotationAngle);
            }
            // With no rotation tag the matrix is identity and this yields an equal copy. A failure
            // to read EXIF leaves the image unrotated.
            bitmapScaled = Bitmap.createBitmap(bitmapScaled,0,0,bitmapScaled.getWidth(),bitmapScaled.getHeight(),matrix,true);
        } catch (IOException e) {
            e.printStackTrace();
        }
        ByteArrayOutputStream outstr = new ByteArrayOutputStream();
        bitmapScaled.compress(Bitmap.CompressFormat.JPEG, 85, outstr);
        byte[] byteArray = outstr.toByteArray();
        // The returned bitmap is decoded from the JPEG bytes, so it carries quality-85 compression
        // loss and no transparency.
        bitmapScaled = BitmapFactory.decodeByteArray(byteArray,0,byteArray.length);
        return bitmapScaled;

    }
}
