// Stand-in for the Doodle library's IDoodleListener (cn.hzw.doodle; not served): ready and saved
// callbacks of a DoodleView.
package cn.hzw.doodle;

import android.graphics.Bitmap;

import cn.hzw.doodle.core.IDoodle;

public interface IDoodleListener {

    /** The doodled bitmap once saved; the app implements it, but nothing here saves, so it is never called. */
    void onSaved(IDoodle doodle, Bitmap doodleBitmap, Runnable callback);

    /** Called once the view has its size, so getUnitSize() is known. */
    void onReady(IDoodle doodle);
}
