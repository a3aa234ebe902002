/*
 * Draws a thin horizontal progress bar along the top edge of the view. mCurrent is a percentage
 * set through setCurrent and sets the bar length. mDirection chooses whether the bar grows
 * rightward from the left margin in the upload color or leftward from the right margin in the
 * download color. Each bar is a line shaded from transparent to opaque, with a half-disc cap at
 * its moving end, and the whole bar gets more transparent as progress rises.
 */
package com.dalrevia.speedtest_widget_malf;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

public class SpeedWaveView extends View {
    public int mDownloadColor;
    public int mUploadColor;
    public int mCurrent;
    public Paint mLinePaint;
    /**
     * Used as both the side inset and the stroke width, so it also sets the bar thickness.
     */
    public int mMargin;
    public int mWidth;
    // 1 draws the upload bar, 2 the download bar
    public int mDirection;
    public Context mContext;
    public Paint mArcPaint;
    /**
     * upload 和 download
     */
    public int[] mDownloadGradientColors = {Color.parseColor("#0000E7C1"), Color.parseColor("#ff00E7C1")};
    public int[] mUploadGradientColors = {Color.parseColor("#0000CDF4"), Color.parseColor("#ff00CDF4")};
    /**
     * The color stays fully transparent over the first 20% of the gradient span and fully opaque
     * past 80%.
     */
    public float[] mGradientPositions = new float[]{0.2f, 0.8f};


    public SpeedWaveView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpeedWaveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Parsed but unused translucent colors
        Color.parseColor("#1A00E7C1");
        Color.parseColor("#1A00CDF4");

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.st_SpeedwaveView, defStyleAttr, 0);
        int n = typedArray.getIndexCount();
        // Only attributes present in the XML are visited, so the 10 dp default below is never used
        // and mMargin stays 0 when the attribute is absent.
        for(int i = 0; i < n; i++) {
            int attr = typedArray.getIndex(i);
            if (attr == R.styleable.st_SpeedwaveView_st_waveviewMargin) {
                mMargin = typedArray.getDimensionPixelSize(attr, (int)TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()));
            } else if (attr == R.styleable.st_SpeedwaveView_st_downloadColor) {
                mDownloadColor = typedArray.getColor(attr, Color.BLACK);
                // Masking with 0x00ffffff keeps the RGB with alpha 0, and OR-ing with 0xff000000
                // makes it opaque, so the bar fades in from the same hue.
                mDownloadGradientColors = new int[]{mDownloadColor & 0x00ffffff, mDownloadColor | 0xff000000};
            } else if (attr == R.styleable.st_SpeedwaveView_st_uploadColor) {
                mUploadColor = typedArray.getColor(attr, Color.BLACK);
                mUploadGradientColors = new int[]{mUploadColor & 0x00ffffff, mUploadColor | 0xff000000};
            }
        }
        typedArray.recycle();
        initPaints(context);
    }

    public final void initPaints(Context context) {
        mContext = context;
        mLinePaint = new Paint();
        mLinePaint.setColor(mDownloadColor);
        // The line is centered on y = 0 because drawBars draws at the top edge.
        mLinePaint.setStrokeWidth(mMargin);

        mArcPaint = new Paint();
        mArcPaint.setColor(mDownloadColor);

    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Width is refreshed on each draw because drawBars sizes the bar from it.
        mWidth = getWidth();
        getHeight();
        drawBars(canvas);
    }

    /**
     * Invalidating makes the change show. The color setters below do not invalidate, so their
     * effect waits for the next redraw.
     */
    public void setCurrent(int current) {
        this.mCurrent = current;
        invalidate();
    }

    /**
     * download 改变
     *
     * @param download
     */
    public void setDownloadColor(@ColorInt int download) {
        this.mDownloadColor = download;
        mDownloadGradientColors = new int[]{download & 0x00ffffff, download | 0xff000000};
    }

    /**
     * upload 改变
     *
     * @param upload
     */
    public void setUploadColor(@ColorInt int upload) {
        this.mUploadColor = upload;
        mUploadGradientColors = new int[]{upload & 0x00ffffff, upload | 0xff000000};
    }

    public final void drawBars(Canvas canvas) {

        // Zero progress draws nothing, and an mDirection other than 1 or 2 also falls through with
        // nothing drawn.
        if (mCurrent == 0) {
            return;
        }
        LinearGradient gradient;
        switch (mDirection) {
            case 1:
                mLinePaint.setColor(mUploadColor);
                mArcPaint.setColor(mUploadColor);
                // Line and cap share one alpha so they fade together.
                mLinePaint.setAlpha(progressToAlpha(mCurrent));
                mArcPaint.setAlpha(progressToAlpha(mCurrent));
                // For example, width 300, margin 10 and current 50 give barLength 140 and a line
                // from 10 to 150. The cap rect is x 147–152, y 0–5, and draws a right-facing half
                // disc.
                int barLength = (int) ((mWidth - mMargin * 2) * ((float) mCurrent / 100));
                gradient = new LinearGradient(mMargin, 0, mMargin + barLength, 0,
                        mUploadGradientColors, mGradientPositions, Shader.TileMode.CLAMP);

                mLinePaint.setShader(gradient);
                canvas.drawLine(mMargin, 0, mMargin + barLength, 0, mLinePaint);
                // The sweep from -90 to 90 degrees covers the right half, and the true flag fills
                // it as a wedge from the rect center.
                canvas.drawArc(new RectF(barLength + (mMargin * 3 / 4), 0, barLength + (mMargin * 3 / 4) + (mMargin / 2), mMargin / 2), -90, 180, true, mArcPaint);
                break;
            case 2:
                mLinePaint.setColor(mDownloadColor);
                mArcPaint.setColor(mDownloadColor);
                mLinePaint.setAlpha(progressToAlpha(mCurrent));
                mArcPaint.setAlpha(progressToAlpha(mCurrent));
                // For example, width 300, margin 10 and current 25 give trackWidth 280 and barStart
                // 210, and a line from 290 to 220. The cap spans x 218–222 and draws a left-facing
                // half disc.
                int trackWidth = (mWidth - mMargin * 2);
                int barStart = trackWidth - (int) (trackWidth * ((float) mCurrent / 100));
                // The gradient starts at the right inset and ends at the bar's left tip, so the
                // opaque end follows the moving tip.
                gradient = new LinearGradient(mWidth - mMargin, 0, mMargin + barStart, 0,
                        mDownloadGradientColors, mGradientPositions, Shader.TileMode.CLAMP);

                mLinePaint.setShader(gradient);
                canvas.drawLine(mWidth - mMargin, 0, mMargin + barStart, 0, mLinePaint);
                canvas.drawArc(new RectF(mMargin + barStart - (mMargin / 4), 0, mMargin + barStart + (mMargin / 4), mMargin / 2), 90, 180, true, mArcPaint);
                break;

        }

    }

    public int progressToAlpha(int progress) {
        float alpha = 0.0f;
        // Up to 80 the fade uses 80% of the scale, and above 80 it uses the full scale, so alpha
        // jumps: 50 gives 153, 80 gives 91, 81 gives 48 and 100 gives 0.
        double downAlpha = progress * 0.8 / 100 * 255;
        double upAlpha = progress / 100f * 255;
        if (progress <= 80) {
            alpha = (float) downAlpha;
        } else if (progress >= 80) {
            alpha = (float) upAlpha;
        }
        if (alpha >= 255) {
            alpha = 255;
        }
        return (int) (255 - alpha);
    }
}
