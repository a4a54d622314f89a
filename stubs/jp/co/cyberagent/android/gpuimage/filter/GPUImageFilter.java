// Stand-in for GPUImage's base filter (jp.co.cyberagent.android:gpuimage; its OpenGL renderer cannot
// run under Robolectric): a filter is a colour filter; this base one leaves the colours as they are.
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.ColorFilter;

public class GPUImageFilter {

    public ColorFilter getColorFilter() {
        return null;
    }
}
