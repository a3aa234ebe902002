/*
 * Binds the rows of an egg list, using each item's view type to pick the layout. Type 0 rows are
 * egg cells: the image is chosen by the item's 1-based imageIndex, isCash chooses between the coin
 * and cash views, and eggs past the fifth get the locked branch. Type 1 rows hold an ad card,
 * which outside code fills by setting adPending and adLoader before a rebind.
 */
package com.melrilin.punch.app.acts.breakegg.adapter;

import android.app.AlarmManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrilin.punch.app.constant.adunit.ADScene;
import com.melrilin.punch.app.model.config.EggInfoPolicy;
import com.wifi.welfare.v.R;

import org.jetbrains.annotations.NotNull;

import unnamed.AdConfig2;
import unnamed.AdLoaderContract;
import unnamed.TimePrefs;
import unnamed.TimeUtils;

public class BreakEggsAdapter extends BaseMultiItemQuickAdapter<EggInfoPolicy.EggInfoBean, BaseViewHolder> {

    /**
     * Indexed by imageIndex - 1, so with ten entries imageIndex must lie in 1..10; 0 or 11 throws
     * ArrayIndexOutOfBoundsException in convert.
     */
    public static final int[] eggImageResIds = {
            R.drawable.egg_1, R.drawable.egg_2, R.drawable.egg_3, R.drawable.egg_4, R.drawable.egg_5,
            R.drawable.egg_6, R.drawable.egg_7, R.drawable.egg_8, R.drawable.egg_9, R.drawable.egg_10
    };

    /**
     * One-shot request set by outside code; convert clears it as it starts a load, so later
     * rebinds of the ad row do not load again.
     */
    public boolean adPending;
    public AdLoaderContract.AdViewLoader adLoader;

    protected BreakEggsAdapter() {
        super(null);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, EggInfoPolicy.EggInfoBean item) {
        switch (helper.getItemViewType()) {
            case 0:
                helper.a(R.id.cover_iv, eggImageResIds[item.imageIndex - 1]);
                helper.a(R.id.coin_num_tv, String.valueOf(item.count));
                if (item.isCash) {
                    helper.a(R.id.coin_iv, true);
                    helper.b(R.id.cash_tv, true);
                } else {
                    helper.b(R.id.coin_iv, true);
                    helper.a(R.id.cash_tv, true);
                }
                // Example: a stored time 3 hours ago with imageIndex 6 gives 3 h < 12 h
                // (INTERVAL_HALF_DAY), so the first branch runs; imageIndex 5 takes the else
                // branch at any time.
                long zeroTime = TimePrefs.readTime(TimeUtils.timeKey(TimePrefs.PREFS), TimePrefs.PREFS);
                long now = TimeUtils.now();
                // eggs after the fifth stay locked for half a day
                if (now - zeroTime < AlarmManager.INTERVAL_HALF_DAY && item.imageIndex > 5) {
                    helper.b(R.id.cover_view, true);
                    helper.b(R.id.time_tv, true);
                } else {
                    helper.a(R.id.cover_view, false);
                    helper.a(R.id.time_tv, false);
                }
                break;
            case 1:
                FrameLayout adCard = helper.getView(R.id.breakegg_list_ad_card);
                // With one item or fewer the list holds nothing besides the ad row, so the card is
                // hidden.
                if (getData().size() <= 1) {
                    adCard.setVisibility(View.GONE);
                } else if (adPending && null != adLoader) {
                    // Cleared before loading so the next bind cannot start a second load. When
                    // neither branch applies, the card keeps the visibility it last had.
                    adPending = false;
                    adCard.setVisibility(View.VISIBLE);
                    RelativeLayout adContainer = helper.getView(R.id.breakegg_list_ad_container);
                    int width = AdConfig2.adWidth(mContext);
                    adLoader.loadAd(adContainer, ADScene.EGG, width);
                }
                break;
        }
    }
}
