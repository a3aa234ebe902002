/*
 * Displays the image-mode Alibc interstitial in a full-screen activity. It reads the holder key
 * from its Intent, fetches the item that AlibcInterstitial.show stored, shows the image, and
 * reports shown, click and close to the stored ad listener. Back presses are ignored, so the close
 * button is the only exit the code offers, and it also removes the holder entry.
 */
package com.tornerel.ads.mediation.interstitial;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.tornerel.ads.core.api.ad.nativead.layout.NativeAdLayout;
import com.tornerel.ads.mediations.R;

public class AlibcInterstitialActivity extends Activity {

    /**
     * Intent extra that carries the holder key, not the item itself.
     */
    public static final String KEY_ITEM = "key_item";

    public ImageView mImageView, mCloseImageView;
    public String mKey;
    public AlibcInterstitialHolder.Item mItem;

    public static void start(Context context, String key) {
        Intent intent = new Intent(context, AlibcInterstitialActivity.class);
        intent.putExtra(KEY_ITEM, key);
        // Required because AlibcInterstitial calls this with an application context, which has no
        // task of its own to start an activity into.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alibc_interstitial_activity);
        mImageView = findViewById(R.id.imageView);
        mCloseImageView = findViewById(R.id.imageView_close);
        mKey = getIntent().getStringExtra(KEY_ITEM);
        mItem = AlibcInterstitialHolder.getInstance().get(mKey);
        // If the holder has no entry for the key, the activity finishes without reporting anything
        // to a listener.
        if (mItem == null) {
            finish();
            return;
        }
        NativeAdLayout.loadImage(mItem.mImageUrl, mImageView);
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap shows the stored task, hosted by this activity, and reports one more
                // click, so repeated taps report repeated clicks.
                mItem.mTaskHelper.show(AlibcInterstitialActivity.this,
                        mItem.mTask);
                mItem.mAdListener.onAdClicked();
            }
        });
        mCloseImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItem.mAdListener.onAdClosed();
                // The holder entry is dropped only here, after onAdClosed has been reported.
                AlibcInterstitialHolder.getInstance().remove(mKey);
                finish();
            }
        });
        // The ad is reported as shown as soon as the layout and listeners are set, without waiting
        // for the image to load.
        mItem.mAdListener.onAdShown();
    }

    @Override
    public void onBackPressed() {
        // Disable it.
    }

}
