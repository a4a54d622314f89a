// Stand-in for GPUImage's GPUImage (jp.co.cyberagent.android:gpuimage): the served library renders
// with OpenGL ES, which cannot run under Robolectric, so this plain stand-in draws the bitmap through
// the filter's colour filter on a Canvas instead.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class GPUImage {

    private GPUImageFilter filter = new GPUImageFilter();

    public GPUImage(Context context) {
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    public Bitmap getBitmapWithFilterApplied(Bitmap bitmap) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(filter.getColorFilter());
        new Canvas(result).drawBitmap(bitmap, 0, 0, paint);
        return result;
    }
}
