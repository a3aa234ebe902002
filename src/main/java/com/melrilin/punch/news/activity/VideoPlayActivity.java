/*
 * Plays videos one after another from a list that arrives in the launching intent. start packs the
 * list and the chosen position into extras, and onCreate unpacks them into videos and index. It
 * then wires a completion listener and plays the entry at index. When a video finishes, the
 * listener moves index forward by one and calls play again.
 */
package com.melrilin.punch.news.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.melrilin.punch.app.activity._BaseActivity;
import com.wifi.welfare.v.R;

import java.util.ArrayList;

import unnamed.VideoInfo;

/**
 * 视频播放：播放列表中点中的视频，播完接着播下一个。
 */
public class VideoPlayActivity extends _BaseActivity {
    public ArrayList<VideoInfo.Item> videos;
    /**
     * Position in videos of the entry now playing; it starts at the intent's index, or 0 when that
     * extra is absent.
     */
    public int index;
    public VideoView videoView;
    public TextView titleTv;

    /** Opened for a result (request 1001), so the list page hears when the player closes. */
    @SuppressWarnings("deprecation")
    public static void start(Fragment fragment, ArrayList<VideoInfo.Item> videos, int index) {
        Intent intent = new Intent(fragment.getActivity(), VideoPlayActivity.class);
        intent.putExtra("videos", videos);
        intent.putExtra("index", index);
        fragment.startActivityForResult(intent, 1001);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_video_play_layout);
        videos = (ArrayList<VideoInfo.Item>) getIntent().getSerializableExtra("videos");
        index = getIntent().getIntExtra("index", 0);
        videoView = findViewById(R.id.video_play_view);
        titleTv = findViewById(R.id.video_play_title_tv);
        // Advances only while a next entry exists: with 3 videos and index 2, the test 3 < 3
        // fails, so the last video ends the chain and the screen stays on it.
        videoView.setOnCompletionListener(mp -> {
            if (index + 1 < videos.size()) {
                index++;
                play();
            }
        });
        play();
    }

    /**
     * Reads the entry at index, so index must be within videos before every call.
     */
    public final void play() {
        VideoInfo.Item video = videos.get(index);
        titleTv.setText(video.title);
        videoView.setVideoURI(Uri.parse(video.url));
        videoView.start();
    }
}
