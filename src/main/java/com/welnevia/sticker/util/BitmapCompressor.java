/*
 * Shrinks bitmaps in two independent ways. compressToTempFile re-encodes a bitmap as JPEG at
 * falling quality until it fits about 100 KB, then writes the bytes to one fixed file on external
 * storage. decodeScaledFile reads an image's bounds first, then decodes it with a sample size
 * derived from maxLen. The methods share no state.
 */
package com.welnevia.sticker.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapCompressor {
    public BitmapCompressor() {
    }

    public static File compressToTempFile(Bitmap bitmap) {


        int options = 100;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);

        // Because of the integer division, anything under 103,424 bytes (101 × 1024) passes.
        // Quality steps down 100, 90, ... 0, and the loop also stops at 0 even if the data is
        // still too large.
        while (baos.toByteArray().length / 1024 > 100 && options > 0) {
            // compress appends, so the stream must be emptied before each retry.
            baos.reset();
            options -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }

        // The name is fixed, so each call overwrites the last file. A failed write returns null.
        File file = new File(Environment.getExternalStorageDirectory() + "/temp.png");

        try {
            FileOutputStream fos = new FileOutputStream(file);

            try (fos) {
                fos.write(baos.toByteArray());
                fos.flush();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }

        return file;
    }

    public static Bitmap decodeScaledFile(String filePath, float maxLen) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, opts);
        opts.inJustDecodeBounds = false;
        int originalWidth = opts.outWidth;
        int originalHeight = opts.outHeight;
        float maxHeightByMaxLen = maxLen * originalHeight / originalWidth;
        int ratio = 1;
        float heightScale;
        float widthScale;
        // A landscape 4000x3000 with maxLen 1000 takes this branch: ratio = 4000/1000 = 4. A
        // portrait 3000x4000 gives maxHeightByMaxLen 1333.3 and ratio (int)(4000/1333.3) = 3. A
        // square image takes neither branch and keeps 1.
        if(originalWidth > originalHeight && (float) originalWidth > maxLen) {
            heightScale = maxLen;
            widthScale = (float) originalWidth;
            ratio = (int)(widthScale / heightScale);
        } else if(originalWidth < originalHeight && originalHeight > maxHeightByMaxLen) {
            heightScale = maxHeightByMaxLen;
            widthScale = (float) originalHeight;
            ratio = (int)(widthScale / heightScale);
        }

        opts.inSampleSize = ratio > 0?ratio:1;
        opts.inPurgeable = true;
        opts.inInputShareable = true;
        return BitmapFactory.decodeFile(filePath, opts);
    }


}
