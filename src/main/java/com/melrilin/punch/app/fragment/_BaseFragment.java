/*
 * Turns three signals (resumed, user-visible hint, not hidden) into one visible flag. onResume,
 * onPause, setUserVisibleHint and onHiddenChanged all feed updateVisibility, which fires onVisible
 * or onInvisible only when the flag actually changes.
 */
package com.melrilin.punch.app.fragment;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's pages. onVisible and onInvisible come in pairs as the page comes into and goes
 * out of the user's sight: resumed, selected in its pager (the user-visible hint) and not hidden.
 */
public class _BaseFragment extends Fragment {
    /**
     * The last state reported to the subclass; it starts false, so the first shown state fires
     * onVisible.
     */
    public boolean visible;

    public void onVisible() {
    }

    public void onInvisible() {
    }

    public final void updateVisibility(boolean nowVisible) {
        // Repeated calls with the same state return here, so subclasses never get two onVisible
        // calls in a row.
        if (nowVisible == visible) {
            return;
        }
        visible = nowVisible;
        if (nowVisible) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    public final boolean isShown() {
        return isResumed() && getUserVisibleHint() && !isHidden();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateVisibility(isShown());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing always reports invisible, even when the hint and hidden state are unchanged.
        updateVisibility(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint can arrive before the page is resumed; isShown is then false and onResume reports
        // it later.
        updateVisibility(isShown());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateVisibility(isShown());
    }
}
