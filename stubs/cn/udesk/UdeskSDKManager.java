package cn.udesk;

import android.content.Context;
import android.widget.Toast;

import cn.udesk.config.UdeskConfig;

/**
 * Stand-in for the Udesk customer-service SDK. There is no chat server: initApiKey keeps the
 * account (domain, app key, app id, in the SDK's order), and entryChat opens the session for the
 * user's token on that account, which here only tells the user that no agent can be reached.
 */
public class UdeskSDKManager {
    public static final UdeskSDKManager instance = new UdeskSDKManager();

    public String domain;
    public String appKey;
    public String appId;
    public UdeskConfig chatConfig;
    public String chatToken;

    public static UdeskSDKManager getInstance() {
        return instance;
    }

    public void initApiKey(Context context, String domain, String appKey, String appId) {
        this.domain = domain;
        this.appKey = appKey;
        this.appId = appId;
    }

    public void entryChat(Context context, UdeskConfig config, String sdkToken) {
        if (domain == null) {
            throw new IllegalStateException("initApiKey first");
        }
        chatConfig = config;
        chatToken = sdkToken;
        // Real Udesk starts its chat activity here; this stub starts none and only shows a toast.
        Toast.makeText(context, "No customer service at " + domain, Toast.LENGTH_SHORT).show();
    }
}
