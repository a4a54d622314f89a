/*
 * Camera helpers that pick a CameraX aspect ratio from the screen shape, find a view's screen
 * position, crop and mirror a saved photo in place, and ask the media scanner to index a folder.
 * cropAndSaveImage stores the application context in a static field. refreshGallery needs that
 * field, so it does nothing until cropAndSaveImage has run at least once.
 */
package com.welnevia.sticker.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.MediaScannerConnection;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import androidx.camera.core.AspectRatio;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * CameraFragment2 用到的拍照辅助方法。
 */
public class CameraUtils {

    private static final String TAG = "CameraUtils";
    /** cropAndSaveImage 记下的应用 Context，refreshGallery 扫描文件时使用。 */
    private static Context appContext;

    /**
     * 按屏幕宽高比选 CameraX 的目标比例：更接近 4:3 取 RATIO_4_3，否则 RATIO_16_9。
     */
    public static int getTargetSize(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // The longer side is divided by the shorter, so portrait and landscape give the same
        // ratio. Example: 2400 x 1080 gives 2.22, which is 0.44 from 16:9 and 0.89 from 4:3, so
        // RATIO_16_9; a tie goes to 4:3.
        double ratio = (double) Math.max(metrics.widthPixels, metrics.heightPixels)
                / Math.min(metrics.widthPixels, metrics.heightPixels);
        if (Math.abs(ratio - 4.0 / 3.0) <= Math.abs(ratio - 16.0 / 9.0)) {
            return AspectRatio.RATIO_4_3;
        }
        return AspectRatio.RATIO_16_9;
    }

    /**
     * View 在屏幕上的左上角坐标 {x, y}。
     */
    public static int[] getViewLocation(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location;
    }

    /**
     * 读出 path 处的照片，crop 不为空时按预览区域的宽高比居中裁剪，mirror 时左右翻转，再写回 path。
     */
    public static void cropAndSaveImage(Activity activity, String dir, String path, Rect crop, boolean mirror) {
        appContext = activity.getApplicationContext();
        Bitmap source = BitmapFactory.decodeFile(path);
        // An unreadable file leaves path untouched.
        if (source == null) {
            Log.d(TAG, "decode failed " + path);
            return;
        }
        int x = 0;
        int y = 0;
        int width = source.getWidth();
        int height = source.getHeight();
        if (crop != null && crop.width() > 0 && crop.height() > 0) {
            float cropRatio = (float) crop.width() / crop.height();
            // When the photo is wider than the crop shape, it keeps its full height and loses
            // equal strips at the sides. Example: 4000 x 3000 photo, 1080 x 1920 crop: width
            // becomes round(3000 x 0.5625) = 1688 and x = (4000 - 1688) / 2 = 1156.
            if ((float) width / height > cropRatio) {
                int newWidth = Math.round(height * cropRatio);
                x = (width - newWidth) / 2;
                width = newWidth;
            } else {
                int newHeight = Math.round(width / cropRatio);
                y = (height - newHeight) / 2;
                height = newHeight;
            }
        }
        Matrix matrix = new Matrix();
        if (mirror) {
            // createBitmap moves the mapped result back into positive coordinates, so scaling x by
            // -1 alone mirrors the image.
            matrix.postScale(-1, 1);
        }
        Bitmap result = Bitmap.createBitmap(source, x, y, width, height, matrix, true);
        new File(dir).mkdirs();
        // Overwrites the original file as JPEG at quality 95; a write error is only logged.
        try (FileOutputStream out = new FileOutputStream(path)) {
            result.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            Log.d(TAG, "save failed " + e.getMessage());
        }
    }

    /**
     * 让相册扫描 dir 下的图片。
     */
    public static void refreshGallery(String dir) {
        File[] files = new File(dir).listFiles();
        if (appContext == null || files == null) {
            return;
        }
        String[] paths = new String[files.length];
        for (int i = 0; i < files.length; i++) {
            paths[i] = files[i].getAbsolutePath();
        }
        // With null MIME types the scanner infers each type from the file extension.
        MediaScannerConnection.scanFile(appContext, paths, null, null);
    }
}
