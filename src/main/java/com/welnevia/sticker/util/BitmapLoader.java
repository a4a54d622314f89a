/*
 * Decodes images at reduced size in two passes each: the first reads only the bounds, the second
 * decodes with an inSampleSize derived from them. compressImageFile halves a file until one of its
 * sides drops below 150 px and writes the result back as JPEG. loadSampledBitmap reads a content
 * Uri and samples it down toward a 500-pixel longer side.
 */
package com.welnevia.sticker.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapLoader {
    /**
     * Overwrites oldImg in place with a downsampled JPEG at quality 50. Any exception, or a file
     * that does not decode, returns null and leaves the file as it was.
     */
    public static File compressImageFile(File oldImg ,Context context) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            options.inSampleSize = 6;
            FileInputStream in = new FileInputStream(oldImg);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            int i = 0;

            // Stops at the first power of two at which a side drops below 150 px. For 1200x900 at
            // i=3, 1200/8/2 = 75 passes but 900/8/2 = 56.25 fails, so the sample size is 8, about
            // 150x112. An undecodable file reports -1 sizes, so i stays 0 and the second decode
            // returns null.
            while (true) {
                if ((options.outWidth / Math.pow(2, i) / 2 < 75) || (options.outHeight / Math.pow(2, i) / 2 < 75)) {
                    break;
                }
                i++;
            }

            BitmapFactory.Options optionszoom = new BitmapFactory.Options();
            optionszoom.inSampleSize = (int) Math.pow(2, i);
            in = new FileInputStream(oldImg);
            bitmap = BitmapFactory.decodeStream(in, null, optionszoom);
            in.close();
            if (bitmap == null) {
                return null;
            }

            oldImg.createNewFile();
            try (FileOutputStream out = new FileOutputStream(oldImg)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
            }

        } catch (Exception e) {
            return null;
        }
        return oldImg;
    }

    public static Bitmap loadSampledBitmap(Uri fileUri, Context context) throws FileNotFoundException,IOException{
        Bitmap bitmap;
        InputStream is;
        //计算inSampleSize的值
        is = context.getContentResolver().openInputStream(fileUri);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;//允许我们查询图片的信息而不需要把图片读进内存。
        options.inDither = true;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        BitmapFactory.decodeStream(is, null, options);
        is.close();

        int scale = 1;
        // A -1 size means the stream could not be decoded, so null is returned before the Uri is
        // opened again. Example: 1800x1200 gives scale 1800/500 = 3, rounded down to sample size
        // 2, decoding about 900x600.
        if(options.outHeight != -1 && options.outWidth != -1){
            int originalSize=(options.outHeight>options.outWidth)?options.outHeight:options.outWidth;
            int REQUIRED_SIZE = 500;
            if(originalSize>REQUIRED_SIZE){
                scale=originalSize/REQUIRED_SIZE;
            }
        }
        else {
            return null;
        }

        options = new BitmapFactory.Options();
        options.inSampleSize = powerOfTwoSampleSize(scale);
        options.inDither = true;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        is = context.getContentResolver().openInputStream(fileUri);
        bitmap = BitmapFactory.decodeStream(is, null, options);
        is.close();
        return bitmap;
    }

    /**
     * Rounds the ratio down to a power of two through its highest set bit; anything below 1 yields
     * 1.
     */
    private static int powerOfTwoSampleSize(double ratio){
        int k = Integer.highestOneBit((int) Math.floor(ratio));
        return k== 0? 1: k;
    }


}
