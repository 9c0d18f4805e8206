/*
 * Opens the news video player with its parameters nested in a Bundle under "intent_data". start
 * passes the url and the title, and launch passes the url and the cover; both hand the bundle to
 * open.
 */
package com.melverel.cloudoffice.UI.News.VideoPlayer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 资讯视频播放页：播放器同 NewsVideoPlayerSoftActivity，参数放在 "intent_data" 里。
 */
public class NewsVideoPlayerActivity extends NewsVideoPlayerSoftActivity {

    public static void start(Context context, String title, String url) {
        Bundle data = new Bundle();
        data.putString("video_url", url);
        data.putString("video_title", title);
        open(context, data);
    }

    /**
     * cover 为视频封面图地址
     */
    public static void launch(Context context, String url, String cover) {
        Bundle data = new Bundle();
        data.putString("video_url", url);
        data.putString("video_cover", cover);
        open(context, data);
    }

    /**
     * Both entry points go through here, so the extra key "intent_data" is set in one place only.
     */
    private static void open(Context context, Bundle data) {
        Intent intent = new Intent(context, NewsVideoPlayerActivity.class);
        intent.putExtra("intent_data", data);
        context.startActivity(intent);
    }
}
