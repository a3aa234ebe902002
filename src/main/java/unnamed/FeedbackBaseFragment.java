/*
 * Base for feedback screens. It takes its host and activity from the attach context and inflates
 * the root view once. Then it loads data, styles the title bar and lets the subclass build its UI.
 * The host supplies feedback parameters and app info, and offers FAQ loading, fragment switching
 * and page pushing to subclasses. The attach context should be both a FeedbackHost and an
 * Activity, because loadFeedbackData and setupTitleBar dereference mHost and mActivity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.tt.miniapp.R;
import com.tt.miniapp.feedback.entrance.FAQActivity;
import com.tt.miniapp.feedback.entrance.vo.FAQItemVO;
import com.tt.miniapp.feedback.entrance.vo.FeedbackParam;
import com.tt.miniapphost.entity.AppInfoEntity;

import java.util.List;

/**
 * 反馈模块 Fragment 基类
 */
public abstract class FeedbackBaseFragment extends Fragment {

    public FeedbackHost mHost;
    public Activity mActivity;
    public View mRootView;
    public FeedbackParam mFeedbackParam;
    public AppInfoEntity mAppInfo;

    // 标题栏内容区域
    public View mTitleBarContent;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Each field is assigned only when the context has the matching type; otherwise it is left
        // unchanged.
        if (context instanceof FeedbackHost) {
            mHost = (FeedbackHost) context;
        }
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is kept and reused if onCreateView runs again, so views built by the
        // subclass survive view re-creation. The three steps below still rerun each time.
        if (mRootView == null) {
            mRootView = inflater.inflate(getLayoutId(), container, false);
        }
        // 获取数据
        loadFeedbackData();
        // 初始化标题栏
        setupTitleBar();
        // 初始化 UI
        initViews();
        return mRootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Only the host is cleared on detach; mActivity and mRootView keep their references.
        mHost = null;
    }

    /**
     * 子类实现：返回布局 ID
     */
    public abstract int getLayoutId();

    /**
     * 子类实现：初始化 UI 视图
     */
    public abstract void initViews();

    /**
     * 获取反馈数据（FeedbackParam + AppInfoEntity）
     */
    public void loadFeedbackData() {
        mFeedbackParam = mHost.getFeedbackParam();
        mAppInfo = mHost.getAppInfo();
    }

    /**
     * 初始化标题栏
     */
    public void setupTitleBar() {
        // 设置状态栏透明沉浸
        Window window = mActivity.getWindow();
        // Clearing the translucent flag and requesting system bar backgrounds is what lets the
        // status bar color set below take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(getResources().getColor(R.color.microapp_m_status_bar_color));
        }
        mTitleBarContent = mRootView.findViewById(R.id.microapp_m_titleBar_content);

        TitleBarStyler.TitleBarStyle titleBarStyle = new TitleBarStyler.TitleBarStyle();
        titleBarStyle.setEnabled(true);
        TitleBarStyler titleBarStyler = new TitleBarStyler(mActivity, titleBarStyle);
        titleBarStyler.setStyleEnabled(true);
        titleBarStyler.setColorEnabled(true);

        // 返回按钮点击
        mRootView.findViewById(R.id.microapp_m_page_back).setOnClickListener(v -> {
            mActivity.onBackPressed();
        });

        // The close button keeps its layout default unless the activity is an FAQActivity holding
        // more than one fragment.
        if (mActivity instanceof FAQActivity &&
                ((FAQActivity) mActivity).getSupportFragmentManager().getFragments().size() > 1) {
            // 页面栈中多于一个 Fragment 时显示关闭按钮
            ImageButton pageClose = mRootView.findViewById(R.id.microapp_m_page_close);
            ViewUtils.setVisibility(pageClose, View.VISIBLE);
            pageClose.setOnClickListener(v -> {
                // 直接关闭整个 Activity
                mActivity.finish();
            });
        }
    }

    /**
     * Implemented by the host activity. This base class calls only getFeedbackParam and
     * getAppInfo.
     */
    public interface FeedbackHost {
        String getAppId();

        FeedbackParam getFeedbackParam();

        AppInfoEntity getAppInfo();

        void requestFaqList(FaqListCallback callback);

        void switchFragment(Fragment oldFragment, Fragment newFragment);

        void pushPage(PageRequest pageRequest);

        FragmentManager getHostFragmentManager();
    }

    public interface FaqListCallback {
        void onFaqLoaded(List<FAQItemVO> faqList);
    }
}
