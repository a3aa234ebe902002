/*
 * Abstract activity base that inflates the layout id given to its constructor and flattens the
 * action bar. Every live instance is kept in one static list from onCreate to onDestroy.
 * Foreground state goes to SdkUtils and Umeng analytics in the onResume/onPause pair.
 */
package com.melrilin.punch.wifimaster.base;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.umeng.analytics.MobclickAgent;
import com.wifi.welfare.v.R;

import java.util.ArrayList;

import unnamed.EventTracker;
import unnamed.SdkUtils;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Only whatever toast a subclass stores here is cancelled by cancelToast.
     */
    public Toast toast;
    /**
     * Static list shared by all subclasses; each instance is added in onCreate and removed in
     * onDestroy, so it holds a strong reference until then.
     */
    public static ArrayList<Activity> activities = new ArrayList<Activity>();

    public int layoutResId;

    public BaseActivity(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    public void onBackButtonClick(View view) {
        this.finish();
    }

    @Override
    public void onBackPressed() {
        // Cancels any pending toast so it does not stay on screen after leaving.
        cancelToast();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutResId);
        ActionBar actionBar = getSupportActionBar();
        // setElevation and getDrawable(int) need API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (actionBar != null){
                actionBar.setElevation(0);
                actionBar.setBackgroundDrawable(getDrawable(R.drawable.wfsdk_xml_main_background));
            }
        }
        activities.add(this);
        EventTracker.getInstance().onActivityCreated();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        activities.remove(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home/up arrow finishes the activity, but the item still goes to super, whose result
        // is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // SdkUtils sees foreground true only between onResume and the next onPause.
        SdkUtils.setForeground(false);
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        SdkUtils.setForeground(true);
        MobclickAgent.onResume(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void cancelToast() {
        if (toast != null) {
            toast.cancel();
        }
    }
}
