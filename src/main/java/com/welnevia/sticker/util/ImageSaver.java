/*
 * Runnable that turns a captured camera Image into a JPEG file. It copies the first plane's bytes,
 * closes the Image, decodes the bytes, optionally flips the bitmap horizontally, writes the file
 * and then messages the handler with it. Unmirrored captures are written as the original bytes;
 * mirrored ones are re-encoded at quality 100.
 */
package com.welnevia.sticker.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.Image;
import android.os.Handler;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

@Deprecated
public class ImageSaver implements Runnable {

    /**
     * Message what sent to the handler when the file is written (CameraFragment.MSG_SAVE_PICTURE).
     */
    private static final int MSG_SAVE_PICTURE = 9;

    /**
     * The JPEG image
     */
    private Image image;

    private boolean mirrored;

    private File file;

    private Handler handler;

    /**
     * Leaves file and handler null, so run decodes and mirrors but then returns without writing or
     * messaging.
     */
    public ImageSaver(Image image,Boolean mirrored){
        this.mirrored = mirrored;
        this.image = image;
    }

    /**
     * Writes the JPEG to file, then sends MSG_SAVE_PICTURE with the file to handler.
     */
    public ImageSaver(Image image, File file, Handler handler, boolean mirrored){
        this(image, mirrored);
        this.file = file;
        this.handler = handler;
    }

    public Bitmap mirrorBitmap(Bitmap originBitmap){
        int w = originBitmap.getWidth();
        int h = originBitmap.getHeight();
        Matrix matrix = new Matrix();
        Matrix matrixMirror = new Matrix();
        // The -1 in the first entry negates x, flipping the image left to right; the zero rotation
        // leaves the matrix unchanged.
        matrixMirror.setValues(new float[]{ -1, 0 ,0 , 0 ,1 ,0 , 0 , 0 , 1});
        matrix.postConcat(matrixMirror);
        matrix.postRotate(0);


        return Bitmap.createBitmap(originBitmap, 0, 0, w, h, matrix, true);
    }

    @Override
    public void run() {
        Log.d("TAGSize","ImageSaver"+ image.getWidth() +" " + image.getHeight());
        ByteBuffer buffer = image.getPlanes()[0].getBuffer();
        // The whole buffer is copied before the Image is closed, because its plane buffers must
        // not be read after close.
        byte[] bytes = new byte[buffer.capacity()];
        buffer.get(bytes);
        // The reader holds at most two images, so this one is released as soon as it is read.
        image.close();
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes,0,bytes.length,null);
        if(mirrored)
            bitmap = mirrorBitmap(bitmap);

        if (file == null) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (mirrored) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } else {
                out.write(bytes);
            }
        } catch (IOException e) {
            Log.e("ImageSaver", "save failed: " + file, e);
            return;
        }
        // A write failure returns earlier, so the message is sent only for a completed file.
        if (handler != null) {
            handler.obtainMessage(MSG_SAVE_PICTURE, file).sendToTarget();
        }
    }
}
