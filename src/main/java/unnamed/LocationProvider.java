/*
 * Reads only the fixes each enabled provider already holds and never starts a location request, so
 * the result can be old or missing.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Process;

import com.melrilin.punch.app.App;

/**
 * The device's last known location for the Wi-Fi tool's configuration: the newest fix any
 * provider holds, or null without a location permission or a fix.
 */
public class LocationProvider {
    public static final LocationProvider instance = new LocationProvider();

    public static LocationProvider getInstance() {
        return instance;
    }

    public Location getLocation() {
        Context context = App.getInstance();
        // Either fine or coarse permission is enough; only when both are missing does it return
        // null before touching LocationManager.
        if (context.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, Process.myPid(), Process.myUid()) != PackageManager.PERMISSION_GRANTED
                && context.checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION, Process.myPid(), Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        try {
            // getProviders(true) lists only enabled providers, and the fixes are compared by
            // getTime, so a fix stamped 2000 ms replaces one stamped 1000 ms, whichever provider
            // gave it.
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
        } catch (SecurityException e) {
            // A permission revoked between the check above and this query ends here, with null
            // instead of a partial result.
            return null;
        }
        return newest;
    }
}
