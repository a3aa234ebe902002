/*
 * Draws one arc of the score gauge and nothing else. setStyle sets the paint, and setAngle sets
 * the sweep. Each setter converts or clamps its value and then invalidates, so onDraw repaints
 * with the new values.
 */
package com.melrilin.punch.wifimaster.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The score gauge's arc: from the gauge's start (135 degrees, lower left) clockwise by the angle
 * set, up to MAX_ANGLE (the tool page maps a score of 100 to 270 degrees; its pointer may overshoot
 * a little).
 */
public class CircleView extends View {
    public static final float START_ANGLE = 135f;
    /**
     * This is the upper clamp of setAngle. At 300 it leaves 30 degrees past the 270 of a full
     * score, room for the pointer's overshoot.
     */
    public static final int MAX_ANGLE = 300;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF oval = new RectF();
    public int angle;

    public CircleView(Context context) {
        this(context, null);
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        setStyle(Color.WHITE, 6, true, false);
    }

    /**
     * color of the arc; strokeWidthDp its width in dp; roundCap rounds its ends (every caller
     * passes showTrack false, so no track is drawn).
     */
    public void setStyle(int color, int strokeWidthDp, boolean roundCap, boolean showTrack) {
        paint.setColor(color);
        // Converts dp to pixels: 6 dp on a density 3 screen gives an 18 px stroke.
        paint.setStrokeWidth(strokeWidthDp * getResources().getDisplayMetrics().density);
        paint.setStrokeCap(roundCap ? Paint.Cap.ROUND : Paint.Cap.BUTT);
        invalidate();
    }

    public void setAngle(int degrees) {
        // Clamps the angle into 0..MAX_ANGLE: -5 draws nothing and 320 draws 300.
        angle = Math.max(0, Math.min(MAX_ANGLE, degrees));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A stroke is centred on the oval's edge. Insetting the oval by the stroke width keeps the
        // thick stroke inside the view's bounds.
        float inset = paint.getStrokeWidth();
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(oval, START_ANGLE, angle, false, paint);
    }
}
