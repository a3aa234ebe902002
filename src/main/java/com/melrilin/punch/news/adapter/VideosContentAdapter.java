/*
 * Shows videos and ad views in one list. Each ContentItem carries its own row type, and
 * getDefItemViewType hands that type to the base adapter. The base adapter inflates the layout
 * that the constructor registered for the type, and convert then fills the row from the item's
 * payload.
 */
package com.melrilin.punch.news.adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wifi.welfare.v.R;

import java.util.ArrayList;

import unnamed.AdLoaderContract;
import unnamed.VideoInfo;

/**
 * The video grid's rows: type 1 a video (cover and title), type 2 a feed ad.
 */
public class VideosContentAdapter extends BaseQuickAdapter<VideosContentAdapter.ContentItem> {

    /**
     * Pairs a row type with its payload: a VideoInfo.Item for type 1, or the
     * AdLoaderContract.AdView that convert casts to for type 2.
     */
    public static class ContentItem {
        public final int itemType;
        public final Object content;

        public ContentItem(int itemType, Object content) {
            this.itemType = itemType;
            this.content = content;
        }

        /** The video of a type 1 row; null for an ad. */
        public VideoInfo.Item getVideo() {
            return content instanceof VideoInfo.Item ? (VideoInfo.Item) content : null;
        }
    }

    public VideosContentAdapter(Activity activity, ArrayList<ContentItem> items) {
        super(activity, items);
        addItemType(1, R.layout.item_video_layout);
        addItemType(2, R.layout.item_video_ad_layout);
    }

    @Override
    public int getDefItemViewType(int position) {
        return mData.get(position).itemType;
    }

    @Override
    public void convert(BaseViewHolder helper, ContentItem item) {
        if (item.itemType == 1) {
            VideoInfo.Item video = item.getVideo();
            helper.<android.widget.TextView>getView(R.id.video_title_tv).setText(video.title);
            Glide.with(mContext).load(video.cover).into(helper.<ImageView>getView(R.id.video_cover_iv));
        } else {
            FrameLayout container = helper.getView(R.id.video_ad_container);
            // A recycled row may still hold an earlier ad, so the container is emptied before the
            // new one goes in.
            container.removeAllViews();
            AdLoaderContract.AdView ad = (AdLoaderContract.AdView) item.content;
            // A view can have only one parent, so an ad view still attached to an earlier row must
            // be detached first, or addView throws IllegalStateException.
            if (ad.view.getParent() != null) {
                ((ViewGroup) ad.view.getParent()).removeView(ad.view);
            }
            container.addView(ad.view);
        }
    }
}
