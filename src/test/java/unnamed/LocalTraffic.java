/*
 * Registers a fake netstats binder with Robolectric's ServiceManager, so the framework's
 * statistics code gets per-uid Wi-Fi byte counts that the test chooses. serveWifiSummary chains
 * two dynamic proxies: every openSession call on the service returns one session, whose
 * getSummaryForAllUid turns the rows into a NetworkStats. proxy makes each proxy answer asBinder
 * with its own Binder and passes every other call to the handler, where defaultValue answers what
 * the handler does not handle. installApp gives a uid a package and a label, so entries can be
 * named.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.INetworkStatsService;
import android.net.INetworkStatsSession;
import android.net.NetworkStats;
import android.os.Binder;
import android.os.IInterface;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Test set-up: the system's network statistics service ("netstats", which Robolectric does not
 * have) as a binder service answering today's per-uid summary on Wi-Fi, so that the framework's
 * own NetworkStatsManager and NetworkStats read it; and installed apps for those uids.
 */
public class LocalTraffic {

    /** rows: {uid, rxBytes, txBytes} on Wi-Fi; nothing on other networks. Call before anything asks for the service. */
    public static void serveWifiSummary(final long[]... rows) {
        final INetworkStatsSession session = proxy(INetworkStatsSession.class, new InvocationHandler() {
            @Override
            public Object invoke(Object p, Method method, Object[] args) throws Throwable {
                if (method.getName().equals("getSummaryForAllUid")) {
                    // NetworkTemplate.MATCH_WIFI is 4.
                    int rule = (Integer) args[0].getClass().getMethod("getMatchRule").invoke(args[0]);
                    NetworkStats stats = new NetworkStats(0, rows.length);
                    if (rule == 4) {
                        for (long[] row : rows) {
                            // Each row becomes one entry with set and tag 0 and one packet each
                            // way: {10123, 5000, 700} is uid 10123 with 5000 bytes in and 700 out.
                            stats.insertEntry(null, (int) row[0], 0, 0, row[1], 1, row[2], 1, 0);
                        }
                    }
                    return stats;
                }
                return defaultValue(method);
            }
        });
        INetworkStatsService service = proxy(INetworkStatsService.class, new InvocationHandler() {
            @Override
            public Object invoke(Object p, Method method, Object[] args) {
                // Every openSession variant returns the same session, whatever its arguments.
                if (method.getName().startsWith("openSession")) {
                    return session;
                }
                return defaultValue(method);
            }
        });
        ShadowServiceManager.addBinderService(Context.NETWORK_STATS_SERVICE, INetworkStatsService.class, service);
    }

    /**
     * Maps the uid to this one package, so a lookup by uid finds the package and its non-localized
     * label.
     */
    public static void installApp(String packageName, int uid, String label) {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.uid = uid;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(pm).installPackage(info);
        shadowOf(pm).setPackagesForUid(uid, packageName);
    }

    @SuppressWarnings("unchecked")
    public static <T extends IInterface> T proxy(Class<T> type, final InvocationHandler handler) {
        // Created once per proxy, so every asBinder call returns the same Binder.
        final Binder binder = new Binder();
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, new InvocationHandler() {
            @Override
            public Object invoke(Object p, Method method, Object[] args) throws Throwable {
                if (method.getName().equals("asBinder")) {
                    return binder;
                }
                return handler.invoke(p, method, args);
            }
        });
    }

    /**
     * Only boolean, int and long get zeros; every other return type, void and the other primitives
     * included, gets null.
     */
    public static Object defaultValue(Method method) {
        Class<?> type = method.getReturnType();
        if (type == boolean.class) {
            return false;
        }
        if (type == int.class) {
            return 0;
        }
        if (type == long.class) {
            return 0L;
        }
        return null;
    }
}
