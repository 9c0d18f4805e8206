/*
 * Starts the shared news video player for a video from a position's detail page. The video key,
 * title and duration are packed into one Bundle that travels under the "intent_data" extra.
 */
package com.melverel.cloudoffice.UI.recruit.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melverel.cloudoffice.UI.News.VideoPlayer.NewsVideoPlayerSoftActivity;

/**
 * 职位详情里的视频播放页：播放器同 NewsVideoPlayerSoftActivity，页面交来的视频地址（key）、标题与时长放在
 * "intent_data" 里。
 */
public class PositionDetailVideoPlayerActivity extends NewsVideoPlayerSoftActivity {

    public static void start(Context context, String key, String title, int duration) {
        Bundle data = new Bundle();
        // The key is stored as the video url as it is, with no conversion here.
        data.putString("video_url", key);
        data.putString("video_title", title);
        data.putInt("video_duration", duration);
        Intent intent = new Intent(context, PositionDetailVideoPlayerActivity.class);
        intent.putExtra("intent_data", data);
        context.startActivity(intent);
    }
}
