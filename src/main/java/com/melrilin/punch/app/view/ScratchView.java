/*
 * Custom view drawing an erasable cover (a watermark image stretched to fit, or gray) over what
 * lies beneath. Touch strokes are added to a Path that is painted with a CLEAR eraser onto an
 * offscreen cover bitmap. The same strokes mark cells of a 20×20 grid to measure how much has been
 * erased. When a finger lifts, checkProgress reports the percent and, at maxPercent, sets
 * completed so the cover stops drawing and touches are refused. reset restores a whole cover for
 * the next card.
 */
package com.melrilin.punch.app.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A scratch card's cover: finger strokes erase it. The erased share is counted on a grid of cells
 * that the eraser touched; at maxPercent the cover goes and the listener hears onCompleted once.
 */
public class ScratchView extends View {
    /**
     * 20 × 20 gives 400 cells, so each cell is 0.25% of the card.
     */
    public static final int GRID = 20;

    public interface EraseStatusListener {
        void onProgress(int percent);

        void onCompleted(View view);
    }

    public EraseStatusListener listener;
    public int watermark;
    public float eraserSize = 60f;
    /**
     * Percent of grid cells that must be erased before the card completes.
     */
    public int maxPercent = 70;
    /**
     * Row-major flags, index row * GRID + col, set by erase and counted by checkProgress.
     */
    public final boolean[] erased = new boolean[GRID * GRID];
    public boolean completed;
    public Bitmap cover;
    public final Path path = new Path();
    /**
     * CLEAR mode makes stroked pixels of the cover transparent, revealing what lies beneath.
     */
    public final Paint eraser = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float lastX;
    public float lastY;

    public ScratchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        eraser.setStyle(Paint.Style.STROKE);
        eraser.setStrokeCap(Paint.Cap.ROUND);
        eraser.setStrokeJoin(Paint.Join.ROUND);
        eraser.setStrokeWidth(eraserSize);
    }

    public void setEraseStatusListener(EraseStatusListener listener) {
        this.listener = listener;
    }

    public void setWatermark(int drawableRes) {
        this.watermark = drawableRes;
        // Dropped so onDraw rebuilds the cover with the new image; strokes already in the path are
        // cleared from it again.
        cover = null;
        invalidate();
    }

    public void setEraserSize(float size) {
        this.eraserSize = size;
        // Changes both the drawn stroke width and the radius used for grid counting.
        eraser.setStrokeWidth(size);
    }

    public void setMaxPercent(int percent) {
        this.maxPercent = percent;
    }

    /** A whole cover again, for the next card. */
    public void reset() {
        java.util.Arrays.fill(erased, false);
        completed = false;
        cover = null;
        path.reset();
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // A completed card draws nothing, which is how the cover disappears.
        if (completed || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        if (cover == null) {
            // Created lazily at the view's current size, once it has one.
            cover = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            Canvas coverCanvas = new Canvas(cover);
            Bitmap image = watermark == 0 ? null : BitmapFactory.decodeResource(getResources(), watermark);
            if (image != null) {
                coverCanvas.drawBitmap(image, null, new Rect(0, 0, getWidth(), getHeight()), null);
            } else {
                // Fallback cover when no watermark is set or it fails to decode.
                coverCanvas.drawColor(0xFFB0B0B0);
            }
        }
        // The whole path so far is cleared into the cover on every draw, so the erased area only
        // grows.
        new Canvas(cover).drawPath(path, eraser);
        canvas.drawBitmap(cover, 0, 0, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (completed || getWidth() == 0 || getHeight() == 0) {
            // Refusing the event lets touches on a completed card go to other views.
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                path.moveTo(x, y);
                // A tap with no movement still marks the cells under the finger.
                erase(x, y, x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(x, y);
                // Continues from the previous event's point, which is why lastX and lastY are
                // updated for every action below.
                erase(lastX, lastY, x, y);
                break;
            case MotionEvent.ACTION_UP:
                // Progress is checked only when the finger lifts, not during movement.
                checkProgress();
                break;
            default:
                break;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    /** Marks the cells within the eraser's reach along the stroke from (x0,y0) to (x1,y1). */
    public void erase(float x0, float y0, float x1, float y1) {
        float cellW = getWidth() / (float) GRID;
        float cellH = getHeight() / (float) GRID;
        float radius = eraserSize / 2;
        // Samples the segment every quarter of the eraser size (at least 1 pixel). With size 60
        // (radius 30, step 15) a 45-pixel move gives 3 steps, so 4 points; a zero-length tap gives
        // 1 step.
        int steps = (int) Math.max(1, Math.hypot(x1 - x0, y1 - y0) / Math.max(1, radius / 2));
        for (int s = 0; s <= steps; s++) {
            float px = x0 + (x1 - x0) * s / steps;
            float py = y0 + (y1 - y0) * s / steps;
            for (int row = 0; row < GRID; row++) {
                for (int col = 0; col < GRID; col++) {
                    float cx = (col + 0.5f) * cellW;
                    float cy = (row + 0.5f) * cellH;
                    // A cell counts as erased when its center lies within the eraser radius of a
                    // sample point; on a 400-pixel-wide view each cell is 20 pixels wide.
                    if (Math.hypot(cx - px, cy - py) <= radius) {
                        erased[row * GRID + col] = true;
                    }
                }
            }
        }
    }

    public void checkProgress() {
        int count = 0;
        for (boolean cell : erased) {
            if (cell) {
                count++;
            }
        }
        // Integer percent, rounded down; with the default of 70, 280 of the 400 cells must be
        // erased.
        int percent = count * 100 / erased.length;
        if (listener != null) {
            listener.onProgress(percent);
        }
        // The completed check makes onCompleted fire only once per card until reset.
        if (percent >= maxPercent && !completed) {
            completed = true;
            invalidate();
            if (listener != null) {
                listener.onCompleted(this);
            }
        }
    }
}
