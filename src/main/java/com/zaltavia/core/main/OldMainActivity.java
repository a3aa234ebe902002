/*
 * Hosts four tab screens behind a bottom navigation bar and switches between them by hiding and
 * showing fragments. Injected providers supply each tab's Fragment in initView, stored in a list
 * whose order (home, video, task center, mine) is the index that the tab handler and showFragment
 * use. A tab selection resets every icon, sets the chosen icon and status bar style, then calls
 * showFragment. showFragment tags each fragment "fragment" plus its index so the FragmentManager
 * can find it again. currentIndex is saved with the instance state and shown again on restore.
 * EventBus codes 2001, 3001 and 3000 select the second, third and fourth tabs the same way a tap
 * does, and an observed unread count toggles a badge.
 */
package com.zaltavia.core.main;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.zaltavia.core.main.mvvm.factory.MainViewModelFactory;
import com.zaltavia.core.main.mvvm.viewmodel.MainViewModel;
import com.zaltavia.frame.common.event.BaseEvent;
import com.zaltavia.frame.common.helper.ExitHelper;
import com.zaltavia.frame.common.mvvm.BaseMvvmActivity;
import com.zaltavia.frame.common.provider.CaipuHomeProvider;
import com.zaltavia.frame.common.provider.MineProvider;
import com.zaltavia.frame.common.provider.TaskCenterProvider;
import com.zaltavia.frame.common.provider.VideoDetailsProvider;
import com.zaltavia.frame.common.widget.BottomNavHelper;
import com.zaltavia.utils.StatusBarUtils;
import com.zaltavia.utils.back.BackHandlerHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

@Route(path = "/zaltavia/MainActivity", name = "菜谱主页")
public class OldMainActivity extends BaseMvvmActivity<ViewDataBinding, MainViewModel> {

    /**
     * Order is fixed at home, video, task, mine to match indexes 0 to 3; an entry is null when its
     * provider was not injected.
     */
    private List<Fragment> fragments;

    private Fragment homeFragment;
    private Fragment videoFragment;
    private Fragment taskFragment;
    private Fragment mineFragment;
    private BottomNavigationView navigationView;

    @Autowired(name = "/moduleCaipu/HomeFragment")
    CaipuHomeProvider homeService;
    @Autowired(name = "/moduleCoreVideo/VideoDetailsFragment")
    VideoDetailsProvider videoService;
    @Autowired(name = "/moduleGameTaskCenter/TaskCenterFragment")
    TaskCenterProvider taskCenterService;
    @Autowired(name = "/moduleMine/MineFragment")
    MineProvider mineService;

    private String cachePath;
    private Fragment currentFragment;
    /**
     * Starts at 0, so the first showFragment(0) goes through the index == currentIndex branch and
     * adds the home fragment.
     */
    private int currentIndex;
    private Fragment previousFragment;
    private Bundle savedState;

    private View badgeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView reads this; a non-null value means the activity is being recreated, and the
        // default tab selection is skipped.
        savedState = savedInstanceState;
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_main;
    }


    @Override
    public Class<MainViewModel> onBindViewModel() {
        return MainViewModel.class;
    }

    @Override
    public ViewModelProvider.Factory onBindViewModelFactory() {
        return MainViewModelFactory.getInstance(getApplication());
    }

    @Override
    public boolean enableToolbar() {
        return false;
    }

    @Override
    public void initData() {

    }

    /**
     * Any count above zero shows the badge; zero or a negative count hides it.
     */
    private void setBadgeVisibility(Integer unread_counts) {
        if (unread_counts > 0) {
            badgeView.setVisibility(View.VISIBLE);
        } else {
            badgeView.setVisibility(View.GONE);
        }
    }

    @Override
    public void initViewObservable() {
        ((MainViewModel)mViewModel).getBadgeCount().observe(this,integer -> setBadgeVisibility(integer));
    }

    @Override
    public void initView() {
        StatusBarUtils.INSTANCE.transparencyBar(this, true);

        navigationView = findViewById(R.id.cp_navigation);
        // Clearing the tint list makes the bar draw each icon with its own colors instead of a
        // tinted color.
        navigationView.setItemIconTintList(null);

        new BottomNavHelper().init(navigationView);
        // The listener is set before the default selection, so the setSelectedItemId call below
        // runs onNavTabSelected and shows a fragment.
        navigationView.setOnNavigationItemSelectedListener(this::onNavTabSelected);
        if (homeService != null) {
            homeFragment = homeService.getHomeFragment();
        }
        if (videoService != null) {
            videoFragment = videoService.getVideoDetailsFragment();
        }
        if (taskCenterService != null) {
            taskFragment = taskCenterService.getTaskCenterFragment();
        }
        if (mineService != null) {
            mineFragment = mineService.getMineFragment();
        }

        fragments = new ArrayList<>();

        fragments.add(homeFragment);
        fragments.add(videoFragment);
        fragments.add(taskFragment);
        fragments.add(mineFragment);

        // 非重建时默认选中第一个标签
        if (savedState == null) {
            // Selecting the first menu item goes through onNavTabSelected, which calls
            // showFragment(0).
            navigationView.setSelectedItemId(navigationView.getMenu().getItem(0).getItemId());
        }


    }

    /**
     * 底部导航栏点击事件
     */
    private boolean onNavTabSelected(MenuItem item) {
        // Example: tapping navigation_fine_food resets all icons, sets a non-transparent status
        // bar style, sets the recipe select icon and shows index 1. Returning true marks the item
        // as selected; an unknown id returns false and the selection does not change.
        int itemId = item.getItemId();
        // Reset first so that only the tapped item keeps a selected icon.
        resetNavIcons(navigationView);
        if (itemId == R.id.navigation_cook) {
            StatusBarUtils.INSTANCE.transparencyBar(this, true);
            item.setIcon(R.mipmap.tabbar_icon_cook_select);
            showFragment(0);
            return true;
        } else if (itemId == R.id.navigation_fine_food) {
            StatusBarUtils.INSTANCE.transparencyBar(this, false);
            item.setIcon(R.mipmap.tabbar_icon_recipe_select);
            showFragment(1);
            return true;
        } else if (itemId == R.id.navigation_play_to_earn) {
            StatusBarUtils.INSTANCE.transparencyBar(this, false);
            item.setIcon(R.mipmap.tabbar_icon_mine_select);
            showFragment(2);
            return true;
        } else if (itemId == R.id.navigation_me) {
            StatusBarUtils.INSTANCE.transparencyBar(this, true);
            item.setIcon(R.mipmap.tabbar_icon_mine_select);
            showFragment(3);
            return true;
        }
        return false;
    }


    private void resetNavIcons(BottomNavigationView v) {
        MenuItem item = v.getMenu().findItem(R.id.navigation_cook);
        MenuItem item1 = v.getMenu().findItem(R.id.navigation_fine_food);
        MenuItem item2 = v.getMenu().findItem(R.id.navigation_play_to_earn);
        MenuItem item3 = v.getMenu().findItem(R.id.navigation_me);

        item.setIcon(R.mipmap.tabbar_icon_cook_normal);
        item1.setIcon(R.mipmap.tabbar_icon_recipe_normal);
        item2.setIcon(R.mipmap.tabbar_icon_mine_normal);
        item3.setIcon(R.mipmap.tabbar_icon_mine_normal);


    }

    @Override
    public boolean enableFitsSystemWindows() {
        return false;
    }

    @Override
    public int onBindVariableId() {
        return 0;
    }



    @Override
    public void onBackPressed() {
        // Back presses go to BackHandlerHelper first; the app exit runs only when nothing there
        // handled the press.
        if (!BackHandlerHelper.handleBackPress(this)) {
            ExitHelper.getInstance().exit((Context) this);
        }
    }


    public void Fix(View v) {

        // Looks for patch_signed.apk directly in the external cache directory.
        cachePath = getExternalCacheDir().getAbsolutePath() + File.separatorChar;

        File patchFile = new File(cachePath, "patch_signed.apk");
        if (patchFile.exists()) {
            // The path goes to TinkerInstaller only when Tinker is installed, but the "exists"
            // toast shows in both cases.
            if (Tinker.isTinkerInstalled()) {
                TinkerInstaller.onReceiveUpgradePatch(getApplicationContext(), patchFile.getAbsolutePath());
            }
            Toast.makeText(this, "File Exists,Please wait a moment ", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "File No Exists", Toast.LENGTH_SHORT).show();
        }
    }

    // 状态保存
    @Override
    protected void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under "last_position", the same key onRestoreInstanceState reads back.
        outState.putInt("last_position", currentIndex);
    }

    // 状态恢复
    @Override
    protected void onRestoreInstanceState(@NotNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // getInt returns 0 when the key is absent, so the home tab is shown in that case.
        currentIndex = savedInstanceState.getInt("last_position");
        showFragment(currentIndex);
    }

    /**
     * Example: with currentIndex 0 and index 2, the first call finds no "fragment2", hides
     * "fragment0" and adds fragments.get(2) tagged "fragment2". A later call for index 0 finds
     * "fragment0" already added and only shows it, hiding fragment 2.
     */
    private void showFragment(int index) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Fragments are looked up by tag before the list is used, so instances the FragmentManager
        // restored after recreation are reused rather than added again.
        currentFragment = fragmentManager.findFragmentByTag("fragment" + index);
        previousFragment = fragmentManager.findFragmentByTag("fragment" + currentIndex);
        if (index != currentIndex) {
            if (previousFragment != null) {
                transaction.hide(previousFragment);
            }
            if (currentFragment != null && currentFragment.isAdded()) {
                transaction.show(currentFragment);
            } else {
                currentFragment = fragments.get(index);
                transaction.add(R.id.frame_content, currentFragment, "fragment" + index);
            }
        }
        // Handles showing the current index itself, as at startup with 0 == 0: nothing is hidden,
        // and the fragment is added only if it is not already attached.
        if (index == currentIndex && (currentFragment == null || !currentFragment.isAdded())) {
            currentFragment = fragments.get(index);
            transaction.add(R.id.frame_content, currentFragment, "fragment" + index);
        }
        // commitAllowingStateLoss does not throw when called after state has been saved, but a
        // change made then can be lost on restore.
        transaction.commitAllowingStateLoss();
        // Updated after the commit so that the next call hides this fragment as the previous one.
        currentIndex = index;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent<Object> event) {
        // Each code maps to a menu position; selecting the item runs onNavTabSelected exactly as a
        // tap would.
        if (event.getCode() == 2001) {
            navigationView.setSelectedItemId(navigationView.getMenu().getItem(1).getItemId());
        }
        if (event.getCode() == 3001) {
            navigationView.setSelectedItemId(navigationView.getMenu().getItem(2).getItemId());
        }
        if (event.getCode() == 3000) {
            navigationView.setSelectedItemId(navigationView.getMenu().getItem(3).getItemId());
        }

    }
}
