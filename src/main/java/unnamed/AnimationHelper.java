/*
 * Starts view Animations on the given view: an endless spin, plus alpha fades in and out that also
 * set the view's visibility. Each call replaces the view's current animation, since a view holds
 * only one at a time.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

/**
 * View animations of the check screens. They are view Animations, so clearAnimation() stops them.
 */
public class AnimationHelper {

    /** Spins the view round its centre until its animation is cleared; one turn takes durationMs. */
    public static void rotate(View view, int durationMs) {
        // The pivot is at half the view's own width and height, its centre.
        RotateAnimation rotate = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(durationMs);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        view.startAnimation(rotate);
    }

    public static void fadeIn(View view) {
        // The view is made visible before the fade, so the 500 ms alpha ramp from 0 is seen.
        view.setVisibility(View.VISIBLE);
        AlphaAnimation fade = new AlphaAnimation(0f, 1f);
        fade.setDuration(500);
        view.startAnimation(fade);
    }

    /** Fades the view out over durationMs, then hides it. */
    public static void fadeOut(View view, int durationMs) {
        AlphaAnimation fade = new AlphaAnimation(1f, 0f);
        fade.setDuration(durationMs);
        view.startAnimation(fade);
        view.setVisibility(View.INVISIBLE);
    }
}
