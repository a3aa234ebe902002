/*
 * Works out the bar's place from the clock on every frame and requests the next frame only while
 * the view is visible. No animator or position is stored.
 */
package com.melrilin.punch.wifimaster.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Busy bar: a short segment running along the view for as long as it is shown.
 */
public class ProgressView extends View {
    public static final long PERIOD_MS = 1200;
    public Paint paint = new Paint();

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        // Over each period x runs from -width/4 to width. At 600 ms of 1200 on a 400 px view, x =
        // 0.5 * 500 - 100 = 150.
        float x = (SystemClock.uptimeMillis() % PERIOD_MS) * width * 1.25f / PERIOD_MS - width / 4;
        canvas.drawRect(x, 0, x + width / 4, getHeight(), paint);
        // Once the view is hidden, no further frame is requested, so the redraw loop ends.
        if (getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }
}
