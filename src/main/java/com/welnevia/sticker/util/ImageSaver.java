package com.welnevia.sticker.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.Image;
import android.util.Log;

import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;

@Deprecated
class ImageSaver implements Runnable {

    /**
     * The JPEG image
     */
    private Image image;

    private boolean mirrored;

    /**
     * A null mirrored throws a NullPointerException when it is unboxed.
     */
    public ImageSaver(Image image,Boolean mirrored){
        this.mirrored = mirrored;
        this.image = image;
    }

    public Bitmap mirrorBitmap(Bitmap originBitmap){
        int w = originBitmap.getWidth();
        int h = originBitmap.getHeight();
        Matrix matrix = new Matrix();
        Matrix matrixMirror = new Matrix();
        // This matrix negates x, a horizontal flip. createBitmap shifts the result back so it
        // keeps the same width and height.
        matrixMirror.setValues(new float[]{ -1, 0 ,0 , 0 ,1 ,0 , 0 , 0 , 1});
        matrix.postConcat(matrixMirror);
        matrix.postRotate(0);


        Bitmap bitmap2 = Bitmap.createBitmap(originBitmap, 0, 0, w, h, matrix, true);
        return bitmap2;
    }

    @Override
    public void run() {
        Log.d("TAGSize","ImageSaver"+ image.getWidth() +" " + image.getHeight());
        ByteBuffer buffer = image.getPlanes()[0].getBuffer();
        byte[] bytes = new byte[buffer.capacity()];
        buffer.get(bytes);
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes,0,bytes.length,null);
        if(mirrored)
            bitmap = mirrorBitmap(bitmap);

        SimpleDateFormat sdf= new java.text.SimpleDateFormat("yyyyMMddHHmmss");//设置日期格式
        String str=sdf.format(new java.util.Date());
    }
}
