// Stand-in for GPUImage's grayscale filter (jp.co.cyberagent.android:gpuimage; its OpenGL renderer
// cannot run under Robolectric): a colour matrix with no saturation.
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

public class GPUImageGrayscaleFilter extends GPUImageFilter {

    @Override
    public ColorFilter getColorFilter() {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        return new ColorMatrixColorFilter(matrix);
    }
}
