/*
 * Renders the two speed views off screen and checks their fields and pixels. Each case builds a
 * view under a set-up Activity and assigns its package-visible fields directly. It then passes the
 * view through render, which measures it, lays it out and draws it into a fresh bitmap, and reads
 * single pixels, where alpha 0 means nothing was painted there. NATIVE graphics mode is what makes
 * Robolectric draw real pixels, so every pixel check depends on it.
 */
package com.dalrevia.speedtest_widget_malf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SpeedViewsTest {

    /**
     * Both measure specs are EXACTLY, so the view takes exactly width by height whatever size it
     * asks for. Layout must follow measure and come before draw, or the view draws at zero size.
     * An ARGB_8888 bitmap starts fully transparent, so any pixel the view leaves alone reads alpha
     * 0.
     */
    private static Bitmap render(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void startViewDrawsItsCircleInTheBuiltInColoursWhenNoneAreSet() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SpeedStartView view = new SpeedStartView(activity, null, 0);
        view.mCircleRadius = 40;
        view.mCenterText = "GO";
        view.setInitLoading(true);

        // With radius 40 in a 100 by 100 view, pixel (50, 30) is 20 px above the centre and inside
        // the circle. The corner pixel (2, 2) is about 68 px from the centre and lies outside it.
        Bitmap bitmap = render(view, 100, 100);
        int inside = bitmap.getPixel(50, 30);
        assertEquals(0, Color.alpha(bitmap.getPixel(2, 2)));
        assertEquals(255, Color.alpha(inside));
        // The teal default gradient, not black.
        assertNotEquals(Color.BLACK, inside);
        assertEquals(true, Color.green(inside) > 150);
    }

    @Test
    public void bothViewsInflateFromALayoutAndTheStartViewDrawsWithoutCentreText() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        // createView builds each class through its context-and-attributes constructor with an
        // empty attribute set, the same path a layout file takes. The wave view only has to come
        // back as its own class.
        SpeedStartView start = (SpeedStartView) inflater.createView(SpeedStartView.class.getName(), null,
                Robolectric.buildAttributeSet().build());
        assertEquals(SpeedWaveView.class, inflater.createView(SpeedWaveView.class.getName(), null,
                Robolectric.buildAttributeSet().build()).getClass());
        start.mCircleRadius = 40;
        start.setInitLoading(true);

        // mCenterText is never set here, so drawing must cope with no centre text and still paint
        // the centre pixel.
        assertEquals(255, Color.alpha(render(start, 100, 100).getPixel(50, 50)));
    }

    @Test
    public void startViewDrawsNothingUntilLoadingStarts() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SpeedStartView view = new SpeedStartView(activity, null, 0);
        view.mCircleRadius = 40;

        // Without setInitLoading(true) the centre stays transparent, even though the radius is
        // set.
        assertEquals(0, Color.alpha(render(view, 100, 100).getPixel(50, 50)));
    }

    @Test
    public void waveViewDrawsTheUploadBarUpToTheProgress() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SpeedWaveView view = new SpeedWaveView(activity, null, 0);
        // Margin, paints, direction and colour must all be in place before render, because render
        // draws only once, with whatever state exists at that moment.
        view.mMargin = 10;
        view.initPaints(activity);
        view.mDirection = 1;
        view.setUploadColor(Color.RED);
        view.setCurrent(50);

        Bitmap bitmap = render(view, 300, 20);
        // 50 % of the 280 px track starts at x 10: drawn up to about x 150, empty after the cap.
        assertNotEquals(0, Color.alpha(bitmap.getPixel(140, 2)));
        // x 250 is well past the cap near x 150, so it must still be transparent.
        assertEquals(0, Color.alpha(bitmap.getPixel(250, 2)));
    }

    @Test
    public void waveViewFadesAsProgressRises() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SpeedWaveView view = new SpeedWaveView(activity, null, 0);
        // Only three points are pinned: alpha 153 at progress 50, 48 at 81 and 0 at 100. Any
        // change to the curve must keep these values.
        assertEquals(153, view.progressToAlpha(50));
        assertEquals(48, view.progressToAlpha(81));
        assertEquals(0, view.progressToAlpha(100));
    }
}
