package com.melverel.cloudoffice.UI.File.video.smallwindow;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.TextView;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.video.VideoVitamioPlayActivity;
import com.melverel.cloudoffice.UI.File.video.cache.SessionCache;
import com.melverel.cloudoffice.UI.File.video.presenter2.PlayHistoryRecorder;
import com.melverel.cloudoffice.UI.File.video.model.VideoFile;
import com.melverel.cloudoffice.UI.File.video.monitor.PhoneStateMonitor;
import com.melverel.cloudoffice.UI.File.video.monitor.ScreenMonitor;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.mediaplayer.widget.VideoView;
import com.melverel.player.IMediaPlayer;
import com.melverel.cloudoffice.Util.TimeFormatter;
import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;

public class VideoSwPlayService extends Service {

    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private DisplayMetrics displayMetrics;

    private VideoSwDragLayout dragLayout;
    private VideoView videoView;
    private View blackView;
    private View touchView;
    private SwMediaController mediaController;
    private TextView seekTimeView;   //视频播放时，快进/回退提示框
    private View progressLayout;       //进度
    private TextView speedView;   //网速
    private TextView progressView;   //视频加载百分比
    private SrtTextView srtView;
    private TextView mobileNetworkTip; //流量提醒

    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private boolean fullScreen = false;           //全屏还是窗口

    private boolean returnToFull = false;           //是否返回了全屏播放
    private boolean keepPlayer = true;            //关闭时是否清空视频列表

    private int statusBarHeight = -1;            //状态栏高度变量

    private boolean pausedByScreenOff = false;           //屏幕关闭，视频是否暂停了
    private VideoSwPlayService.ConnectivityReceiver connectivityReceiver;
    private ScreenMonitor screenMonitor;
    private PhoneStateMonitor phoneStateMonitor;

    private PlayHistoryRecorder historyRecorder;

    private boolean mobileTipShown = false;     //提示框是否显示

    public static class StopEvent {
        boolean keepPlayer;
    }

    private SwVideoInfo videoInfo;

    @Override
    public void onCreate() {
        super.onCreate();

        EventBus.getDefault().register(this);

        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();

        // From API 26 overlays must use TYPE_APPLICATION_OVERLAY. TYPE_PHONE is used only on older
        // releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }

        // NOT_FOCUSABLE keeps key input going to the app underneath while the overlay still
        // receives touches.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        layoutParams.x = 0;
        layoutParams.y = 0;
        displayMetrics = getResources().getDisplayMetrics();
        int smallWindowSize = getSmallWindowSize();
        layoutParams.width = smallWindowSize;
        // Height is width / 1.3333334, a 4:3 window. Example: a 1080 px short side gives a
        // 1080x810 window.
        layoutParams.height = (int) (smallWindowSize / 1.3333334F);
        // The position must be restored after width and height are set, because the clamping in
        // adjustPosition depends on the window size.
        restorePosition();

        connectivityReceiver = new VideoSwPlayService.ConnectivityReceiver();
        connectivityReceiver.register();

        screenMonitor = new ScreenMonitor(this);
        screenMonitor.setListener(new VideoSwPlayService.ConnectionHandler());
        screenMonitor.start();

        phoneStateMonitor = new PhoneStateMonitor(this);
        phoneStateMonitor.setListener(new VideoSwPlayService.PhoneStateHandler());
        phoneStateMonitor.start();

        historyRecorder = new PlayHistoryRecorder(new Handler());

        Logger.d("VideoSwPlayService", "\u542f\u52a8\u5c0f\u7a97\u64ad\u653e");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.d("VideoSwPlayService", "onStartCommand, intent:" + intent);
        if (intent != null) {
            // sw_action 1 starts playback from the SwVideoInfo placed in SessionCache by launch,
            // and 2 stops the service. Any other value, including a missing extra, does nothing.
            int action = intent.getIntExtra("sw_action", 0);
            switch (action) {
                case 1:
                    videoInfo = (SwVideoInfo) SessionCache.getInstance().get("sw_video_info");
                    // If the cached info is missing or invalid, the service stops itself without
                    // adding any windows.
                    if (videoInfo != null && videoInfo.isValid()) {
                        // addOverlayViews only adds views that are still null, so a repeated
                        // launch command reuses the existing windows and only restarts playback.
                        addOverlayViews();
                        startPlayback();
                    } else {
                        stopSelf();
                    }
                    break;
                case 2:
                    stopSmallWindow();
                    break;
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        if (connectivityReceiver != null) {
            connectivityReceiver.unregister();
            connectivityReceiver = null;
        }

        if (screenMonitor != null) {
            screenMonitor.stop();
            screenMonitor = null;
        }

        if (phoneStateMonitor != null) {
            phoneStateMonitor.stop();
        }

        if (videoView != null) {
            // History is saved only when isPlayable is false. The position is in whole seconds.
            // Any exception here, for example a null videoInfo, is swallowed so that teardown
            // continues.
            try {
                if (!videoInfo.isPlayable()) {
                    historyRecorder.reportProgress(this, 1, videoInfo.getFile().getPickCode(),
                            (int) (videoView.getCurrentPosition() / 1000L), false);
                }
            } catch (Exception ex) {
            }
            videoView.stopPlayback();
        }
        removeOverlayViews();
        if (srtView != null) {
            srtView.release();
        }
        // Returning to fullscreen takes priority over clearing the video list. returnToFull is set
        // only by returnToActivity, just before it stops the window.
        if (returnToFull) {
            returnToFull = false;
            openFullPlayer();
        } else if (keepPlayer) {
            YYWCloudOfficeApplication.getInstance().clearVideoList();
        }

        // The session entry is removed after openFullPlayer, because openFullPlayer still reads
        // videoInfo.
        videoInfo = null;
        SessionCache.getInstance().remove("sw_video_info");

        // Unregistering from EventBus happens last, so a StopEvent posted during teardown can
        // still reach this instance until this point.
        EventBus.getDefault().unregister(this);

        Logger.d("VideoSwPlayService", "\u5c0f\u7a97\u64ad\u653e\u670d\u52a1Destory\uff01");
        super.onDestroy();
    }

    /**
     * Every stop path goes through this event, which runs on the main thread. keepPlayer is copied
     * here before stopSelf, so onDestroy sees the value the sender chose.
     */
    public void onEventMainThread(VideoSwPlayService.StopEvent stopEvent) {
        if (stopEvent != null) {
            Logger.d("VideoSwPlayService", "\u5173\u95ed\u5c0f\u7a97\u670d\u52a1");
            keepPlayer = stopEvent.keepPlayer;
            stopSelf();
        }
    }

    /**
     * The touch probe is added first, then the black backdrop, then the player. All three share
     * layoutParams, so the player ends up stacked above the black view.
     */
    private void addOverlayViews() {
        if (touchView == null) {
            addTouchView();
        }
        if (blackView == null) {
            addBlackView();
        }
        if (dragLayout == null) {
            addPlayerView();
        }
    }

    private void removeOverlayViews() {
        if (touchView != null) {
            removeTouchView();
        }
        if (dragLayout != null) {
            removePlayerView();
        }
        if (blackView != null) {
            removeBlackView();
        }
    }

    private void addPlayerView() {
        dragLayout = (VideoSwDragLayout) LayoutInflater.from(this).inflate(R.layout.ago, null);
        videoView = (VideoView) dragLayout.findViewById(R.id.video_view);
        mediaController = (SwMediaController)dragLayout.findViewById(R.id.control_panel);
        seekTimeView =  (TextView) dragLayout.findViewById(R.id.video_fast_seek_time);
        progressLayout = dragLayout.findViewById(R.id.progress_layout);
        speedView = (TextView)dragLayout.findViewById(R.id.speed_view);
        progressView = (TextView) dragLayout.findViewById(R.id.progress_view);
        srtView = (SrtTextView) dragLayout.findViewById(R.id.video_srt);
        mobileNetworkTip = (TextView) dragLayout.findViewById(R.id.video_mobile_network_tip);
        View closeBtn = dragLayout.findViewById(R.id.close_btn);
        View restoreBtn = dragLayout.findViewById(R.id.restore_btn);

        videoView.setOnPreparedListener(new VideoSwPlayService.PreparedHandler());
        videoView.setOnInfoListener(new VideoSwPlayService.InfoHandler());
        videoView.setOnBufferingUpdateListener(new VideoSwPlayService.BufferingHandler());
        videoView.setOnCompletionListener(new VideoSwPlayService.CompletionHandler());
        videoView.setOnErrorListener(new VideoSwPlayService.ErrorHandler());

        dragLayout.setCallback(new VideoSwPlayService.DragHandler());
        mediaController.setMediaPlayer(videoView);
        mediaController.setCallback(new VideoSwPlayService.ControllerHandler());

        srtView.setMediaPlayer(videoView);

        closeBtn.setOnClickListener(clickListener);
        restoreBtn.setOnClickListener(clickListener);
        dragLayout.setOnClickListener(clickListener);

        windowManager.addView(dragLayout, layoutParams);
        reserved();
    }

    private void removePlayerView() {
        windowManager.removeView(dragLayout);
        dragLayout = null;
    }

    private void addBlackView() {
        blackView = new View(this);
        blackView.setBackgroundColor(Color.BLACK);
        windowManager.addView(blackView, layoutParams);
    }

    private void removeBlackView() {
        windowManager.removeView(blackView);
        blackView = null;
    }

    private void addTouchView() {
        touchView = new View(this);
        touchView.setBackgroundColor(Color.TRANSPARENT);
        layoutListener = new LayoutListener();
        touchView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        // 临时改为1像素宽、全屏高添加，添加后恢复原尺寸
        int tmpW = layoutParams.width;
        int tmpH = layoutParams.height;
        layoutParams.width = 1;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        windowManager.addView(touchView, layoutParams);
        layoutParams.width = tmpW;
        layoutParams.height = tmpH;
    }

    private void removeTouchView() {
        // removeOnGlobalLayoutListener exists only from API 16. Older releases use the deprecated
        // spelling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            touchView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }else {
            touchView.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
        }

        windowManager.removeView(touchView);
        touchView = null;
    }

    private void updateWindowLayout() {
        if (dragLayout != null) {
            windowManager.updateViewLayout(dragLayout, layoutParams);
        }
        if (blackView != null) {
            windowManager.updateViewLayout(blackView, layoutParams);
        }
    }

    private void startPlayback() {   //开始播放
        mediaController.setTitle(videoInfo.getTitle());
        srtView.setSrts(videoInfo.getQualityUrls());
        Uri uri = Uri.parse(videoInfo.getUrl());
        videoView.setVideoURI(uri);
        videoView.start();
        Logger.d("VideoSwPlayService", "\u64ad\u653e\u5730\u5740\uff1a" + uri);
    }

    private void returnToActivity() {      // 从小窗返回全屏播放
        returnToFull = true;

        long position;
        // If playback is at or past the end, resume 5 s before the end. Example: with a 120000 ms
        // duration, the resume point is 115000 ms, which is stored as 115 s.
        if (videoView.getCurrentPosition() >= videoView.getDuration()) {
            position = videoView.getDuration() - 5000L;
        } else {
            position = videoView.getCurrentPosition();
        }
        videoInfo.getFile().setSeconds((int) (position / 1000L));
        // stopSmallWindow only posts an event. The full player is actually opened from onDestroy
        // once returnToFull has been set.
        stopSmallWindow();
    }

    /** 播放视频的方式 */

    private void openFullPlayer() {
        Intent i;
        // Playable items are handed over by URI in the intent's data along with their stored
        // position. Otherwise the VideoFile and any subtitles are passed through SessionCache.
        if (videoInfo.isPlayable()) {
            i = new Intent(VideoSwPlayService.this, VideoVitamioPlayActivity.class);
            i.setData(Uri.parse(videoInfo.getUrl()));
            i.putExtra("position_for_local_video", videoInfo.getPosition());
        } else {
            VideoFile vf = videoInfo.getFile();
            i = new Intent(VideoSwPlayService.this, VideoVitamioPlayActivity.class);
            SessionCache.getInstance().put("videoFile", vf);
            i.putExtra("srtIndex", videoInfo.getResolution());
            if (videoInfo.getSubtitles() != null) {
                SessionCache.getInstance().put("media_request_param", videoInfo.getSubtitles());
            }
        }
        // NEW_TASK is needed because the activity is started from a Service context.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }

    private int getSmallWindowSize() {
        return Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);  // 小窗默认大小取屏幕宽高的较小值
    }

    private void adjustPosition() {
        ensureStatusBarHeight();

        // 小窗不能超出屏幕
        int maxX = displayMetrics.widthPixels - layoutParams.width;
        int maxY = displayMetrics.heightPixels - layoutParams.height - (fullScreen ? 0 : statusBarHeight); // 全屏时不扣除状态栏高度
        // The clamped position is saved on every call, including each drag step and each layout
        // pass.
        layoutParams.x = Math.min(maxX, Math.max(0, layoutParams.x));
        layoutParams.y = Math.min(maxY, Math.max(0, layoutParams.y));

        savePosition();
    }

    private void savePosition() {
        SettingManager.getInstance().getFileSettings().setSmallWindowX(layoutParams.x);
        SettingManager.getInstance().getFileSettings().setSmallWindowY(layoutParams.y);
    }

    private void restorePosition() {
        layoutParams.x = SettingManager.getInstance().getFileSettings().getSmallWindowX();
        layoutParams.y = SettingManager.getInstance().getFileSettings().getSmallWindowY();
        adjustPosition(); // 屏幕尺寸可能发生变化，需要重新校准
    }

    /** 获取状态栏高度 */

    private void ensureStatusBarHeight() {
        // The status bar height is looked up once and cached. A value of -1 means not yet read. A
        // failed lookup stores 0, so it is never retried.
        if (statusBarHeight < 0) {
            statusBarHeight = getStatusBarHeight(this);
        }
    }

    /** 缓冲开始时显示进度，缓冲结束时隐藏 */

    private void showLoading() {
        if (progressLayout != null) {
            progressLayout.setVisibility(View.VISIBLE);
            if (speedView != null) {
                speedView.setText("0kb/s  ");
            }

            if (progressView != null) {
                progressView.setText("0%");
            }
        }
    }

    private void hideLoading() {
        if (progressLayout != null) {
            progressLayout.setVisibility(View.GONE);
        }
    }

    /** 点击小窗时的操作 */

    private View.OnClickListener clickListener = (view) -> {
        int id = view.getId();
        switch (id) {
            case R.id.close_btn:
                stopSmallWindow();
                break;
            case R.id.restore_btn:
                returnToActivity();
                break;
        }
    };

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        try {
            // This reads the internal status_bar_height dimension id by reflection. Any failure is
            // caught and the result stays 0, which lets the window reach the very top edge.
            Class<?> dimenClass = Class.forName("com.android.internal.R$dimen");
            Object instance = dimenClass.newInstance();
            Field field = dimenClass.getField("status_bar_height");
            int resId = Integer.parseInt(field.get(instance).toString());
            result = context.getResources().getDimensionPixelSize(resId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.d("VideoSwPlayService", "\u72b6\u6001\u680f\u9ad8\u5ea6\uff1a" + result);
        return result;
    }

    /** 开始/关闭小窗播放 */

    public static void launch(Context context, SwVideoInfo info) {
        Intent intent = new Intent(context, VideoSwPlayService.class);
        SessionCache.getInstance().put("sw_video_info", info);
        intent.putExtra("sw_action", 1);
        DisplayUtil.startService(context, intent);
    }

    public static void stopSmallWindow() {
        postStopEvent(true);
    }

    public static void postStopEvent(boolean keepPlayer) {
        Logger.d("VideoSwPlayService", "VideoSwPlayService stop~");
        VideoSwPlayService.StopEvent event = new VideoSwPlayService.StopEvent();
        event.keepPlayer = keepPlayer;
        EventBus.getDefault().post(event);
    }

    private void reserved() {

    }

    /** 回调 */

    //小窗上按钮的回调
    private class ControllerHandler implements SwMediaController.SwMediaCallback {

        @Override
        public void onSeekProgress(long currentPosition, long duration) {
            if (seekTimeView.getVisibility() != View.VISIBLE) {
                seekTimeView.setVisibility(View.VISIBLE);
            }
            seekTimeView.setText(DisplayUtil.formatTime((int) currentPosition) + "/" + DisplayUtil.formatTime((int) duration));
        }

        @Override
        public void onSeekFinished() {
            if (seekTimeView.getVisibility() == View.VISIBLE) {
                seekTimeView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onControlsToggled() {
            if (mobileTipShown) {
                mobileNetworkTip.setVisibility(View.GONE);
                mobileTipShown = false;
                mediaController.setFastScrollEnable(true);
            }
        }
    }

    //准备播放的回调
    private class PreparedHandler implements IMediaPlayer.OnPreparedListener {

        @Override
        public void onPrepared(IMediaPlayer mediaPlayer) {
            srtView.startUpdates();
            videoView.setVideoLayout(0);

            // A seek happens only for positions over 5 s and a known duration. The position is
            // truncated to whole seconds, so 65432 ms seeks to 65000 ms.
            if (videoInfo.getPosition() > 5000L && mediaPlayer.getDuration() > 0L) {
                int seconds = (int) (videoInfo.getPosition() / 1000L);
                videoView.seekTo((long) (seconds * 1000));
            }
        }
    }

    //播放完成的回调
    private class CompletionHandler implements IMediaPlayer.OnCompletionListener {

        @Override
        public void onCompletion(IMediaPlayer mediaPlayer) {
            Logger.d("VideoSwPlayService", "\u64ad\u653e\u5b8c\u6210.");
            stopSmallWindow();
        }
    }

    //拖动小窗的回调
    private class DragHandler implements VideoSwDragLayout.DragListener {

        @Override
        public void onDragStart(VideoSwDragLayout view, MotionEvent event) {
            mediaController.toggleVisibility();
        }

        @Override
        public void onDrag(VideoSwDragLayout view, float offsetX, float offsetY) {
            // Drag offsets are truncated to int, so offsets under one pixel are lost on each move
            // event.
            layoutParams.x += (int) offsetX;
            layoutParams.y += (int) offsetY;

            adjustPosition();
            updateWindowLayout();
        }
    }

    //播放出错的回调
    private class ErrorHandler implements IMediaPlayer.OnErrorListener {

        @Override
        public boolean onError(IMediaPlayer mediaPlayer, int what, int extra) {
            Logger.d("VideoSwPlayService", "Error \u4fe1\u606f, what=" + what + " , extra=" + extra);
            VideoFile vf = videoInfo.getFile();
            // Type 4 files, restricted networks and an absent connection each show a message and
            // close the window. Any other error only shows what and extra, and playback stays
            // open.
            if (vf != null && vf.getType() == 4) {
                ToastUtils.showResString(YYWCloudOfficeApplication.getInstance(), R.string.dc_);
                stopSmallWindow();
                return true;
            }
            if (NetworkChecker.isNetworkRestricted(VideoSwPlayService.this)) {
                ToastUtils.showResString(YYWCloudOfficeApplication.getInstance(), R.string.dci);
                stopSmallWindow();
                return true;
            }
            if (!NetworkUtils.isNetworkAvailable(VideoSwPlayService.this)) {
                ToastUtils.showResString(YYWCloudOfficeApplication.getInstance(), R.string.bt_);
                stopSmallWindow();
                return true;
            }
            ToastUtils.showString(YYWCloudOfficeApplication.getInstance(), YYWCloudOfficeApplication.getInstance().getString(R.string.dcr, String.valueOf(what), String.valueOf(extra)));
            // Returning true marks the error as handled, so the player should not also raise a
            // completion callback.
            return true;
        }
    }

    //播放时加载过程中的提示状态（listener）
    private class BufferingHandler implements IMediaPlayer.OnBufferingUpdateListener {
        @Override
        public void onBufferingUpdate(IMediaPlayer mp, int percent) {
            // Percent updates are ignored while the loading panel is hidden. showLoading resets
            // the panel to 0% and 0kb/s each time it appears.
            if (progressLayout != null && progressLayout.getVisibility() == View.VISIBLE) {
                if (progressView != null) {
                    progressView.setText(percent + "%");
                }
            }
        }
    }

    //播放时加载的回调（listener）
    private class InfoHandler implements IMediaPlayer.OnInfoListener {
        @Override
        public boolean onInfo(IMediaPlayer mp, int what, int extra) {
            switch (what) {
                case 701:
                    //开始缓存
                    if (videoView.isPlaying()) {
                        videoView.pause();
                    }
                    srtView.stopUpdates();
                    showLoading();
                    break;
                case 702:
                    //终止缓存
                    if (!videoView.isPlaying() && !pausedByScreenOff && !mobileTipShown) {
                        videoView.start();
                    }
                    srtView.startUpdates();
                    hideLoading();
                    break;
                // Code 901 carries the network speed in extra. The speed is shown only while the
                // loading panel is visible.
                case 901:
                    // 网速变化
                    if (progressLayout != null && progressLayout.getVisibility() == View.VISIBLE) {
                        if (speedView != null) {
                            speedView.setText(extra + "kb/s  ");
                        }
                    }
                    break;
                default:
                    break;
            }
            return true;
        }
    }

    //判断是否全屏的布局监听
    private class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        @Override
        public void onGlobalLayout() {
            // 仅用于判断是否全屏，高度等于屏幕高度就认为是全屏了
            int viewHeight = touchView.getHeight();
            int screenHeight = displayMetrics.heightPixels;
            // Fullscreen means the probe's height equals the display height exactly. Any
            // difference, such as a visible status bar, counts as windowed, and then
            // adjustPosition subtracts the status bar height from the allowed y range.
            fullScreen = (viewHeight == screenHeight);
            adjustPosition();
            updateWindowLayout();
        }
    }

    private class ConnectionHandler implements com.melverel.cloudoffice.UI.File.video.monitor.ScreenMonitor.ScreenStateListener {

        @Override
        public void onScreenOff() {
            if (videoView.isPlaying()) {
                videoView.pause();
            }
            // The flag is set even if the video was already paused. Playback restarts only on
            // unlock, and only if the controller is not in its own paused state.
            pausedByScreenOff = true;
        }

        @Override
        public void onScreenOn() {
        }

        @Override
        public void onScreenUnlocked() {
            if (pausedByScreenOff) {
                if (!mediaController.isPaused()) {
                    videoView.start();
                }
                pausedByScreenOff = false;
            }
        }

        @Override
        public void onUserPresent() {
        }
    }

    private class PhoneStateHandler implements com.melverel.cloudoffice.UI.File.video.monitor.PhoneStateMonitor.PhoneCallListener {

        @Override
        public void onCallIdle() {
        }

        @Override
        public void onCallOffhook() {
        }

        @Override
        public void onCallRinging() {
            if (videoView.isPlaying()) {
                videoView.pause();
            }
        }
    }

    private class ConnectivityReceiver extends BroadcastReceiver {
        private boolean registered = false;

        /**
         * The registered flag makes register and unregister idempotent. unregisterReceiver throws
         * if the receiver was never registered.
         */
        public void register() {
            if (!registered) {
                IntentFilter filter = new IntentFilter();
                filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                registerReceiver(this, filter);
                registered = true;
            }
        }

        public void unregister() {
            if (registered) {
                unregisterReceiver(this);
                registered = false;
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Exceptions are caught because this receiver is registered in onCreate, before
            // videoInfo and the views exist, so an early broadcast would otherwise throw a
            // NullPointerException.
            try {
                Logger.d("VideoSwPlayService", "\u7f51\u7edc\u8fde\u63a5\u53d1\u751f\u53d8\u5316");
                String action = intent.getAction();
                if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                    if (NetworkChecker.isConnected(context)) {
                        // On a mobile network, streamed non-local videos are paused and seeking is
                        // disabled until the tip is dismissed through onControlsToggled or Wi-Fi
                        // comes back.
                        if (!NetworkChecker.isWifi(context)) {
                            Logger.d("VideoSwPlayService", "\u79fb\u52a8\u7f51\u7edc");
                            if (!videoInfo.isPlayable() && !videoInfo.isFromLocal()) {
                                mobileTipShown = true;
                                mobileNetworkTip.setVisibility(View.VISIBLE);
                                videoView.pause();
                                mediaController.pause();
                                mediaController.setFastScrollEnable(false);
                            }
                        } else {
                            mobileNetworkTip.setVisibility(View.GONE);
                            mobileTipShown = false;
                            mediaController.setFastScrollEnable(true);
                        }
                    } else {
                        // Losing the connection closes the window only when isPlayable is false.
                        if (!videoInfo.isPlayable()) {
                            Logger.d("VideoSwPlayService", "\u7f51\u7edc\u65ad\u5f00\u8fde\u63a5");
                            ToastUtils.showResString(YYWCloudOfficeApplication.getInstance(), R.string.bt_);
                            stopSmallWindow();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
