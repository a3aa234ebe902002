/*
 * Builds the app's main screen. Startup initializes the SDK helpers, runs a verification that ends
 * the process if it fails, and starts StartUpService, all before any UI exists. It then fills a
 * ViewPager with two pages, WifiToolFragment and SettingFragment, and wires two tab buttons to
 * them. The three tab lists are parallel, so index i in tabButtons, tabIcons and tabLabels all
 * belong to page i. Page changes drive the selected state of the tabs, and launch opens the screen
 * from any Context.
 */
package com.melrilin.punch.wifimaster.activity;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrilin.punch.app.activity._BaseActivity;
import com.melrilin.punch.wifimaster.fragment.SettingFragment;
import com.melrilin.punch.wifimaster.startUp.StartUpService;
import com.wifi.welfare.v.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppInitializer;
import unnamed.AppStartManager;
import unnamed.CoreModuleManager;
import unnamed.EventListener;
import unnamed.EventTracker;
import unnamed.LocationProvider;
import unnamed.ModuleLoader;
import unnamed.NetworkStatus;
import unnamed.SdkConfig;
import unnamed.SdkUtils;
import unnamed.WifiToolFragment;

/**
 * 主界面：通过底部标签在 WiFi 页与设置页之间切换
 */
public class WifiMainActivity extends _BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate; it is null until then, and initViews dereferences
     * it.
     */
    @BindView(R.id.main_view_pager)
    public ViewPager mainViewPager;

    /**
     * Parallel with tabIcons and tabLabels: an index here is also a page position in the pager.
     */
    public final ArrayList<View> tabButtons = new ArrayList<>();
    public final ArrayList<View> tabIcons = new ArrayList<>();
    public final ArrayList<View> tabLabels = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_main_wifi_master_layout);
        // Binding must follow setContentView, because the pager is looked up in the inflated
        // layout.
        ButterKnife.bind(this);
        // Components come first, so a failed verification exits before any view work is done.
        initComponents();
        initViews();
    }

    public final void initViews() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new WifiToolFragment());
        fragments.add(new SettingFragment());
        // Order in this list is the page order: WifiToolFragment is page 0 and SettingFragment is
        // page 1, matching tab buttons 1 and 2.
        mainViewPager.setAdapter(new FragmentListAdapter(getSupportFragmentManager(), fragments));
        // With two pages, a limit of 1 keeps the neighbouring page alive, so both fragments stay
        // created while switching.
        mainViewPager.setOffscreenPageLimit(1);

        // Each list is cleared before refilling so that a repeated call cannot append duplicates
        // and shift the index alignment between the three lists.
        tabButtons.clear();
        tabButtons.add(findViewById(R.id.main_tab_btn_1));
        tabButtons.add(findViewById(R.id.main_tab_btn_2));

        tabIcons.clear();
        tabIcons.add(findViewById(R.id.iv_wifi));
        tabIcons.add(findViewById(R.id.iv_chongdian));

        tabLabels.clear();
        tabLabels.add(findViewById(R.id.tv_wifi));
        tabLabels.add(findViewById(R.id.tv_chongdian));


        for (int i = 0; i < tabButtons.size(); i++) {
            // Copied into an effectively final local for the lambda; tapping the second button
            // selects page 1.
            int index = i;
            tabButtons.get(i).setOnClickListener(v -> {
                mainViewPager.setCurrentItem(index);
            });
        }

        mainViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Exactly one triple ends up selected, e.g. position 1 leaves tab 0 unselected and
                // tab 1 selected; the loop relies on tabIcons and tabLabels being at least as long
                // as tabButtons.
                for (int i = 0; i < tabButtons.size(); i++) {
                    tabButtons.get(i).setSelected(i == position);
                    tabIcons.get(i).setSelected(i == position);
                    tabLabels.get(i).setSelected(i == position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Marks the first tab directly, so the starting page shows its tab without waiting for a
        // page-change callback.
        tabButtons.get(0).setSelected(true);
        tabIcons.get(0).setSelected(true);
        tabLabels.get(0).setSelected(true);
        mainViewPager.setCurrentItem(0);
    }

    public static void launch(Context ctx) {
        ctx.startActivity(new Intent(ctx, WifiMainActivity.class));
    }

    /**
     * Serves fragments from a fixed, prebuilt list, so getItem hands back the same instance for a
     * position instead of creating a new one.
     */
    public static class FragmentListAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments;

        public FragmentListAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    public final void initComponents() {
        // The same channel string is returned by getChannel below, keeping the init call and the
        // config in agreement.
        SdkUtils.init(this, "11111");
        // 校验不通过时直接结束进程
        if (!NetworkStatus.verify(this, new SdkConfig() {
            // Config supplies the device id, current location, a null user id and the channel; the
            // listener below ignores every event.
            @Override
            public String getDeviceId() {
                return SdkUtils.getDeviceId();
            }

            @Override
            public Location getLocation() {
                return LocationProvider.getInstance().getLocation();
            }

            @Override
            public String getUserId() {
                return null;
            }

            @Override
            public String getChannel() {
                return "11111";
            }
        }, new EventListener() {
            @Override
            public void onEvent(String eventId, String subEventId) {

            }
        }, false)) {
            // Ends the whole process with status 0, so nothing after this runs.
            System.exit(0);
        }

        // Event tracking starts first; onLaunched is reported only after all four managers have
        // been initialized.
        EventTracker.getInstance().init();

        AppInitializer.init(this);
        AppStartManager.getInstance().init(this);
        CoreModuleManager.getInstance().init(this);
        ModuleLoader.getInstance().init(this);
        SdkUtils.onLaunched();

        // From Android O on, a service started this way must call startForeground shortly
        // afterwards, which falls to StartUpService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(new Intent(this, StartUpService.class));
        } else {
            startService(new Intent(this, StartUpService.class));
        }
    }
}
