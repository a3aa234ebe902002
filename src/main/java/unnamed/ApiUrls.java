/*
 * Builds each endpoint's URL by appending a fixed relative path to base. url() fills base from the
 * string resource the first time it finds it null, and setting base before that first call
 * overrides the resource.
 */
package unnamed;

import com.melrilin.punch.app.App;
import com.wifi.welfare.v.R;

/**
 * The welfare server's endpoints. The server's address is the setting welfare_server_url (this
 * machine's local stand-in); tests set base to the stand-in they start.
 */
public class ApiUrls {
    public static String base;

    public static String url(String path) {
        // The resource is read only once. Later calls reuse base, so a different resource value
        // has no effect after the first call.
        if (base == null) {
            base = App.getInstance().getString(R.string.welfare_server_url);
        }
        // This is plain concatenation, so base needs its trailing slash: a base of x/ gives
        // x/user/info.
        return base + path;
    }

    public static String getUserInfoUrl() {
        return url("user/info");
    }

    public static String getAccountInfoUrl() {
        return url("user/account");
    }

    public static String getLoginVisitorUrl() {
        return url("user/login_visitor");
    }

    public static String getMissionListUrl() {
        return url("mission/list");
    }

    public static String getSaveUserDataUrl() {
        return url("user/data/save");
    }

    public static String getUserDataUrl() {
        return url("user/data/get");
    }

    public static String getReportMissionUrl() {
        return url("mission/report");
    }

    public static String getBindUrl() {
        return url("user/bind");
    }

    public static String getSubmitTaskUrl() {
        return url("task/submit");
    }

    public static String getDoubleRewardUrl() {
        return url("task/double");
    }

    public static String getWithdrawUrl() {
        return url("withdraw");
    }

    public static String getCheckInHistoryUrl() {
        return url("checkin/history");
    }

    public static String getUserBalanceUrl() {
        return url("user/balance");
    }
}
