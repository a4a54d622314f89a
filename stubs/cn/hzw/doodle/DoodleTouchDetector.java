// Stand-in for the Doodle library's DoodleTouchDetector (cn.hzw.doodle; not served): turns the view's
// touch events into the begin / move / end of a stroke for its gesture listener.
package cn.hzw.doodle;

import android.content.Context;
import android.view.MotionEvent;

public class DoodleTouchDetector {

    private final DoodleOnTouchGestureListener listener;

    public DoodleTouchDetector(Context context, DoodleOnTouchGestureListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                listener.onScrollBegin(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                listener.onScroll(event);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                listener.onScrollEnd(event);
                return true;
            default:
                return false;
        }
    }
}
