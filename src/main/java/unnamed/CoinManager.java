/*
 * Reads and writes one int under the key coin_count, which defaults to 0. Every write posts an
 * event, even when the value has not changed.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;

/**
 * The user's coin count as the welfare server last gave it, kept in the settings store. A change
 * is posted as a NetStatusEvent, so the screens showing the count refresh it.
 */
public class CoinManager {

    public static int getCoinCount() {
        return SpUtils.getInt("coin_count", 0);
    }

    public static void setCoinCount(int coins) {
        SpUtils.putInt("coin_count", coins);
        EventBus.getDefault().post(new NetStatusEvent());
    }
}
