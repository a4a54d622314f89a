/*
 * Drives SketchView with real touch events on a 100x100 white photo. A red horizontal line through
 * the centre must appear, vanish on undo and return on redo. After setMode(1), a wider stroke over
 * the same line must restore the photo's white.
 */
package com.welnevia.sticker.widget;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SketchViewTest {

    private SketchView sketch;

    @Before
    public void setUp() {
        sketch = new SketchView(RuntimeEnvironment.getApplication());
        // layout sets the view's bounds directly, so no parent or measure pass is needed.
        sketch.layout(0, 0, 100, 100);
        Bitmap photo = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        sketch.setmBitmap(photo);
        sketch.setStrokeColor(Color.RED);
        sketch.setSize(10, 0);
    }

    /**
     * All three events share one timestamp. The path runs along y = 50 from x = 10 to 90, crossing
     * (50, 50), the pixel the tests read.
     */
    private void drawLine() {
        long t = SystemClock.uptimeMillis();
        sketch.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 50, 0));
        sketch.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, 50, 0));
        sketch.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 90, 50, 0));
    }

    @Test
    public void strokeIsDrawnUndoneAndRedone() {
        drawLine();
        // An exact match is expected because (50, 50) is the centre of the 10-wide stroke, away
        // from any antialiased edge.
        assertEquals(Color.RED, sketch.getmBitmap().getPixel(50, 50));

        sketch.undo();
        assertEquals(Color.WHITE, sketch.getmBitmap().getPixel(50, 50));

        sketch.redo();
        assertEquals(Color.RED, sketch.getmBitmap().getPixel(50, 50));
    }

    @Test
    public void eraserWipesStrokesButNotThePhoto() {
        drawLine();
        sketch.setMode(1);
        sketch.setSize(30, 1);
        drawLine();
        // The 30-wide pass covers the whole red stroke, and the photo is expected to show through
        // unchanged.
        assertEquals(Color.WHITE, sketch.getmBitmap().getPixel(50, 50));
    }
}
