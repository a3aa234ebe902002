/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseViewHolder (see BaseQuickAdapter): a row
 * with its views looked up by id.
 */
package com.chad.library.adapter.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }

    public <T extends View> T getView(int viewId) {
        // Looked up on every call, whereas the real holder caches its views by id.
        return itemView.findViewById(viewId);
    }
}
