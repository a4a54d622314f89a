// Stand-in for the Doodle library's DoodleView (cn.hzw.doodle; Doodle 5.x is JitPack only, not
// served): shows a bitmap fitted to the view and draws hand strokes on it from touch input.
package cn.hzw.doodle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import cn.hzw.doodle.core.IDoodle;

@SuppressLint("ViewConstructor")
public class DoodleView extends View implements IDoodle {

    private static final class Stroke {
        final Path path = new Path();
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    private final Bitmap bitmap;
    private final IDoodleListener listener;
    private final List<Stroke> strokes = new ArrayList<>();
    private Stroke current;
    private DoodleTouchDetector touchDetector;
    private DoodleShape shape = DoodleShape.HAND_WRITE;
    private int color = Color.RED;
    private float size;
    private float unitSize = 1f;
    private float scale = 1f;
    private float transX;
    private float transY;
    private boolean ready;

    public DoodleView(Context context, Bitmap bitmap, IDoodleListener listener) {
        super(context);
        this.bitmap = bitmap;
        this.listener = listener;
    }

    public void setDefaultTouchDetector(DoodleTouchDetector touchDetector) {
        this.touchDetector = touchDetector;
    }

    /**
     * The shape is stored but never read, so every stroke is drawn as a freehand path. In the
     * Doodle library, the current shape decides what kind of item a touch draws.
     */
    public void setShape(DoodleShape shape) {
        this.shape = shape;
    }

    @Override
    public float getUnitSize() {
        return unitSize;
    }

    @Override
    public float getSize() {
        return size;
    }

    @Override
    public void setSize(float size) {
        this.size = size;
    }

    /** View x to bitmap x. */
    float toX(float viewX) {
        return (viewX - transX) / scale;
    }

    /** View y to bitmap y. */
    float toY(float viewY) {
        return (viewY - transY) / scale;
    }

    void beginStroke(float x, float y) {
        Stroke stroke = new Stroke();
        stroke.paint.setStyle(Paint.Style.STROKE);
        stroke.paint.setStrokeCap(Paint.Cap.ROUND);
        stroke.paint.setStrokeJoin(Paint.Join.ROUND);
        stroke.paint.setColor(color);
        stroke.paint.setStrokeWidth(size);
        stroke.path.moveTo(x, y);
        // A tap alone leaves a dot.
        stroke.path.lineTo(x, y);
        strokes.add(stroke);
        current = stroke;
        invalidate();
    }

    void extendStroke(float x, float y) {
        if (current == null) {
            return;
        }
        current.path.lineTo(x, y);
        invalidate();
    }

    void endStroke() {
        current = null;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w == 0 || h == 0) {
            return;
        }
        scale = Math.min(w / (float) bitmap.getWidth(), h / (float) bitmap.getHeight());
        transX = (w - bitmap.getWidth() * scale) / 2;
        transY = (h - bitmap.getHeight() * scale) / 2;
        unitSize = getResources().getDisplayMetrics().density / scale;
        if (!ready) {
            ready = true;
            size = unitSize * 6;
            listener.onReady(this);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.translate(transX, transY);
        canvas.scale(scale, scale);
        canvas.drawBitmap(bitmap, 0, 0, null);
        for (Stroke stroke : strokes) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
        canvas.restore();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchDetector != null) {
            return touchDetector.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }
}
