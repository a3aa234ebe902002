/*
 * The filled angle is set apart from the speed text. Callers turn a byte rate into degrees with
 * speedToAngle and pass that to setAngle, and pass the rate itself to setSpeed. Each setter only
 * stores its value and invalidates. onDraw paints a faint full track, then the white arc over it,
 * then the text.
 */
package com.melrilin.punch.wifimaster.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.format.Formatter;
import android.util.AttributeSet;
import android.view.View;

/**
 * Speed gauge: a 270 degree arc filled up to the angle of the speed, with the speed written in the
 * middle. The scale is logarithmic, from 0 to MAX_SPEED bytes per second.
 */
public class SpeedTestView extends View {
    public static final float MAX_ANGLE = 270f;
    /**
     * 100 MiB/s, the rate that maps to the full 270 degrees.
     */
    public static final long MAX_SPEED = 100L * 1024 * 1024;

    public long speed;
    public float angle;
    public Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public RectF oval = new RectF();

    public SpeedTestView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(8 * density);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(20 * density);
    }

    public void setSpeed(long bytesPerSecond) {
        speed = bytesPerSecond;
        invalidate();
    }

    public void setAngle(float angle) {
        // The clamp covers every caller, including speedToAngle results, which exceed 270 for
        // rates above MAX_SPEED.
        this.angle = Math.max(0f, Math.min(MAX_ANGLE, angle));
        invalidate();
    }

    public float speedToAngle(long bytesPerSecond) {
        if (bytesPerSecond <= 0) {
            return 0f;
        }
        // log1p keeps 0 at 0 and stretches the low rates. For 1 MiB/s: 270 * ln(1048577) /
        // ln(104857601) is about 270 * 13.86 / 18.47, roughly 203 degrees.
        return (float) (MAX_ANGLE * Math.log1p(bytesPerSecond) / Math.log1p(MAX_SPEED));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = arcPaint.getStrokeWidth();
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // One paint serves both arcs, so its colour must be set before each drawArc. The track
        // uses translucent white.
        arcPaint.setColor(0x33FFFFFF);
        canvas.drawArc(oval, 135f, MAX_ANGLE, false, arcPaint);
        arcPaint.setColor(Color.WHITE);
        canvas.drawArc(oval, 135f, angle, false, arcPaint);
        // The y value is the text's baseline, so the text sits just above the centre.
        canvas.drawText(Formatter.formatFileSize(getContext(), speed) + "/s", getWidth() / 2f, getHeight() / 2f, textPaint);
    }
}
