/*
 * Binds a mixed list of scratch cards and one ad slot, mapping item type 0 to the card layout and
 * type 1 to the ad layout. The constructor starts an ad load at once. A successful load stores the
 * loader and rebinds the list. The ad row then shows that ad once and clears the flag, so each
 * later display needs another successful load. Card rows read a stored refresh time to decide how
 * each card's cover and timer views are set.
 */
package com.melrilin.punch.app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrilin.punch.app.constant.adunit.ADScene;
import com.wifi.welfare.v.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.AdConfig2;
import unnamed.AdLoaderContract;
import unnamed.AdUnitIds;
import unnamed.ScratchCards;
import unnamed.TimePrefs;
import unnamed.TimeUtils;

public class ScratchListAdapter extends BaseMultiItemQuickAdapter<ScratchCards.ScratchItem, BaseViewHolder> {

    public Context context;
    /**
     * Set on a successful load and cleared when the ad is shown. Together with adLoader it decides
     * whether the ad row shows anything.
     */
    public boolean adLoaded = false;
    public AdLoaderContract.AdViewLoader adLoader = null;
    /**
     * Indexed by ScratchItem.coverIndex, so valid indices are 0 to 9 and any other value throws.
     */
    public static final int[] CARD_COVERS = {
            R.drawable.card_cover_1, R.drawable.card_cover_2, R.drawable.card_cover_3,
            R.drawable.card_cover_4, R.drawable.card_cover_5, R.drawable.card_cover_6,
            R.drawable.card_cover_7, R.drawable.card_cover_8, R.drawable.card_cover_9,
            R.drawable.card_cover_10
    };

    public ScratchListAdapter(List<ScratchCards.ScratchItem> data, Context context) {
        super(data);
        this.context = context;
        addItemType(0, R.layout.adapter_scratch_item_layout);
        addItemType(1, R.layout.adapter_scratch_ad_layout);
        loadAd();
    }

    /**
     * Each call creates a new loader. The reload callback calls this method again, so a reload
     * replaces the current loader instead of reusing it. A failed load leaves adLoaded and
     * adLoader untouched.
     */
    public final void loadAd() {
        AdLoaderContract.AdViewLoader adViewLoader = AdLoaderContract.getInstance().createLoader(context,
                AdUnitIds.INSTANCE.luckCardListUnit(), ADScene.LUCK_CARD, AdConfig2.of(context));
        adViewLoader.setLoadListener(loadAdResult -> {
            if (loadAdResult) {
                adLoaded = true;
                adLoader = adViewLoader;
                // Rebinding the whole list lets convert reach the ad row with the new loader.
                notifyDataSetChanged();
            }
        });
        adViewLoader.setReloadListener(() -> {
            loadAd();
        });
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, ScratchCards.ScratchItem item) {
        switch (helper.getItemViewType()) {
            case 0:
                helper.a(R.id.card_cover_iv, CARD_COVERS[item.coverIndex]);
                long refreshTime = TimePrefs.readLong(TimeUtils.timeKey(TimePrefs.PREFS), TimePrefs.PREFS);
                // Time since the refresh time that TimePrefs stores under the key from
                // TimeUtils.timeKey. Only covers with index 5 to 9 inside the window take the
                // first branch below. For example, coverIndex 7 refreshed 2 hours ago does, while
                // coverIndex 3 always takes the else branch.
                long elapsedRealtime = TimeUtils.now() - refreshTime;
                // 64800000 ms = 18 hours
                if (elapsedRealtime < 64800000L && item.coverIndex > 4) {
                    helper.b(R.id.cover_view, true);
                    helper.b(R.id.time_tv, true);
                } else {
                    helper.a(R.id.cover_view, false);
                    helper.a(R.id.time_tv, false);
                }
                break;
            case 1:
                CardView cardView = helper.getView(R.id.luckcard_list_ad_card);
                // Hides the ad card when the list holds one item or none.
                if (getData().size() <= 1) {
                    cardView.setVisibility(View.GONE);
                } else {
                    // The loaded ad is shown once, then a new one has to be loaded
                    if (adLoaded && adLoader != null) {
                        // Clearing the flag first stops a later rebind from showing the same ad
                        // again. If no ad is ready, the card keeps whatever visibility it last
                        // had.
                        adLoaded = false;
                        cardView.setVisibility(View.VISIBLE);
                        RelativeLayout adContainer = helper.getView(R.id.luckcard_list_ad_container);
                        adLoader.show(adContainer, ADScene.LUCK_CARD, AdConfig2.of(mContext));
                    }
                }
                break;
        }
    }
}
