/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseQuickAdapter (the library is served only
 * by JitPack, which cannot be reached here): the members the app calls, doing their work — a data
 * list with one layout per item type, item clicks, and load more through a footer row that asks
 * for the next page when it comes into view.
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    public static final int LOADING_VIEW = 0x00000222;

    public final Context mContext;
    public final List<T> mData;
    public final SparseIntArray layouts = new SparseIntArray();
    public OnItemClickListener onItemClickListener;
    public RequestLoadMoreListener requestLoadMoreListener;
    public RecyclerView recyclerView;
    /**
     * Null until setLoadMoreView is called, so no footer row appears without it, unlike the real
     * adapter, which starts with a SimpleLoadMoreView.
     */
    public LoadMoreView loadMoreView;
    public boolean loadMoreEnable;
    public boolean loading;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    /**
     * The real 2.x constructors take a layout id and data, not a Context; there mContext is taken
     * from the parent when rows are created.
     */
    public BaseQuickAdapter(Context context, List<T> data) {
        this.mContext = context;
        this.mData = data == null ? new ArrayList<T>() : data;
    }

    public void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    public abstract int getDefItemViewType(int position);

    public abstract void convert(BaseViewHolder helper, T item);

    public List<T> getData() {
        return mData;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setEnableLoadMore(boolean enable) {
        this.loadMoreEnable = enable;
    }

    public void setLoadMoreView(LoadMoreView view) {
        this.loadMoreView = view;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        this.requestLoadMoreListener = listener;
        this.recyclerView = recyclerView;
        this.loadMoreEnable = true;
    }

    public void loadMoreComplete() {
        loading = false;
        loadMoreView.status = LoadMoreView.STATUS_DEFAULT;
        notifyItemChanged(mData.size());
    }

    public void loadMoreFail() {
        loading = false;
        loadMoreView.status = LoadMoreView.STATUS_FAIL;
        notifyItemChanged(mData.size());
    }

    public boolean hasLoadMoreRow() {
        return loadMoreEnable && requestLoadMoreListener != null && loadMoreView != null && !mData.isEmpty();
    }

    @Override
    public int getItemCount() {
        return mData.size() + (hasLoadMoreRow() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return position == mData.size() ? LOADING_VIEW : getDefItemViewType(position);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == LOADING_VIEW ? loadMoreView.getLayoutId() : layouts.get(viewType);
        final BaseViewHolder holder = new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
        if (viewType == LOADING_VIEW) {
            // A tap on the failed footer asks again.
            holder.itemView.setOnClickListener(v -> {
                if (loadMoreView.status == LoadMoreView.STATUS_FAIL) {
                    loadMoreView.status = LoadMoreView.STATUS_DEFAULT;
                    notifyItemChanged(mData.size());
                }
            });
        } else {
            holder.itemView.setOnClickListener(v -> {
                int position = holder.getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(BaseQuickAdapter.this, v, position);
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (holder.getItemViewType() != LOADING_VIEW) {
            convert(holder, mData.get(position));
            return;
        }
        // The footer spans the whole grid.
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // Only staggered grids get a full-width footer here; the real adapter also widens it in a
        // GridLayoutManager through a span size lookup.
        if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
        }
        if (loadMoreView.status == LoadMoreView.STATUS_DEFAULT && !loading) {
            loading = true;
            loadMoreView.status = LoadMoreView.STATUS_LOADING;
            recyclerView.post(() -> requestLoadMoreListener.onLoadMoreRequested());
        }
        loadMoreView.convert(holder);
    }
}
