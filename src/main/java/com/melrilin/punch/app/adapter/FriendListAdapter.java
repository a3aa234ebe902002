/*
 * Lists friends with their avatar, name and coin award, or one placeholder row when there are
 * none. getItemCount and getItemViewType both check for a null or empty list and report one row of
 * type 1, which onCreateViewHolder inflates as the empty layout. Otherwise each friend becomes a
 * row of the default type. onBindViewHolder fills only friend rows, so the placeholder needs no
 * data.
 */
package com.melrilin.punch.app.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.melrilin.punch.app.App;
import com.wifi.welfare.v.R;

import java.util.List;
import java.util.Locale;

import unnamed.FriendInfo;

public class FriendListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null, either before setItems is first called or when it is called with null; the
     * adapter then shows the single empty row.
     */
    public List<FriendInfo> items;

    public void setItems(List<FriendInfo> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (items == null || items.size() == 0) {
            // Reports one row so the empty placeholder can appear.
            return 1;
        }
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (items == null || items.size() == 0) {
            return 1;
        }
        // RecyclerView.Adapter returns 0 by default, so friend rows get type 0 and take the
        // non-empty branch in onCreateViewHolder.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The instanceof check keeps items.get from running for the placeholder row, where items
        // may be null.
        if (holder instanceof FriendViewHolder) {
            FriendInfo item = items.get(position);
            FriendViewHolder friendViewHolder = (FriendViewHolder) holder;
            friendViewHolder.nameTv.setText(item.name);
            // Example: coin 50 gives "+50"; the default locale decides how the digits are written.
            friendViewHolder.coinAwardTv.setText(String.format(Locale.getDefault(), "+%d", item.coin));

            RequestBuilder<Drawable> request = Glide.with(App.getContext()).load(item.avatarUrl);
            // The launcher icon is the placeholder shown in avatarIv until the image at avatarUrl
            // loads.
            request.apply(new RequestOptions().placeholder(R.mipmap.ic_launcher));
            request.into(friendViewHolder.avatarIv);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.friend_empty_layout, parent, false);
            return new EmptyViewHolder(view);
        }
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.friend_list_item_layout, parent, false);
        return new FriendViewHolder(itemView);
    }

    public class FriendViewHolder extends RecyclerView.ViewHolder {

        public final ImageView avatarIv;
        public final TextView nameTv;
        public final TextView coinAwardTv;

        public FriendViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarIv = itemView.findViewById(R.id.avatar_iv);
            nameTv = itemView.findViewById(R.id.name_tv);
            coinAwardTv = itemView.findViewById(R.id.coin_award_tv);
        }
    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {

        public EmptyViewHolder(View view) {
            super(view);
        }
    }
}
