package com.melrilin.punch.xiaoman;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for the Xiaoman (小满) interactive-ad SDK's page, which hosts its lottery and red packet
 * H5 games. The SDK and its pages can't be had here: the page opens for the app's key, place and
 * user and says that the game cannot be loaded.
 */
public class XMActivity extends Activity {
    public static final String KEY = "xm_key";
    public static final String PLACE = "xm_place";
    public static final String USER_ID = "xm_user_id";

    public static void launch(Context context, String key, String place, String userId) {
        Intent intent = new Intent(context, XMActivity.class);
        intent.putExtra(KEY, key);
        intent.putExtra(PLACE, place);
        intent.putExtra(USER_ID, userId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("互动页面（" + getIntent().getStringExtra(PLACE) + "）暂时无法加载");
        setContentView(text);
    }
}
