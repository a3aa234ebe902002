/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's LoadMoreView (see BaseQuickAdapter): the load
 * more footer, showing "loading" or "failed" as the status says.
 */
package com.chad.library.adapter.base.loadmore;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

public abstract class LoadMoreView {
    public static final int STATUS_DEFAULT = 1;
    public static final int STATUS_LOADING = 2;
    /**
     * There is no end status here; the real class also has STATUS_END, with its own view.
     */
    public static final int STATUS_FAIL = 3;

    public int status = STATUS_DEFAULT;

    public abstract int getLayoutId();

    public abstract int getLoadingViewId();

    public abstract int getLoadFailViewId();

    public void convert(BaseViewHolder holder) {
        holder.getView(getLoadingViewId()).setVisibility(status == STATUS_FAIL ? View.GONE : View.VISIBLE);
        holder.getView(getLoadFailViewId()).setVisibility(status == STATUS_FAIL ? View.VISIBLE : View.GONE);
    }
}
