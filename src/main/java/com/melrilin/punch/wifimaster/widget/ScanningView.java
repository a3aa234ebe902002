/*
 * Stacks three ImageViews as children and draws the sweep line and the points over them in
 * dispatchDraw, after the children have drawn. startScan runs a ValueAnimator that writes
 * sweepAngle and invalidates. The animator being non-null is also the flag that tells dispatchDraw
 * to draw the line. So stopScan nulls it and redraws to erase the line, and setShowPoint toggles
 * the points the same way.
 */
package com.melrilin.punch.wifimaster.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Radar of the check screens: a ring background, an icon in the middle, a glow foreground, and a
 * sweep line that turns while scanning, with points on the ring when shown.
 */
public class ScanningView extends FrameLayout {
    public ImageView bg;
    public ImageView mid;
    public ImageView fg;
    public boolean showPoint = true;
    public float sweepAngle;
    public ValueAnimator scanAnimator;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ScanningView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Lets the layout draw itself as well as its children.
        setWillNotDraw(false);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        // Child order is drawing order: bg first, then fg, then mid, so the middle icon sits above
        // the glow.
        bg = new ImageView(context);
        addView(bg, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        fg = new ImageView(context);
        addView(fg, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mid = new ImageView(context);
        // The middle icon is a fixed 64 dp square, centred in the view.
        int size = (int) (64 * getResources().getDisplayMetrics().density);
        addView(mid, new LayoutParams(size, size, Gravity.CENTER));
    }

    public ImageView getFg() {
        return fg;
    }

    public void setBgResource(int resId) {
        bg.setImageResource(resId);
    }

    public void setMidBgResource(int resId) {
        mid.setImageResource(resId);
    }

    public void setShowPoint(boolean show) {
        showPoint = show;
        invalidate();
    }

    public void startScan() {
        // Any running animator is cancelled first, so repeated calls never leave two animators
        // writing sweepAngle.
        stopScan();
        scanAnimator = ValueAnimator.ofFloat(0f, 360f);
        scanAnimator.setDuration(1500);
        scanAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scanAnimator.setInterpolator(new LinearInterpolator());
        scanAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The angle goes from 0 to 360 every 1500 ms, linearly. At 750 ms the line points
                // at 180 degrees, straight left, because screen angles turn clockwise from the
                // right.
                sweepAngle = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        scanAnimator.start();
    }

    public void stopScan() {
        if (scanAnimator != null) {
            scanAnimator.cancel();
            // Null marks the scan as stopped for dispatchDraw.
            scanAnimator = null;
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The children draw first, so the line and points land above them.
        super.dispatchDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius is half the shorter side, so on a non-square view the line stays inside.
        float r = Math.min(cx, cy);
        if (scanAnimator != null) {
            double a = Math.toRadians(sweepAngle);
            canvas.drawLine(cx, cy, cx + (float) (r * Math.cos(a)), cy + (float) (r * Math.sin(a)), paint);
        }
        if (showPoint) {
            for (int i = 0; i < 4; i++) {
                // The points sit on the four diagonals (45, 135, 225 and 315 degrees) at 70
                // percent of the radius. Each dot's radius equals the stroke width.
                double a = Math.toRadians(45 + 90 * i);
                canvas.drawCircle(cx + (float) (r * 0.7 * Math.cos(a)), cy + (float) (r * 0.7 * Math.sin(a)), paint.getStrokeWidth(), paint);
            }
        }
    }
}
