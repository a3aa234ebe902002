/*
 * A main-thread Runnable posts itself again to move a shared static progress forward once a
 * second, until the user is idle, a round is full or the granted steps run out; startTimer arms
 * it.
 */
package unnamed;

import com.melrilin.punch.news.fragment.NewsFragment;

/**
 * The news red packet's timer: progress climbs by one a second while the user reads, up to 100,
 * when a round is done. It stops when the user has not touched the page for IDLE_MILLIS; a touch
 * starts it again for the share left.
 */
public class RedPacketConfig {
    public static final long IDLE_MILLIS = 10000;
    public static int progress;
    public boolean running;
    public int stepsLeft;

    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Idle is checked before counting, so an idle tick stops the timer and leaves progress
            // as it was.
            if (System.currentTimeMillis() - NewsFragment.lastTouchTime > IDLE_MILLIS) {
                running = false;
                return;
            }
            progress++;
            stepsLeft--;
            // Both endings reset progress to 0: progress 95 with startTimer(30) stops after 5
            // ticks, and startTimer(0) still counts one step before it stops.
            if (progress >= 100 || stepsLeft <= 0) {
                progress = 0;
                running = false;
                return;
            }
            ThreadUtil.postDelayed(this, 1000);
        }
    };

    public void startTimer(int percentLeft) {
        running = true;
        stepsLeft = percentLeft;
        // Removing the pending tick first keeps repeated calls from running two chains of ticks at
        // once.
        ThreadUtil.removeCallbacks(tick);
        ThreadUtil.postDelayed(tick, 1000);
    }
}
