/*
 * Keeps each stroke as a Path paired with the Paint it began with. Undo and redo move the last
 * stroke between strokes and undone, treating them as two stacks, and a new touch-down clears
 * undone. onDraw paints the bitmap and then replays the strokes on a separate layer, and
 * getmBitmap replays them the same way onto a copy.
 */
package com.welnevia.sticker.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Freehand drawing over a bitmap. Strokes are kept as paths so that they can be undone and
 * redone; the eraser wipes strokes only, never the bitmap under them. getmBitmap() returns the
 * bitmap with the strokes drawn on it.
 */
public class SketchView extends View {

    public static final int STROKE = 0;
    public static final int ERASER = 1;

    public interface OnDrawChangedListener {
        void onDrawChanged();
    }

    /**
     * The paint is built when the stroke starts, so later changes to colour, size or mode leave
     * earlier strokes as they were.
     */
    private static class Stroke {
        final Path path;
        final Paint paint;

        Stroke(Path path, Paint paint) {
            this.path = path;
            this.paint = paint;
        }
    }

    private final List<Stroke> strokes = new ArrayList<>();
    private final List<Stroke> undone = new ArrayList<>();
    /**
     * The stroke under the finger. It is already in strokes so that it shows while being drawn,
     * and it is null between gestures.
     */
    private Stroke current;
    /**
     * The previous touch point, used as the control point of the next smoothing curve.
     */
    private float lastX;
    private float lastY;

    private int mode = STROKE;
    private int strokeColor = Color.BLACK;
    private int strokeSize = 7;
    private int eraserSize = 50;
    private Bitmap mBitmap;
    private OnDrawChangedListener onDrawChangedListener;

    public SketchView(Context context) {
        this(context, null);
    }

    public SketchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SketchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
    }

    public void setOnDrawChangedListener(OnDrawChangedListener listener) {
        this.onDrawChangedListener = listener;
    }

    public int getMode() {
        return mode;
    }

    /**
     * 0 draws strokes, 1 erases them.
     */
    public void setMode(int mode) {
        // Any value other than 1 draws, since newPaint only tests for ERASER.
        this.mode = mode;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int color) {
        this.strokeColor = color;
    }

    /**
     * Sets the stroke width (eraserOrStroke 0) or the eraser width (1), in pixels.
     */
    public void setSize(int size, int eraserOrStroke) {
        // Any second argument other than 0 sets the eraser width.
        if (eraserOrStroke == STROKE) {
            strokeSize = size;
        } else {
            eraserSize = size;
        }
    }

    /** Strokes that undo can take back. */
    public int getStrokeCount() {
        return strokes.size();
    }

    /** Undone strokes that redo can bring back. */
    public int getUndoneCount() {
        return undone.size();
    }

    public Bitmap getmBitmap() {
        if (mBitmap == null) {
            return null;
        }
        // Works on a mutable ARGB_8888 copy, so mBitmap itself never gets the strokes. The strokes
        // land at the same pixel positions as on screen, without scaling.
        Bitmap result = mBitmap.copy(Bitmap.Config.ARGB_8888, true);
        drawStrokes(new Canvas(result), result.getWidth(), result.getHeight());
        return result;
    }

    public void setmBitmap(Bitmap bitmap) {
        this.mBitmap = bitmap;
        invalidate();
    }

    /**
     * Clears every stroke; the bitmap stays.
     */
    public void erase() {
        strokes.clear();
        // Clearing undone as well means redo cannot bring the erased strokes back.
        undone.clear();
        invalidate();
        notifyChanged();
    }

    public void undo() {
        if (!strokes.isEmpty()) {
            // Last in, first out: with strokes [a, b], undo moves b to undone and redo moves it
            // back.
            undone.add(strokes.remove(strokes.size() - 1));
            invalidate();
            notifyChanged();
        }
    }

    public void redo() {
        if (!undone.isEmpty()) {
            strokes.add(undone.remove(undone.size() - 1));
            invalidate();
            notifyChanged();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap != null) {
            // The bitmap is drawn unscaled at the view's top-left, over the background that
            // super.onDraw painted.
            canvas.drawBitmap(mBitmap, 0, 0, null);
        }
        drawStrokes(canvas, getWidth(), getHeight());
    }

    /**
     * Strokes go on a layer of their own so that eraser strokes clear drawn strokes only.
     */
    private void drawStrokes(Canvas canvas, int width, int height) {
        // The offscreen layer is what confines CLEAR. Eraser paths wipe pixels in the layer only,
        // and restoreToCount then composites what remains over the bitmap. Without the layer, they
        // would clear the bitmap and background too.
        int layer = canvas.saveLayer(0, 0, width, height, null);
        for (Stroke stroke : strokes) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
        canvas.restoreToCount(layer);
    }

    private Paint newPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        if (mode == ERASER) {
            paint.setStrokeWidth(eraserSize);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } else {
            paint.setStrokeWidth(strokeSize);
            paint.setColor(strokeColor);
        }
        return paint;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                Path path = new Path();
                path.moveTo(x, y);
                current = new Stroke(path, newPaint());
                strokes.add(current);
                // A new stroke starts a fresh history branch, so undone strokes can no longer be
                // redone.
                undone.clear();
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    // Curves toward the midpoint with the previous point as the control point,
                    // which smooths the line. For example, last (10, 10) and now (20, 30) gives
                    // quadTo((10, 10), (15, 20)).
                    current.path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                    lastX = x;
                    lastY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (current != null) {
                    // Ends the path at the lift point, which the midpoint curves stop short of.
                    current.path.lineTo(x, y);
                    current = null;
                    notifyChanged();
                }
                break;
            default:
                return false;
        }
        invalidate();
        // Returning true for ACTION_DOWN is what makes the view receive the rest of the gesture.
        return true;
    }

    private void notifyChanged() {
        if (onDrawChangedListener != null) {
            onDrawChangedListener.onDrawChanged();
        }
    }
}
