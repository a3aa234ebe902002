/*
 * Read-only contract that the host implements: four getters, with nothing to write back.
 */
package unnamed;

import android.location.Location;

/**
 * What the host app tells the Wi-Fi tool about itself when it starts (NetworkStatus.verify).
 */
public interface SdkConfig {

    String getDeviceId();

    Location getLocation();

    String getUserId();

    String getChannel();
}
