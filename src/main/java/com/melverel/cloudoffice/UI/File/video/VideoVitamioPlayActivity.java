/*
 * Plays a video in a VideoView with a subtitle line laid over the bottom, driven by a
 * VideoPlayController that holds the path, start position and title. If the controller already has
 * a path, or the intent carries a data uri, playback starts at once. Otherwise fetchVideoDetail
 * runs, and playback starts when the controller calls onPrepared. Subtitles follow a chain of
 * steps: onPrepared asks for the list, message 4097 downloads the auto-load item, and 4099 hands
 * its lines to the SrtTextView. Lifecycle calls are passed on to the controller.
 */
package com.melverel.cloudoffice.UI.File.video;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.UI.File.video.cache.SessionCache;
import com.melverel.cloudoffice.UI.File.video.model.PlayResponse;
import com.melverel.cloudoffice.UI.File.video.smallwindow.SrtTextView;
import com.melverel.cloudoffice.UI.File.video.subtitle.MovieSrtData;
import com.melverel.cloudoffice.UI.File.video.subtitle.SubtitleData;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.player.IMediaPlayer;

/**
 * 视频播放页：本地视频直接播放；网盘视频先由 VideoPlayController 取得播放地址，再从上次的位置开始播放，
 * 并载入服务器为它选定的字幕，随播放位置显示在画面下方
 */
public class VideoVitamioPlayActivity extends BaseActivity implements VideoPlayController.PlayerCallback {

    private VideoView videoView;
    private VideoPlayController controller;
    private SrtTextView srtView;

    /** UI messages of the controller: 2 starts playback, 9 carries the label of the chosen stream. */
    private final Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Only what 2 is acted on here; any other message reaching this handler has no effect.
            if (msg.what == 2) {
                videoView.start();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        videoView = new VideoView(this);
        root.addView(videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        setContentView(root);
        videoView.setMediaController(new MediaController(this));
        srtView = new SrtTextView(this);
        srtView.setGravity(Gravity.CENTER);
        srtView.setTextColor(Color.WHITE);
        root.addView(srtView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // SrtTextView reads playback time through IMediaPlayer, so this adapter maps it onto the
        // VideoView. VideoView works in int milliseconds, so seekTo narrows the long, and the
        // getters widen the ints back.
        srtView.setMediaPlayer(new IMediaPlayer() {
            // the subtitle view follows the position of the video view
            @Override
            public void start() {
                videoView.start();
            }

            @Override
            public void pause() {
                videoView.pause();
            }

            @Override
            public void seekTo(long positionMillis) {
                videoView.seekTo((int) positionMillis);
            }

            @Override
            public long getDuration() {
                return videoView.getDuration();
            }

            @Override
            public long getCurrentPosition() {
                return videoView.getCurrentPosition();
            }

            @Override
            public boolean isPlaying() {
                return videoView.isPlaying();
            }
        });

        // The controller is given the intent and posts its UI messages through uiHandler.
        // setListener makes this page the target of onPrepared and onMessage.
        controller = new VideoPlayController(this, getIntent(), uiHandler);
        controller.setListener(this);
        setTitle(controller.getTitle() == null ? "" : controller.getTitle());

        // A uri handed over in the intent (the small window's playable item) is played as it is,
        // from the position in milliseconds passed with it.
        if (controller.getPath() == null && getIntent().getData() != null) {
            controller.setPath(getIntent().getDataString());
            // The extra is in milliseconds and the controller keeps seconds. For example, 90500 ms
            // becomes 90, and play later seeks to 90 * 1000 = 90000 ms, so the part below a second
            // is dropped.
            controller.setPosition((int) (getIntent().getLongExtra("position_for_local_video", 0) / 1000));
        }
        if (controller.getPath() != null) {
            play();
        } else {
            controller.fetchVideoDetail();
        }
    }

    private void play() {
        videoView.setVideoPath(controller.getPath());
        // The position is multiplied back to milliseconds and the seek is issued before start.
        videoView.seekTo(controller.getPosition() * 1000);
        videoView.start();
    }

    @Override
    public void onPrepared() {
        // play touches the VideoView, so it goes through runOnUiThread. The subtitle list is
        // requested straight away on the calling thread.
        runOnUiThread(this::play);
        controller.loadSubtitleList();
    }

    @Override
    public void onMessage(Message message) {
        // 9998: the cloud file cannot be played; its reason is shown and the page closes.
        if (message.what == 9998) {
            PlayResponse response = (PlayResponse) message.obj;
            // obj may be null or carry an empty message. The page closes either way, and a toast
            // is shown only when there is text.
            if (response != null && !TextUtils.isEmpty(response.getMessage())) {
                ToastUtils.show(this, response.getMessage());
            }
            finish();
        } else if (message.what == 4097) {
            // 4097: the video's subtitles; the one the server chose for it is loaded
            MovieSrtData.MovieSrtItem item = ((MovieSrtData) message.obj).getAutoLoadItem();
            // Without an auto-load item no subtitle is downloaded, and the overlay stays empty.
            if (item != null) {
                controller.downloadVideo(item.getUrl(), item.getTitle(), item.getType());
            }
        } else if (message.what == 4099) {
            // 4099: the loaded subtitle's lines by second, shown as the video plays
            srtView.setSrts(((SubtitleData) message.obj).getSubtitles());
            // The lines are set before updates start, so the view never updates from an empty
            // list.
            srtView.startUpdates();
        }
    }

    public String getCurrentFileId() {
        // Returns null before onCreate has built the controller; otherwise it returns the
        // controller's getPickCode value.
        return controller == null ? null : controller.getPickCode();
    }

    public MediaController.MediaPlayerControl getPlayer() {
        return videoView;
    }

    @Override
    protected int getTitleResId() {
        // 0 means no title resource; the title is set from the controller in onCreate instead.
        return 0;
    }

    @Override
    protected void onStart() {
        super.onStart();
        controller.onStart();
    }

    @Override
    protected void onStop() {
        // The controller is stopped before super, the reverse of the order used in onStart.
        controller.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The listener is dropped first, so the controller has no page to call back. Queued
        // messages are cleared next, then the subtitle view's updates are released.
        controller.setListener(null);
        controller.clearMessages();
        srtView.release();
        // The video handed over for this page is dropped, so the next launch reads its own intent.
        SessionCache.getInstance().remove("videoFile");
        super.onDestroy();
    }
}
