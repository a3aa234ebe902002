/*
 * Shows a two-column staggered grid of videos with pull-to-refresh and load-more, inserting feed
 * ads among the videos at a configured interval, and opens a player with every loaded video when
 * one is tapped. onViewCreated finds the views, then setupList builds the adapter and starts the
 * first load, then loadAd creates the ad loader; addVideoItems accepts a null feedAd and calls
 * loadAd itself. While the fragment is visible it registers a touch listener with MainActivity
 * that records the touch time and restarts the red packet timer; onInvisible removes it.
 */
package com.melrilin.punch.news.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.melrilin.punch.app.activity.MainActivity;
import com.melrilin.punch.app.constant.adunit.ADScene;
import com.melrilin.punch.app.fragment._BaseFragment;
import com.melrilin.punch.news.activity.VideoPlayActivity;
import com.melrilin.punch.news.adapter.VideosContentAdapter;
import com.wifi.welfare.v.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AdConfig2;
import unnamed.AdLoaderContract;
import unnamed.AdConfigProvider;
import unnamed.AppConfig;
import unnamed.RedPacketConfig;
import unnamed.RedPacketManager;
import unnamed.SpUtils;
import unnamed.AnalyticsManager;
import unnamed.TipUtils;
import unnamed.VideoInfo;
import unnamed.VideoLoadMoreView;
import unnamed.VideoLoader;

public class VideosFragment extends _BaseFragment {
  public SwipeRefreshLayout refreshLayout;
  public RecyclerView recyclerView;
  public VideosContentAdapter adapter;
  public AdLoaderContract.AdViewLoader feedAd;

  public TextView loadingHint;
  public MainActivity.TouchListener touchListener;
  /**
   * Passed to the adapter in setupList; loadVideos and addVideoItems change this list and then
   * call notifyDataSetChanged.
   */
  public final ArrayList<VideosContentAdapter.ContentItem> items = new ArrayList<>();

  /**
   * Removes the listener that onVisible registered; if onVisible never ran, there is nothing to
   * remove.
   */
  @Override public void onInvisible() {
    super.onInvisible();
    if (getActivity() instanceof MainActivity) {
      if (touchListener == null) {
        return;
      }
      ((MainActivity) getActivity()).removeTouchListener(touchListener);
    }
  }

  @Override public void onVisible() {
    super.onVisible();

    if (getActivity() instanceof MainActivity) {
      // A new listener is created on each onVisible, so the field always holds the latest one for
      // onInvisible to remove.
      touchListener = ev -> {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
          NewsFragment.lastTouchTime = System.currentTimeMillis();
          RedPacketConfig config = RedPacketManager.getInstance().getConfig();
          if (config != null && !config.running) {
            // The timer resumes with the remaining share when it is not running, for example
            // progress 30 gives startTimer(70), and progress 0 gives startTimer(100).
            if (RedPacketConfig.progress != 0) {
              RedPacketManager.getInstance().getConfig().startTimer(100 - RedPacketConfig.progress);
            } else {
              RedPacketManager.getInstance().getConfig().startTimer(100);
            }
          }
        }
      };
      ((MainActivity) getActivity()).addTouchListener(touchListener);
    }
  }

  /**
   * Clears the "news_extra_redpacket" preference; onActivityResult calls this for request code
   * 1001.
   */
  public final void resetRedPacketFlag() {
    SpUtils.putBoolean("news_extra_redpacket", false);
  }

  /**
   * Needs refreshLayout and recyclerView to be set already, so it is called from onViewCreated
   * after the findViewById calls.
   */
  public final void setupList() {
    final StaggeredGridLayoutManager manager =
        new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
    recyclerView.setLayoutManager(manager);
    // Spacing is in pixels; see GridSpacingDecoration for how it is split between the columns.
    recyclerView.addItemDecoration(new GridSpacingDecoration(2, 2));
    adapter = new VideosContentAdapter(getActivity(), items);
    recyclerView.setAdapter(adapter);

    adapter.setOnItemClickListener((quickAdapter, view, i) -> {
      VideosContentAdapter.ContentItem item = adapter.getData().get(i);
      // Only type 1 items hold videos; type 2 items are ads and taps on them are ignored.
      if (item.itemType != 1) {
        return;
      }

      // clickIndex counts only items that carry a video, so ads are skipped: with [video, video,
      // ad, video], a tap at position 3 gives clickIndex 2.
      int clickIndex = 0;
      int index = 0;
      ArrayList<VideoInfo.Item> videoList = new ArrayList<>();
      for (VideosContentAdapter.ContentItem it : adapter.getData()) {
        VideoInfo.Item info = it.getVideo();
        if (info != null) {
          if (item == it) {
            clickIndex = index;
          }
          videoList.add(info);
          ++index;
        }
      }
      VideoPlayActivity.start(this, videoList, clickIndex);
      try {
        HashMap map = new HashMap<>();
        // "pos" records the adapter position i, which counts ads, not clickIndex.
        map.put("pos", "" + i);
        if (item.getVideo() != null) {
          map.put("title", item.getVideo().title);
        }
        // Errors from building or sending the event are caught so they cannot affect the tap,
        // because the player has already been started.
        AnalyticsManager.getInstance().trackEventWithMap("video_cover_click", map);
      } catch (Exception e) {
        e.printStackTrace();
      }
    });

    adapter.setEnableLoadMore(true);
    adapter.setLoadMoreView(new VideoLoadMoreView());
    adapter.setOnLoadMoreListener(() -> loadVideos(true), recyclerView);

    refreshLayout.setColorSchemeColors(Color.parseColor("#F86A6A"));
    refreshLayout.setOnRefreshListener(() -> {
      refreshLayout.setRefreshing(true);
      // A refresh reloads the first page, and loadVideos(false) replaces all items.
      loadVideos(false);
    });

    loadVideos(false);
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 1001) {
      resetRedPacketFlag();
    }
  }

  @Nullable @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.frag_videos_layout, container, false);
  }

  @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    refreshLayout = view.findViewById(R.id.video_list_recycle_refresh);
    recyclerView = view.findViewById(R.id.video_list_recycle);
    loadingHint = view.findViewById(R.id.video_loading_hint);
    setupList();
    loadAd();
  }

  public final void loadAd() {
    // Returns when the fragment is not attached, because the loader needs an activity.
    if (getActivity() == null) {
      return;
    }
    String pid = AdConfigProvider.instance.getVideoFeedPlacement();
    feedAd = AdLoaderContract.getInstance()
        .createLoader(getActivity(), pid, null, ADScene.UNKNOWN,
            AdConfig2.getAdOptions(getActivity(), pid), 3);
  }

  /**
   * With append true the new videos go at the end and load-more is marked complete or failed; with
   * false the list is cleared and refilled. Both paths hide the initial loading hint and stop the
   * refresh spinner.
   */
  public final void loadVideos(final boolean append) {
    VideoLoader.load(getActivity(), "hotsoon_video", new VideoLoader.Callback() {
      @Override public void onFailed(int code, String msg) {
        if (loadingHint.getVisibility() == View.VISIBLE) {
          loadingHint.setVisibility(View.GONE);
        }
        if (append) {
          adapter.loadMoreFail();
        }
        if (refreshLayout.isRefreshing()) {
          refreshLayout.setRefreshing(false);
        }
        // The error tip is shown only while the fragment is still attached.
        if (getActivity() != null) {
          TipUtils.show(msg);
        }
      }

      @Override public void onSuccess(List<VideoInfo.Item> data, boolean hasMore) {
        if (loadingHint.getVisibility() == View.VISIBLE) {
          loadingHint.setVisibility(View.GONE);
        }
        if (append) {
          addVideoItems(data);
          adapter.loadMoreComplete();
        } else {
          items.clear();
          addVideoItems(data);
        }
        if (refreshLayout.isRefreshing()) {
          refreshLayout.setRefreshing(false);
        }
        // Load-more stays on while the feed says more videos follow.
        adapter.setEnableLoadMore(hasMore);
        adapter.notifyDataSetChanged();
      }
    });
  }

  // Inserts a feed ad whenever the next position is a multiple of the configured interval.
  public final void addVideoItems(List<VideoInfo.Item> data) {
    int interval = AppConfig.getInstance().getVideoAdInterval();
    for (VideoInfo.Item item : data) {
      // items.size() includes earlier ads and pages, so slots continue across loads: with interval
      // 5, ads land at indices 4, 9, 14 and so on. If no ad is ready, the video takes that slot.
      if ((items.size() + 1) % interval == 0) {
        if (feedAd != null && feedAd.isReady()) {
          AdLoaderContract.AdView ads = feedAd.getAd();
          if (ads != null) {
            items.add(new VideosContentAdapter.ContentItem(2, ads));
          }
        }
      }
      items.add(new VideosContentAdapter.ContentItem(1, item));
    }
    // Each call asks for a new ad when none is ready, and loadAd replaces feedAd.
    if (feedAd == null || feedAd.isReady() == false) {
      loadAd();
    }
  }

  /**
   * Gives each column half the spacing on its inner sides, so neighbouring columns are separated
   * by the full spacing and the outer edges get none.
   */
  public static class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spanCount;
    public final int spacing;

    public GridSpacingDecoration(int spanCount, int spacing) {
      this.spanCount = spanCount;
      this.spacing = spacing;
    }

    @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
        RecyclerView.State state) {
      StaggeredGridLayoutManager.LayoutParams lp =
          ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams());
      // With spanCount 2, span 0 gives i = 1 and takes right = spacing/2, and span 1 gives i = 0
      // and takes left = spacing/2. With more spans, the middle spans take both sides.
      int i = (lp.getSpanIndex() + 1) % spanCount;
      if (i == 0) {
        outRect.left = spacing / 2;
      } else if (i == 1) {
        outRect.right = spacing / 2;
      } else {
        outRect.right = outRect.left = spacing / 2;
      }
      // The top offset is a fixed 2 pixels and does not depend on spacing.
      outRect.top = 2;
    }
  }
}
