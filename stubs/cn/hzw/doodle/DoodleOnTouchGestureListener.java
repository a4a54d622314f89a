// Stand-in for the Doodle library's DoodleOnTouchGestureListener (cn.hzw.doodle; not served): draws a
// stroke on its DoodleView as the finger moves. Selecting drawn items is not part of the stand-in, so
// the selection listener (the app passes null) gets no calls.
package cn.hzw.doodle;

import android.view.MotionEvent;

public class DoodleOnTouchGestureListener {

    public interface ISelectionListener {
    }

    private final DoodleView doodle;

    public DoodleOnTouchGestureListener(DoodleView doodle, ISelectionListener selectionListener) {
        this.doodle = doodle;
    }

    void onScrollBegin(MotionEvent event) {
        doodle.beginStroke(doodle.toX(event.getX()), doodle.toY(event.getY()));
    }

    void onScroll(MotionEvent event) {
        doodle.extendStroke(doodle.toX(event.getX()), doodle.toY(event.getY()));
    }

    void onScrollEnd(MotionEvent event) {
        doodle.extendStroke(doodle.toX(event.getX()), doodle.toY(event.getY()));
        doodle.endStroke();
    }
}
