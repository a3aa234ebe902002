/*
 * Draws a round start button centered in the view and animates it. When startInitAnim is set,
 * onDraw paints a gradient-filled circle of radius mCircleRadius with optional center text, and
 * while fading is set it also paints an expanding ring. startPulseAnimation shrinks the circle to
 * 90% and back over 600 ms, and its end listener then calls startFadeAnimation. That animation
 * grows the ring to 1.2 times mBaseRadius over 1000 ms while the ring's stroke alpha drops to 0.
 * The public flags mIsDrawConnectTextAnim and mNetState add a connect label and two
 * counter-rotating ellipses, which currentOne and currentTwo size and turn.
 */
package com.dalrevia.speedtest_widget_malf;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import unnamed.DensityUtils;

public class SpeedStartView extends View {
    public int width;
    public int height;
    /**
     * Three-stop fill gradient that initPaints uses unless both download and upload colors are
     * set, in which case it becomes a two-color array.
     */
    public int[] mGradientColors0 = {Color.parseColor("#63F1DD"), Color.parseColor("#2BD8CC"), Color.parseColor("#26A4BF")};
    /**
     * Gradient for the rotating ellipses in drawWaveArcs, replaced under the same condition as
     * mGradientColors0.
     */
    public int[] mGradientColors1 = {Color.parseColor("#00CDF4"), Color.parseColor("#00CFBB"), Color.parseColor("#00C6C8")};

    public Paint mCirclePaint;
    public Paint mStrokePaint;
    public Paint mTextPaint;
    public Paint mConnectTextPaint;
    public int mDefCircleColor;
    public float mCircleRadius;
    /**
     * Radius read from attributes and kept fixed, while mCircleRadius is the value the pulse
     * animates; the pulse and the fade both start from this base.
     */
    public float mBaseRadius;
    public String mCenterText;
    public float mCenterTextSize;
    public int mCenterTextColor;

    public float mConnectTextSize;
    public String mConnectText;

    /**
     * Current ring radius during the fade, moving from mBaseRadius up to 1.2 times it.
     */
    public float ringRadius;
    public ValueAnimator mCircleAnimator;

    //upload颜色
    public int upload = -1;
    /**
     * -1 marks an unset color. Opaque white is 0xFFFFFFFF, which equals -1 as an int, so white
     * reads as unset here.
     */
    public int download = -1;
    /**
     * Gates drawing of the circle, the center text and the ring in onDraw.
     */
    public boolean startInitAnim = false;
    public boolean fading = false;
    /**
     * currentOne widens and flattens the connect-label oval; currentTwo is the rotation in degrees
     * for the wave ellipses and also drives their alpha.
     */
    public int currentOne;
    public int currentTwo;

    /**
     * Only stores the color; the gradients built in initPaints change only if initPaints runs
     * again after this call.
     */
    public void setDownloadColor(int downloadColor) {
        this.download = downloadColor;
    }

    public void setUploadColor(int uploadColor) {
        this.upload = uploadColor;
    }

    public void setInitLoading(boolean start) {
        startInitAnim = start;
    }

    public SpeedStartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpeedStartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Repeats the pulse every 3 s while enabled; this runnable is never posted
        new Runnable() {
            @Override
            public void run() {
                if (isRepeatEnabled) {
                    startPulseAnimation();
                    postDelayed(this, 3000);
                }
            }
        };
        // Attributes must be read first, because initPaints builds the paints and the gradient
        // from the sizes and colors they set.
        readAttributes(context, attrs);
        initPaints(context);
    }

    public final void initPaints(Context context) {
        if ((download != -1) && (upload != -1)) {
            mGradientColors0 = new int[]{download, upload};
            mGradientColors1 = new int[]{download, upload};
        }

        mCirclePaint = new Paint();

        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mCirclePaint.setTextAlign(Paint.Align.CENTER);
        mCirclePaint.setStrokeWidth(DensityUtils.dpToPx(context, 2));
        mCirclePaint.setColor(mDefCircleColor);
        mCirclePaint.setStrokeCap(Paint.Cap.BUTT);
        mCirclePaint.setFilterBitmap(true);
        mCirclePaint.setDither(true);

        // Copying mCirclePaint carries over antialias, color and cap, and only style and width
        // change here; the shader is set on both paints afterwards.
        mStrokePaint = new Paint(mCirclePaint);
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setStrokeWidth(DensityUtils.dpToPx(context, (float) 1.5));

        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(mCenterTextSize);
        mTextPaint.setColor(mCenterTextColor);

        mConnectTextPaint = new Paint(mTextPaint);
        mConnectTextPaint.setTextSize(mConnectTextSize);

        limianArcpaint = new Paint();
        limianArcpaint.setColor(mCirclePaint.getColor());
        reverseArcPaint = new Paint();
        reverseArcPaint.setColor(mCirclePaint.getColor());

        // The gradient runs diagonally from the top-left to the bottom-right of a square of side 2
        // × mBaseRadius, in the center-origin coordinates that onDraw sets up by translating.
        LinearGradient conGradient = new LinearGradient(-mBaseRadius, -mBaseRadius, mBaseRadius, mBaseRadius, mGradientColors0, null, Shader.TileMode.CLAMP);
        mCirclePaint.setShader(conGradient);
        mStrokePaint.setShader(conGradient);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.st_SpeedStartView);
        mCircleRadius = typedArray.getDimension(R.styleable.st_SpeedStartView_st_circleRadius, 0);
        // The pulse later changes mCircleRadius, so the attribute value is also kept here as the
        // fixed reference.
        mBaseRadius = mCircleRadius;
        mDefCircleColor = typedArray.getColor(R.styleable.st_SpeedStartView_st_defCircleColor, getResources().getColor(android.R.color.white));
        mCenterText = typedArray.getString(R.styleable.st_SpeedStartView_st_centerText);
        mCenterTextSize = typedArray.getDimension(R.styleable.st_SpeedStartView_st_centerTextSize, DensityUtils.dpToPx(getContext(), 20));
        mConnectText = typedArray.getString(R.styleable.st_SpeedStartView_st_connectText);
        mConnectTextSize = typedArray.getDimension(R.styleable.st_SpeedStartView_st_connectTextSize, DensityUtils.dpToPx(getContext(), 20));
        mCenterTextColor = typedArray.getColor(R.styleable.st_SpeedStartView_st_centerTextColor, getResources().getColor(android.R.color.white));
        download = typedArray.getColor(R.styleable.st_SpeedStartView_st_downloadColor, -1);
        upload = typedArray.getColor(R.styleable.st_SpeedStartView_st_uploadColor, -1);
        typedArray.recycle();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Cached size that onDraw uses to move the origin to the view center.
        width = getWidth();
        height = getHeight();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Padding is subtracted and both specs are forced to EXACTLY, so in any mode the measured
        // size is the offered size minus padding; for example, a 400 px width offer with 20 px
        // padding on each side measures 360.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int heightSize = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY);
        super.onMeasure(MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY), heightMeasureSpec);

    }


    public Paint limianArcpaint;

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // From here on (0, 0) is the view center, and all circle, oval and text coordinates rely
        // on this.
        canvas.translate(width / 2, height / 2);

        if (startInitAnim) {
            canvas.drawCircle(0, 0, mCircleRadius, mCirclePaint);
            if (mCenterText != null) {
                // The baseline sits half the width of a digit "0" below the center to roughly
                // center the text vertically; if "0" measures 24 px, the baseline is 12 px down.
                canvas.drawText(mCenterText, 0, measureTextWidth(mTextPaint, "0") / 2, mTextPaint);
            }
            if (fading) {
                canvas.drawCircle(0, 0, ringRadius, mStrokePaint);
            }
        }


        if (mIsDrawConnectTextAnim) {
            drawConnectLabel(canvas);

        }
        if (mNetState) {
            drawWaveArcs(canvas);
        }

    }

    public final void drawConnectLabel(Canvas canvas) {
        // Integer arithmetic truncates before the float conversion: currentOne 50 gives 15 and
        // currentOne 7 gives 2. The oval is then 2 × margin wider and 2 × margin shorter than the
        // circle.
        float textBottomMargin = currentOne * 3 / 10;
        final RectF ovalTextAnim = new RectF(
                -mCircleRadius - textBottomMargin,
                -mCircleRadius + textBottomMargin,
                mCircleRadius + textBottomMargin, mCircleRadius - textBottomMargin);

        canvas.drawOval(ovalTextAnim, mCirclePaint);
        canvas.drawText(mConnectText, 0, measureTextWidth(mConnectTextPaint, "0") / 2, mConnectTextPaint);

    }

    public boolean mIsDrawConnectTextAnim = false;
    public boolean mNetState = false;
    public Paint reverseArcPaint;
    public final void drawWaveArcs(Canvas canvas) {
        // Fixed pixel offset that is not density scaled; with radius 100 the oval is 260 wide and
        // 140 tall.
        float strokeWidth = 30;
        final RectF oval = new RectF(-mCircleRadius - strokeWidth, -mCircleRadius + strokeWidth, mCircleRadius + strokeWidth, mCircleRadius - strokeWidth);
        canvas.save();
        // The oval is symmetric about the origin, so this pivot is (0, 0). Save and restore keep
        // this rotation from reaching the second ellipse and the text.
        canvas.rotate(currentTwo, oval.left + ((oval.right - oval.left) / 2),
                oval.top + ((oval.bottom - oval.top) / 2));

        LinearGradient gradient = new LinearGradient(oval.left, oval.top,
                oval.right, oval.top, mGradientColors1, null, Shader.TileMode.MIRROR);
        limianArcpaint.setShader(gradient);
        // The first ellipse gets angleToAlpha(currentTwo) and the mirrored one gets
        // angleToAlpha(360 - currentTwo); at 90 degrees they get 165 and 255.
        limianArcpaint.setAlpha(angleToAlpha(currentTwo));
        canvas.drawOval(oval, limianArcpaint);
        canvas.restore();

        canvas.save();
        canvas.rotate(-currentTwo, oval.left + ((oval.right - oval.left) / 2),
                oval.top + ((oval.bottom - oval.top) / 2));
        // The gradient direction is reversed and the ellipse turns the other way, so the two
        // shapes move as mirror images.
        gradient = new LinearGradient(oval.right, oval.top,
                oval.left, oval.top, mGradientColors1, null, Shader.TileMode.MIRROR);
        reverseArcPaint.setShader(gradient);
        reverseArcPaint.setAlpha(angleToAlpha(360 - currentTwo));
        canvas.drawOval(oval, reverseArcPaint);
        canvas.restore();
        canvas.drawText(mConnectText, 0, measureTextWidth(mConnectTextPaint, "0") / 2, mConnectTextPaint);
    }

    /**
     * Returns the advance width of the sample text. Empty or null text gives 0.
     */
    public final float measureTextWidth(Paint mPaint, String textDemo) {
        if (TextUtils.isEmpty(textDemo)) {
            return 0;
        }
        return mPaint.measureText(textDemo);

    }

    public boolean isRepeatEnabled;

    /**
     * Stores the value and invalidates so that the next onDraw uses it.
     */
    private void setCurrentOne(int endAngleOne) {
        currentOne = endAngleOne;

        invalidate();
    }

    private void setCurrentTwo(int endAngleTwo) {
        currentTwo = endAngleTwo;

        invalidate();
    }

    /**
     * 扇形弧度和角度的转换
     *
     * @param angleAlpha 扇形所占弧度
     * @return 透明度
     */
    public int angleToAlpha(int angleAlpha) {
        // The -102 + 204 nets to adding 102, and the result is then clamped to 255: angle 0 gives
        // 102, 90 gives 165, and 180 or more gives 255.
        double rawAlpha = ((float) angleAlpha / 360) * 255;
        float alphachange = (float) (rawAlpha - 102 + 204);
        if (alphachange >= 255) {
            alphachange = 255;
        }
        return (int) alphachange;
    }

    public final void startFadeAnimation() {
        final float endRadius = mBaseRadius * 1.2f;
        ValueAnimator radiusAnimator = ValueAnimator.ofFloat(mBaseRadius, endRadius);
        radiusAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                ringRadius = (Float) valueAnimator.getAnimatedValue();
                // Alpha falls linearly from 255 to 0 as the ring grows; with base 100 the end is
                // 120, and a radius of 110 gives 127. A base of 0 makes the divisor 0, and the NaN
                // result casts to 0.
                mStrokePaint.setAlpha((int) ((endRadius - ringRadius) * 255.0f / (endRadius - mBaseRadius)));
                invalidate();
            }
        });
        radiusAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Clearing fading stops onDraw drawing the ring, and invalidate removes the last
                // ring frame.
                fading = false;
                invalidate();
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Set at the start so that onDraw draws the ring from the first frame, provided
                // startInitAnim is also true.
                fading = true;
            }
        });

        radiusAnimator.setDuration(1000);
        radiusAnimator.start();
    }

    public final void startPulseAnimation() {
        // Resetting the ring radius and stroke alpha keeps a previous fade's last values from
        // showing when the ring appears again.
        ringRadius = mBaseRadius;
        mStrokePaint.setAlpha(255);
        // The keyframes shrink the circle to 90% and return it to the base, for example 100 to 90
        // to 100.
        float[] radii = {mBaseRadius, mBaseRadius * 0.9f, mBaseRadius};
        mCircleAnimator = ValueAnimator.ofFloat(radii);
        mCircleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                mCircleRadius = (Float) valueAnimator.getAnimatedValue();
                invalidate();
            }
        });

        mCircleAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Chaining here starts the ring fade when the pulse ends, so the two run in
                // sequence.
                startFadeAnimation();
            }
        });
        mCircleAnimator.setDuration(600);
        mCircleAnimator.start();
    }

}
