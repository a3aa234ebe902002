/*
 * Drives the scratch-card screen: it loads the day's cards from a JSON string in preferences,
 * drops the used ones, shows the first remaining card, and prepares a ScratchView to be scratched.
 * When ScratchView reports the cover erased, an award dialog opens. A successful award marks that
 * card used in storage, and dismissing the dialog reloads, so the next unused card becomes
 * current. The scrollView, cardList, currentCard and the allCardsDone and scratchReady flags are
 * shared state between loading, touch handling and the dialog callbacks. Views must be bound
 * before loadCards() runs, because loading writes to them directly.
 */
package com.melrilin.punch.app.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.melrilin.punch.app.activity.MainActivity;
import com.melrilin.punch.app.activity._BaseActivity;
import com.melrilin.punch.app.constant.adunit.ADScene;
import com.melrilin.punch.app.view.ScratchView;
import com.melrilin.punch.app.view.dialog.AwardCoinDarkDialog2;
import com.wifi.welfare.v.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdConfigProvider;
import unnamed.AnalyticsManager;
import unnamed.CoinManager;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.JsonParser;
import unnamed.LuckPackageAdapter;
import unnamed.NetStatusEvent;
import unnamed.ScratchCardData;
import unnamed.SpUtils;
import unnamed.UserInfoProvider;
import unnamed.SubmitTaskResponse;

public class ScratchCardFragment extends _BaseFragment {
    /**
     * The card now on screen: the first unused card from the last load. When a load finds no
     * cards, this field is left as it was.
     */
    public ScratchCardData.Card currentCard;

    public TextView awardTypeTv;
    public List<ScratchCardData.Card> cardList;

    public TextView cardNumTv;

    public ImageView cardOverIv;

    public TextView[] coinArray;

    public TextView cashSignTv;

    public ImageView coinSignIv;

    public TextView coinSignTv;

    public TextView currCoinNum;

    public GridView gridView;

    public TextView maxAwardTv;

    public ScratchView scratchView;

    public NestedScrollView scrollView;
    /**
     * Coin amount from UserInfoProvider, refreshed on each successful load and passed to the award
     * dialog as the task's amount.
     */
    public int maxAwardCount;
    /**
     * Drawable ids for the six-cell package grid, rebuilt by fillGridPackages on each successful
     * load.
     */
    public final List<Integer> gridItems = new ArrayList<>();
    /**
     * Set once a load finds no unused cards; from then on the touch listener stops blocking the
     * scroll view.
     */
    public boolean allCardsDone = false;
    /**
     * False until setupScratchListener has configured the ScratchView; loadCards checks it so the
     * first load does not reset a view that has not been set up yet.
     */
    public boolean scratchReady = false;

    @SuppressLint({"SetTextI18n"})
    public final void loadCards() {
        this.cardList = new Gson().fromJson(SpUtils.getString("scratch_info", getString(R.string.card_json)), ScratchCardData.class).cardInfo;
        Iterator<ScratchCardData.Card> iterator = this.cardList.iterator();
        while (iterator.hasNext()) {
            ScratchCardData.Card item = iterator.next();
            if (item.used) {
                iterator.remove();
            }
        }
        // Non-empty branch: show card 0, refresh the labels and grid, then return so the
        // empty-state code below is skipped.
        if (this.cardList.size() > 0) {
            this.currentCard = this.cardList.get(0);
            // On reloads after a card is finished, the scratched cover is reset and the touch
            // listener installed again.
            if (this.scratchReady) {
                this.scratchView.reset();
                setupScrollTouch();
            }
            refreshCardInfo();
            updateAwardSign();
            this.maxAwardCount = UserInfoProvider.getScratchCardCoins();
            // nextInt(5) + 1 gives 1 to 5 highlighted packages; for example, 3 gives three
            // luck_package and three grey cells once the grid is filled to six.
            fillGridPackages(new Random().nextInt(5) + 1);
            return;
        }
        // No unused cards remain: the counter shows zero of ten, the finished image appears, and
        // MainActivity, when it hosts this fragment, is told that the cards are done.
        this.allCardsDone = true;
        this.cardNumTv.setText("今日剩余卡片:0/10");
        this.cardOverIv.setVisibility(View.VISIBLE);
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).onScratchCardsFinished();
        }
    }

    /**
     * Opens the award dialog for the current card; its callbacks update stored card state, and its
     * dismiss listener reloads cards.
     */
    public final void showAwardDialog() {
        AwardCoinDarkDialog2 dialog = new AwardCoinDarkDialog2(getActivity(), ADScene.LUCK_CARD);
        dialog.setRewardAdId(AdConfigProvider.instance.getRewardAdId());
        dialog.setAwardTask("scratch_card_task", this.maxAwardCount, UserInfoProvider.getScratchCardMultiple(), "刮卡金币", new AwardCoinDarkDialog2.AwardCallback() {
            @Override
            public void onAwardSuccess(AwardCoinDarkDialog2 dialogObj, SubmitTaskResponse awardInfo) {
                super.onAwardSuccess(dialogObj, awardInfo);
                AnalyticsManager.getInstance().trackEvent("luckycard_get_coin");
                // Counts successful awards per day in preferences, adding one per success.
                int scratchTimes = SpUtils.getInt("today_scratch_times", 0);
                SpUtils.putInt("today_scratch_times", scratchTimes + 1);
                // Re-reads the stored JSON rather than using cardList, because cardList has
                // already had used cards removed; the full list is needed to write back.
                List<ScratchCardData.Card> list = new Gson().fromJson(SpUtils.getString("scratch_info", ScratchCardFragment.this.getString(R.string.card_json)), ScratchCardData.class).cardInfo;
                for (int i = 0; i < list.size(); i++) {
                    // Cards are matched by id, so the used flag lands on the stored entry for the
                    // card just scratched.
                    if (list.get(i).id == ScratchCardFragment.this.currentCard.id) {
                        list.get(i).used = true;
                    }
                }
                // Wraps the list back in a cardInfo object so the next Gson parse into
                // ScratchCardData reads it the same way.
                SpUtils.putString("scratch_info", "{\"cardInfo\":" + JsonParser.toJson(list) + "}");
            }

            @Override
            public void onAwardFailed(AwardCoinDarkDialog2 dialogObj, int code, String error) {
                super.onAwardFailed(dialogObj, code, error);
                // For either of these two error codes, every stored card is marked used and saved,
                // so the immediate reload takes the empty branch and ends the cards for the day.
                if (code == -7 || code == -8) {
                    List<ScratchCardData.Card> list = new Gson().fromJson(SpUtils.getString("scratch_info", ScratchCardFragment.this.getString(R.string.card_json)), ScratchCardData.class).cardInfo;
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).used = true;
                    }
                    SpUtils.putString("scratch_info", "{\"cardInfo\":" + JsonParser.toJson(list) + "}");
                    ScratchCardFragment.this.loadCards();
                }
            }
        });
        dialog.showWithActivity((_BaseActivity) getActivity());
        // Any dismissal, whether or not the award succeeded, reloads cards from storage so the
        // screen matches the used flags saved by then.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                ScratchCardFragment.this.loadCards();
            }
        });
    }

    /** Keeps the scroll view from stealing touches while a card is being scratched. */
    @SuppressLint({"ClickableViewAccessibility"})
    public final void setupScrollTouch() {
        this.scratchView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // The scroll view may already be unbound, for example after the view is destroyed;
                // in that case the event is simply passed on.
                if (ScratchCardFragment.this.scrollView == null) {
                    return false;
                }
                // While cards remain and the finger is down, the scroll view may not intercept,
                // so drags scratch instead of scroll. Returning false leaves the event to ScratchView.
                if (!ScratchCardFragment.this.allCardsDone && motionEvent.getAction() != MotionEvent.ACTION_UP) {
                    ScratchCardFragment.this.scrollView.requestDisallowInterceptTouchEvent(true);
                    return false;
                }
                // On finger up, or once all cards are done, the scroll view may intercept again.
                // The listener always returns false, so ScratchView still receives every event.
                ScratchCardFragment.this.scrollView.requestDisallowInterceptTouchEvent(false);
                return false;
            }
        });
    }

    /**
     * Configures the ScratchView once per created view and sets scratchReady, which later loads
     * use to decide whether a reset is needed.
     */
    @SuppressLint({"ClickableViewAccessibility"})
    public final void setupScratchListener() {
        this.scratchView.setEraseStatusListener(new ScratchView.EraseStatusListener() {
            @Override
            @SuppressLint({"ResourceType"})
            public void onCompleted(View view) {
                ScratchCardFragment.this.showAwardDialog();
            }

            @Override
            public void onProgress(int scratchValue) {
            }
        });
        // The cover drawable, an eraser size of 200 and a max percent of 65 are handed to
        // ScratchView; its onCompleted callback opens the award dialog.
        this.scratchView.setWatermark(R.drawable.scratch_cover);
        this.scratchView.setEraserSize(200.0f);
        this.scratchView.setMaxPercent(65);
        this.scratchReady = true;
    }

    @SuppressLint({"SetTextI18n"})
    public final void refreshCardInfo() {
        this.currCoinNum.setText("已有金币数： " + CoinManager.getCoinCount());
        List<ScratchCardData.Card> list = this.cardList;
        // A null list shows the zero counter and the finished image; a loaded list shows its size
        // over 10, for example 7 remaining gives 7/10.
        if (list != null) {
            this.cardNumTv.setText("今日剩余卡片:" + list.size() + "/10");
        } else {
            this.cardNumTv.setText("今日剩余卡片:0/10");
            this.cardOverIv.setVisibility(View.VISIBLE);
        }
        this.awardTypeTv.setText(this.currentCard.isCash ? "现金" : "金币");
        this.maxAwardTv.setText("¥" + this.currentCard.maxAward);
    }

    public final void updateAwardSign() {
        // Cash cards show only the "¥" sign; coin cards show the coin text and icon.
        if (this.currentCard.isCash) {
            this.cashSignTv.setVisibility(View.VISIBLE);
            this.coinSignTv.setVisibility(View.GONE);
            this.coinSignIv.setVisibility(View.GONE);
            this.cashSignTv.setText("¥" + this.currentCard.maxAward);
        } else {
            this.cashSignTv.setVisibility(View.GONE);
            this.coinSignTv.setVisibility(View.VISIBLE);
            this.coinSignIv.setVisibility(View.VISIBLE);
            this.coinSignTv.setText(String.valueOf(this.currentCard.maxAward));
        }
    }

    /**
     * adCount colored cells are added first, then grey cells pad the grid to six; an adCount above
     * six would leave more than six cells.
     */
    public final void fillGridPackages(int adCount) {
        this.gridItems.clear();
        for (int i = 0; i < adCount; i++) {
            this.gridItems.add(R.drawable.luck_package);
        }
        while (this.gridItems.size() < 6) {
            this.gridItems.add(R.drawable.luck_package_grey);
        }
        // Shuffling places the colored cells at random positions before the adapter is built from
        // the list.
        Collections.shuffle(this.gridItems);
        this.gridView.setAdapter(new LuckPackageAdapter(getActivity(), this.gridItems));
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated and bound before loadCards, because loading writes straight to
        // the bound views.
        View root = inflater.inflate(R.layout.act_scratch_card_new_layout, container, false);
        ButterKnife.bind(this, root);
        EventBus.getDefault().register(this);
        loadCards();
        // Views are only set up when the load found a card, since refreshCardInfo reads
        // currentCard.
        if (this.currentCard != null) {
            setupViews();
        }
        return root;
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onVisible() {
        super.onVisible();
        this.currCoinNum.setText("已有金币数： " + CoinManager.getCoinCount());
    }

    public final void setupViews() {
        refreshCardInfo();
        setupScrollTouch();
        setupScratchListener();
    }

    /**
     * Runs on the main thread on every NetStatusEvent and refreshes the coin total; the event's
     * contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint({"SetTextI18n"})
    public void netStatus(NetStatusEvent event) {
        this.currCoinNum.setText("已有金币数： " + CoinManager.getCoinCount());
    }
}
