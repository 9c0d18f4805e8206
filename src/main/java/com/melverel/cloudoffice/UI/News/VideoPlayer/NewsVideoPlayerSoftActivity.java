package com.melverel.cloudoffice.UI.News.VideoPlayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.Download.New.View.ChoiceDialog;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ScreenBrightness;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Full-screen landscape player for one news video. Taps toggle the controls, double taps play or
 * pause, horizontal drags seek, and vertical drags set volume on the right half or brightness on
 * the left half.
 */
public class NewsVideoPlayerSoftActivity extends BaseActivity implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener, View.OnClickListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener
{
    public ImageView backButton;
    public View loadingView;
    public SeekBar progressBar;
    public View scrollTimeLayout;
    public TextView scrollTimeText;
    public TextView scrollTimeTip;
    public TextView scrollTotalTimeText;
    public ImageView scrollTimeBackground;
    public View scrollVolumeLayout;
    public TextView scrollVolumeText;
    public ImageView scrollVolumeBackground;
    private VideoView videoView;
    private View videoContainer;
    private String videoUrl;
    private String videoTitle;
    private Uri videoUri;
    ViewGroup bottomLayout;
    ViewGroup topLayout;
    private SeekBar bottomProgressBar;
    private boolean seeking;
    private boolean controlsVisible;
    private GestureDetector gestureDetector;
    private int maxVolume;
    private AudioManager audioManager;
    TextView currentTimeView;
    TextView totalTimeView;
    TextView retryButton;
    protected int playState = 1;
    final Handler handler;
    int lastPosition;
    private final GestureListener gestureListener;
    private TextView batteryText;
    public float batteryLevel;
    private TextView nowTimeText;
    private TextView titleText;
    protected SimpleDateFormat timeFormat;
    private long savedPosition;
    private long durationSeconds;
    private long seekTarget;
    private float touchStartX;
    private float touchStartY;
    private float currentSeconds;
    private float totalSeconds;
    private float startVolume;
    private float pendingVolume;
    private float brightness;
    private float screenWidth;
    private float seekScale;
    private int scrollDirection;
    private int hideDelayMs;
    ImageButton playPauseButton;
    private MediaPlayer mediaPlayer;
    private int retryCount;
    private int lastPlayPosition;
    protected ConnectionReceiver connectionReceiver;
    Runnable progressUpdater;
    Runnable hideControlsTask;
    
    /**
     * Sentinels set here: pendingVolume -1 means no volume drag is pending, hideDelayMs is how
     * long the controls stay up (3000 ms), and playState 1 marks playing while 2 marks paused.
     */
    public NewsVideoPlayerSoftActivity() {
        MethodBeat.i(71597);
        this.maxVolume = 0;
        this.playState = 1;
        this.handler = new Handler();
        this.gestureListener = new GestureListener();
        this.batteryLevel = 0.0f;
        this.timeFormat = new SimpleDateFormat("HH:mm");
        this.savedPosition = 0L;
        this.durationSeconds = 0L;
        this.seekTarget = 0L;
        this.touchStartX = 0.0f;
        this.touchStartY = 0.0f;
        this.startVolume = 0.0f;
        // Below zero means no drag volume is waiting; saveVolume only takes values at or above 0.
        this.pendingVolume = -1.0f;
        this.brightness = 0.0f;
        this.screenWidth = 0.0f;
        this.scrollDirection = 0;
        this.hideDelayMs = 3000;
        this.retryCount = 5;
        this.lastPlayPosition = 0;
        MethodBeat.o(71597);
    }
    
    @Override
    protected void onCreate(final Bundle bundle) {
        MethodBeat.i(71598);
        this.forcePortrait = false;
        // FLAG_FULLSCREEN is added before super.onCreate so the first layout already has no
        // status bar.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(bundle);
        final View decorView = this.getWindow().getDecorView();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        else {
            final int rotation = this.getWindowManager().getDefaultDisplay().getRotation();
            // Rotation 0 or 1 requests sensor landscape. Any other rotation requests reverse
            // landscape, so the video opens the way the device is already held.
            if (rotation != 0 && rotation != 1) {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
            }
            else {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }
        }
        // From API 20 on, the immersive-sticky flag is added so the bar stays hidden after a swipe.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        this.setStatusBarEnabled(false);
        // The caller must pass a bundle under "intent_data" with a non-empty "video_url". Without
        // one the screen shows a toast and finishes.
        final Bundle bundleExtra = this.getIntent().getBundleExtra("intent_data");
        if (bundleExtra != null) {
            this.videoUrl = bundleExtra.getString("video_url");
            if (!TextUtils.isEmpty(this.videoUrl)) {
                this.videoUri = Uri.parse(this.videoUrl);
                this.videoTitle = bundleExtra.getString("video_title");
            }
            else {
                ToastUtils.show(this, "\u53c2\u6570\u9519\u8bef\uff0c\u8bf7\u91cd\u8bd5");
                this.finish();
            }
        }
        else {
            ToastUtils.show(this, "\u53c2\u6570\u9519\u8bef\uff0c\u8bf7\u91cd\u8bd5");
            this.finish();
        }
        this.initViews();
        MethodBeat.o(71598);
    }
    
    /**
     * Binds the views and listeners, starts playback, reads the starting brightness and volume
     * limits, and starts the progress loop.
     */
    private void initViews() {
        MethodBeat.i(71599);
        this.videoContainer = this.findViewById(R.id.video_view_container);
        this.videoView = (VideoView)this.findViewById(R.id.video_view);
        this.topLayout = (ViewGroup)this.findViewById(R.id.layout_top);
        this.bottomLayout = (ViewGroup)this.findViewById(R.id.layout_bottom);
        this.retryButton = (TextView)this.findViewById(R.id.play_err_retry);
        this.playPauseButton = (ImageButton)this.bottomLayout.findViewById(R.id.play_pause);
        this.progressBar = (SeekBar)this.bottomLayout.findViewById(R.id.progress);
        this.scrollTimeLayout = this.findViewById(R.id.scroll_time_layout);
        this.scrollTimeText = (TextView)this.scrollTimeLayout.findViewById(R.id.scroll_time_text);
        this.scrollTimeTip = (TextView)this.scrollTimeLayout.findViewById(R.id.scroll_time_tip);
        this.scrollTotalTimeText = (TextView)this.scrollTimeLayout.findViewById(R.id.scroll_totaltime_text);
        this.scrollTimeBackground = (ImageView)this.scrollTimeLayout.findViewById(R.id.scroll_time_background);
        this.scrollVolumeLayout = this.findViewById(R.id.scroll_volume_layout);
        this.scrollVolumeText = (TextView)this.scrollVolumeLayout.findViewById(R.id.scroll_volume_text);
        this.scrollVolumeBackground = (ImageView)this.scrollVolumeLayout.findViewById(R.id.scroll_volume_background);
        this.backButton = (ImageView)this.findViewById(R.id.back);
        this.batteryText = (TextView)this.findViewById(R.id.battery_energy);
        this.nowTimeText = (TextView)this.findViewById(R.id.now_time);
        this.titleText = (TextView)this.findViewById(R.id.title);
        this.currentTimeView = (TextView)this.bottomLayout.findViewById(R.id.current);
        this.totalTimeView = (TextView)this.bottomLayout.findViewById(R.id.total);
        this.loadingView = this.findViewById(R.id.loading);
        this.bottomProgressBar = (SeekBar)this.findViewById(R.id.bottom_progress_line);
        this.titleText.setText(this.videoTitle);
        this.videoView.setVideoURI(this.videoUri);
        this.videoView.setOnPreparedListener(this);
        this.videoView.setOnErrorListener(this);
        this.videoView.setOnCompletionListener(this);
        this.videoContainer.setOnTouchListener(this);
        this.progressBar.setOnTouchListener(this);
        this.playPauseButton.setOnClickListener(this);
        this.backButton.setOnClickListener(this);
        this.retryButton.setOnClickListener(this);
        this.progressBar.setOnSeekBarChangeListener(this);
        // The VideoView info listener is attached only above API 16. onPrepared attaches the same
        // listener to the MediaPlayer as well.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            this.videoView.setOnInfoListener(this);
        }
        this.videoView.start();
        this.audioManager = (AudioManager)this.getSystemService("audio");
        this.gestureDetector = new GestureDetector(this, this.gestureListener);
        final float current = ScreenBrightness.getWindowBrightness(this);
        // A window brightness below 1 is treated as unset, so the start falls back to 127.5, half
        // of the 0–255 range the drag code clamps to.
        if (current < 1.0f) {
            this.brightness = 127.5f;
        }
        else {
            this.brightness = current;
        }
        ScreenBrightness.setBrightness(this, this.brightness);
        // Stream 3 is STREAM_MUSIC, the stream the volume drag changes.
        this.maxVolume = this.audioManager.getStreamMaxVolume(3);
        this.screenWidth = this.getResources().getDisplayMetrics().widthPixels;
        // A drag across the full screen width seeks 180 seconds. With 1080 px that is about 0.167
        // s per pixel, so a 540 px drag moves 90 s.
        this.seekScale = 180.0f / this.screenWidth;
        // It registers itself in its constructor and is unregistered in onDestroy.
        this.connectionReceiver = new ConnectionReceiver(true);
        // Refreshes the progress every 500 ms and schedules hiding of the controls
        this.progressUpdater = (() -> {
            MethodBeat.i(71617);
            if (this.videoView != null) {
                final int currentPosition = this.videoView.getCurrentPosition();
                // On API 19 and below, a position that has not moved since the last tick while
                // isPlaying is true is treated as buffering. The loading view is shown and
                // gestures are ignored until the position moves again.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                    if (this.lastPosition == currentPosition && this.videoView.isPlaying()) {
                        this.loadingView.setVisibility(View.VISIBLE);
                        this.gestureListener.setIgnoreGestures(true);
                    }
                    else {
                        this.loadingView.setVisibility(View.GONE);
                        this.gestureListener.setIgnoreGestures(false);
                    }
                }
                // Zero is skipped so that the retry button can resume from the last real position
                // after an error resets the player.
                if (currentPosition != 0) {
                    this.lastPlayPosition = currentPosition;
                }
                this.lastPosition = currentPosition;
                this.controlsVisible = (this.topLayout.getVisibility() == View.VISIBLE && this.bottomLayout.getVisibility() == View.VISIBLE);
                // While the controls are up and no seek bar drag is in progress, each tick queues
                // another hide. A drag cancels every queued hide.
                if (this.controlsVisible && !this.seeking) {
                    this.handler.postDelayed(this.hideControlsTask, this.hideDelayMs);
                }
                else {
                    this.handler.removeCallbacks(this.hideControlsTask);
                }
                this.currentSeconds = currentPosition / 1000.0f;
                this.totalSeconds = this.videoView.getDuration() / 1000.0f;
                // Progress is per mille of the duration, for example 30 s of 120 s gives 250. A
                // zero duration before preparation makes the float division give NaN or infinity
                // rather than throw.
                final int progress = (int)(this.currentSeconds / this.totalSeconds * 1000.0f);
                this.progressBar.setProgress(progress);
                this.bottomProgressBar.setProgress(progress);
                this.currentTimeView.setText(DisplayUtil.formatTime(currentPosition));
                // The loop reschedules only while videoView is non-null. onDestroy removes it and
                // nulls the runnable to stop it.
                this.handler.postDelayed(this.progressUpdater, 500L);
            }
            MethodBeat.o(71617);
        });
        this.handler.post(this.progressUpdater);
        // Hides the controls only if the last tick saw them visible, so it never brings hidden
        // controls back.
        this.hideControlsTask = (() -> {
            MethodBeat.i(71616);
            if (this.controlsVisible) {
                this.toggleControls();
            }
            MethodBeat.o(71616);
        });
        MethodBeat.o(71599);
    }
    
    @Override
    protected void onResume() {
        MethodBeat.i(71600);
        super.onResume();
        // savedPosition is set in milliseconds by onPause and the pause button. Playback resumes
        // only when it is positive.
        if (this.videoView != null && this.savedPosition > 0L) {
            this.videoView.start();
            this.videoView.seekTo((int)this.savedPosition);
            this.playPauseButton.setImageDrawable(this.getResources().getDrawable(R.drawable.g7));
        }
        MethodBeat.o(71600);
    }
    
    @Override
    protected void onPause() {
        MethodBeat.i(71601);
        super.onPause();
        if (this.videoView != null) {
            // Remember where playback stopped so onResume can seek back to it.
            this.savedPosition = this.videoView.getCurrentPosition();
            this.videoView.pause();
            if (this.playPauseButton != null) {
                this.playPauseButton.setImageDrawable(this.getResources().getDrawable(R.drawable.g8));
            }
        }
        MethodBeat.o(71601);
    }
    
    @Override
    protected void onDestroy() {
        MethodBeat.i(71602);
        super.onDestroy();
        // Removing the callback stops the 500 ms loop from touching views after the screen is
        // gone.
        if (this.progressUpdater != null) {
            this.handler.removeCallbacks(this.progressUpdater);
            this.progressUpdater = null;
        }
        if (this.connectionReceiver != null) {
            this.connectionReceiver.unregister();
        }
        MethodBeat.o(71602);
    }
    
    @Override
    public int getLayoutResId() {
        return R.layout.alt;
    }
    
    @Override
    protected int getTitleResId() {
        return 0;
    }
    
    @Override
    public void onWindowFocusChanged(final boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
    
    @Override
    public void onCompletion(final MediaPlayer mediaPlayer) {
        MethodBeat.i(71603);
        this.finish();
        MethodBeat.o(71603);
    }
    
    @Override
    public boolean onError(final MediaPlayer mediaPlayer, final int what, final int extra) {
        MethodBeat.i(71604);
        this.videoView.suspend();
        ToastUtils.show(this, "\u51fa\u73b0\u672a\u77e5\u9519\u8bef\uff0c\u8bf7\u91cd\u8bd5");
        if (this.retryButton.getVisibility() == View.GONE) {
            this.retryButton.setVisibility(View.VISIBLE);
        }
        --this.retryCount;
        this.playPauseButton.setImageDrawable(this.getResources().getDrawable(R.drawable.g8));
        this.toggleControls();
        MethodBeat.o(71604);
        return true;
    }
    
    @Override
    public boolean onInfo(final MediaPlayer mediaPlayer, final int what, final int extra) {
        MethodBeat.i(71605);
        switch (what) {
            case 701: {
                this.loadingView.setVisibility(View.VISIBLE);
                this.gestureListener.setIgnoreGestures(true);
                break;
            }
            case 702: {
                this.loadingView.setVisibility(View.GONE);
                this.gestureListener.setIgnoreGestures(false);
                break;
            }
            default:
                break;
        }
        MethodBeat.o(71605);
        return false;
    }
    
    @Override
    public void onPrepared(final MediaPlayer mediaPlayer) {
        MethodBeat.i(71606);
        this.mediaPlayer = mediaPlayer;
        this.mediaPlayer.setOnInfoListener(this);
        if (this.totalTimeView != null) {
            this.totalTimeView.setText(DisplayUtil.formatTime(mediaPlayer.getDuration()));
        }
        mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(final MediaPlayer mediaPlayer, final int secondaryProgress) {
                MethodBeat.i(71623);
                NewsVideoPlayerSoftActivity.this.progressBar.setSecondaryProgress(secondaryProgress);
                NewsVideoPlayerSoftActivity.this.bottomProgressBar.setSecondaryProgress(secondaryProgress);
                MethodBeat.o(71623);
            }
        });
        this.loadingView.setVisibility(View.GONE);
        this.toggleControls();
        MethodBeat.o(71606);
    }
    
    @Override
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        MethodBeat.i(71607);
        switch (view.getId()) {
            case R.id.progress: {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        // On press, every ancestor is told not to intercept, so dragging the seek
                        // bar is not taken over by a scrolling parent. Release lifts it again.
                        for (ViewParent parent = this.videoContainer.getParent(); parent != null; parent = parent.getParent()) {
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        for (ViewParent parent2 = this.videoContainer.getParent(); parent2 != null; parent2 = parent2.getParent()) {
                            parent2.requestDisallowInterceptTouchEvent(false);
                        }
                        break;
                    }
                }
                break;
            }
            case R.id.video_view: {
                final boolean onTouchEvent = this.gestureDetector.onTouchEvent(motionEvent);
                MethodBeat.o(71607);
                return onTouchEvent;
            }
        }
        MethodBeat.o(71607);
        return false;
    }
    
    @Override
    public boolean onTouchEvent(final MotionEvent motionEvent) {
        MethodBeat.i(71608);
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE: {
                final boolean onTouchEvent = this.gestureDetector.onTouchEvent(motionEvent);
                MethodBeat.o(71608);
                return onTouchEvent;
            }
            case MotionEvent.ACTION_UP: {
                this.scrollDirection = 0;
                // Finishing a horizontal drag seeks to the chosen second
                if (this.scrollTimeLayout.getVisibility() != View.GONE) {
                    // seekTarget is in whole seconds and seekTo takes milliseconds.
                    final int position = (int)this.seekTarget * 1000;
                    this.videoView.seekTo(position);
                    this.scrollTimeLayout.setVisibility(View.GONE);
                }
                if (this.scrollVolumeLayout.getVisibility() != View.GONE) {
                    this.scrollVolumeLayout.setVisibility(View.GONE);
                }
                this.brightness = ScreenBrightness.getCurrentBrightness(this);
                break;
            }
        }
        final boolean onTouchEvent = this.gestureDetector.onTouchEvent(motionEvent);
        MethodBeat.o(71608);
        return onTouchEvent;
    }
    
    @Override
    public void onClick(final View view) {
        MethodBeat.i(71609);
        switch (view.getId()) {
            case R.id.back: {
                // stopPlayback and nulling the view also stop the progress loop, which checks
                // videoView for null.
                if (this.videoView != null) {
                    this.videoView.stopPlayback();
                    this.videoView = null;
                    this.finish();
                    break;
                }
                break;
            }
            case R.id.play_err_retry: {
                // Retry reloads the URI and then seeks to the last non-zero position recorded by
                // the progress loop.
                if (this.videoView != null) {
                    this.videoView.start();
                    this.videoView.setVideoURI(this.videoUri);
                    if (this.lastPlayPosition != 0) {
                        this.videoView.seekTo(this.lastPlayPosition);
                    }
                    this.playState = 1;
                    this.playPauseButton.setImageDrawable(this.getResources().getDrawable(R.drawable.g7));
                    this.retryButton.setVisibility(View.GONE);
                    if (this.loadingView.getVisibility() == View.GONE) {
                        this.loadingView.setVisibility(View.VISIBLE);
                        break;
                    }
                    break;
                }
                break;
            }
            case R.id.play_pause: {
                if (this.videoView == null) {
                    break;
                }
                if (this.videoView.isPlaying()) {
                    // The position is saved in milliseconds for onResume.
                    this.savedPosition = this.videoView.getCurrentPosition();
                    this.videoView.pause();
                    this.playState = 2;
                    this.playPauseButton.setImageDrawable(this.getResources().getDrawable(R.drawable.g8));
                    break;
                }
                this.videoView.start();
                this.playState = 1;
                this.playPauseButton.setImageDrawable(this.getResources().getDrawable(R.drawable.g7));
                break;
            }
        }
        MethodBeat.o(71609);
    }
    
    @Override
    public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
        MethodBeat.i(71610);
        if (!fromUser) {
            MethodBeat.o(71610);
            return;
        }
        // Progress is scaled against getMax, for example progress 250 of max 1000 on a 120000 ms
        // video gives 30000 ms.
        final int position = (int)(this.videoView.getDuration() * (progress / (float)seekBar.getMax()));
        final String time = DisplayUtil.formatDuration(position);
        seekBar.setProgress(progress);
        this.videoView.seekTo(position);
        this.currentTimeView.setText(time);
        MethodBeat.o(71610);
    }
    
    @Override
    public void onStartTrackingTouch(final SeekBar seekBar) {
        this.seeking = true;
    }
    
    @Override
    public void onStopTrackingTouch(final SeekBar seekBar) {
        MethodBeat.i(71611);
        final int position = (int)(this.videoView.getDuration() * (seekBar.getProgress() / (float)seekBar.getMax()));
        // Releasing at or within 1 ms of the end seeks to 0 rather than to the end. For a 120000
        // ms video, any position of 119999 ms or more restarts from the start.
        if (position + 1 > this.videoView.getDuration()) {
            this.videoView.seekTo(0);
        }
        else {
            this.videoView.seekTo(position);
        }
        final String time = DisplayUtil.formatDuration(position);
        this.currentTimeView.setText(time);
        this.seeking = false;
        MethodBeat.o(71611);
    }
    
    /**
     * Picks the base volume for a new drag. It takes the volume left by the last drag if one is
     * pending. Otherwise it reads the live stream volume when the base is 0 or below.
     */
    private void saveVolume() {
        MethodBeat.i(71612);
        if (this.pendingVolume >= 0.0f) {
            this.startVolume = this.pendingVolume;
            this.pendingVolume = -1.0f;
        }
        if (this.startVolume <= 0.0f) {
            this.startVolume = this.audioManager.getStreamVolume(3);
        }
        MethodBeat.o(71612);
    }
    
    /**
     * Flips the top and bottom bars between visible and gone. The thin bottom progress line is
     * shown only while the bars are hidden.
     */
    private void toggleControls() {
        MethodBeat.i(71613);
        final boolean topVisible = this.topLayout.getVisibility() == View.VISIBLE;
        final boolean bottomVisible = this.bottomLayout.getVisibility() == View.VISIBLE;
        if (this.bottomProgressBar.getVisibility() == View.VISIBLE) {
            this.setBottomProgressVisible(false);
            if (topVisible) {
                this.updateClockAndBattery();
            }
            this.topLayout.setVisibility(topVisible ? View.GONE : View.VISIBLE);
            this.bottomLayout.setVisibility(bottomVisible ? View.GONE : View.VISIBLE);
        }
        else {
            this.setBottomProgressVisible(true);
            if (topVisible) {
                this.updateClockAndBattery();
            }
            // The hide timer restarts, so the bars stay up a full hideDelayMs from this toggle.
            if (this.hideControlsTask != null) {
                this.handler.removeCallbacks(this.hideControlsTask);
                this.handler.postDelayed(this.hideControlsTask, this.hideDelayMs);
            }
            this.topLayout.setVisibility(topVisible ? View.GONE : View.VISIBLE);
            this.bottomLayout.setVisibility(bottomVisible ? View.GONE : View.VISIBLE);
        }
        MethodBeat.o(71613);
    }
    
    private void setBottomProgressVisible(final boolean visible) {
        MethodBeat.i(71614);
        if (this.bottomProgressBar != null) {
            this.bottomProgressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        MethodBeat.o(71614);
    }
    
    /**
     * Shows the clock as HH:mm and sets the battery bar width to 20 dp times the fraction charged,
     * for example 0.5 gives 10 dp in pixels.
     */
    private void updateClockAndBattery() {
        MethodBeat.i(71615);
        this.nowTimeText.setText(this.timeFormat.format(new Date(System.currentTimeMillis())));
        final int fullWidth = DisplayUtil.dp2px(this, 20.0f);
        final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)this.batteryText.getLayoutParams();
        layoutParams.width = (int)(fullWidth * this.batteryLevel);
        this.batteryText.setLayoutParams(layoutParams);
        MethodBeat.o(71615);
    }
    
    /**
     * Watches battery changes for the status bar and, when asked, connectivity changes, which may
     * pause or close playback.
     */
    protected class ConnectionReceiver extends BroadcastReceiver
    {
        public ConnectionReceiver(final boolean watchConnectivity) {
            MethodBeat.i(71630);
            final IntentFilter intentFilter = new IntentFilter();
            if (watchConnectivity) {
                intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            }
            intentFilter.addAction("android.intent.action.BATTERY_CHANGED");
            NewsVideoPlayerSoftActivity.this.registerReceiver(this, intentFilter);
            MethodBeat.o(71630);
        }
        
        public void unregister() {
            MethodBeat.i(71631);
            NewsVideoPlayerSoftActivity.this.unregisterReceiver(this);
            MethodBeat.o(71631);
        }
        
        @Override
        public void onReceive(final Context context, final Intent intent) {
            MethodBeat.i(71632);
            if ("android.intent.action.BATTERY_CHANGED".equals(intent.getAction())) {
                final int intExtra = intent.getIntExtra("level", -1);
                final int intExtra2 = intent.getIntExtra("scale", -1);
                // A missing level or scale leaves the previous fraction in place. For example,
                // level 45 of scale 100 gives 0.45.
                if (intExtra != -1 && intExtra2 != -1) {
                    NewsVideoPlayerSoftActivity.this.batteryLevel = intExtra / (float)intExtra2;
                }
                NewsVideoPlayerSoftActivity.this.updateClockAndBattery();
            }
            else {
                final NetworkInfo activeNetworkInfo = ((ConnectivityManager)context.getSystemService("connectivity")).getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                    // Not on Wi-Fi: pause and ask whether to continue
                    if (activeNetworkInfo.getType() != 1) {
                        NewsVideoPlayerSoftActivity.this.videoView.pause();
                        final ChoiceDialog choiceDialog = new ChoiceDialog(NewsVideoPlayerSoftActivity.this);
                        final ConnectionReceiver connectionReceiver = this;
                        choiceDialog.setup(ChoiceDialog.DialogType.video, (dialog, which) -> connectionReceiver.onNetworkRetry(dialog, which), (dialog, which) -> connectionReceiver.onNetworkCancel(dialog, which));
                        choiceDialog.show();
                    }
                }
                else {
                    // With no connected network, playback stops and the screen closes.
                    NewsVideoPlayerSoftActivity.this.videoView.pause();
                    NewsVideoPlayerSoftActivity.this.finish();
                    ToastUtils.show(NewsVideoPlayerSoftActivity.this, NewsVideoPlayerSoftActivity.this.getString(R.string.bt8));
                }
            }
            MethodBeat.o(71632);
        }
        
        private void onNetworkRetry(final DialogInterface dialogInterface, final int which) {
            MethodBeat.i(71634);
            // Continuing can still be refused by NetworkChecker, in which case the screen closes
            // instead of resuming.
            if (!NetworkChecker.isNetworkConnected(NewsVideoPlayerSoftActivity.this)) {
                ToastUtils.show(NewsVideoPlayerSoftActivity.this, NewsVideoPlayerSoftActivity.this.getString(R.string.dci));
                NewsVideoPlayerSoftActivity.this.finish();
                MethodBeat.o(71634);
                return;
            }
            NewsVideoPlayerSoftActivity.this.videoView.start();
            MethodBeat.o(71634);
        }
        
        private void onNetworkCancel(final DialogInterface dialogInterface, final int which) {
            MethodBeat.i(71633);
            NewsVideoPlayerSoftActivity.this.finish();
            MethodBeat.o(71633);
        }
    }
    
    /**
     * Turns raw touches into taps and drags. Drags are skipped while ignoreGestures is set, which
     * happens during buffering.
     */
    private class GestureListener extends GestureDetector.SimpleOnGestureListener
    {
        private boolean ignoreGestures;
        private int screenHeight;
        
        @Override
        public boolean onDown(final MotionEvent motionEvent) {
            MethodBeat.i(71642);
            if (!this.ignoreGestures) {
                // Everything here is captured at the start of a drag. savedPosition and
                // durationSeconds are in whole seconds in this path.
                this.screenHeight = NewsVideoPlayerSoftActivity.this.getResources().getDisplayMetrics().heightPixels;
                NewsVideoPlayerSoftActivity.this.durationSeconds = NewsVideoPlayerSoftActivity.this.videoView.getDuration() / 1000;
                NewsVideoPlayerSoftActivity.this.savedPosition = NewsVideoPlayerSoftActivity.this.videoView.getCurrentPosition() / 1000;
                NewsVideoPlayerSoftActivity.this.touchStartX = motionEvent.getX();
                NewsVideoPlayerSoftActivity.this.saveVolume();
                NewsVideoPlayerSoftActivity.this.touchStartY = motionEvent.getY();
                NewsVideoPlayerSoftActivity.this.brightness = ScreenBrightness.getCurrentBrightness(NewsVideoPlayerSoftActivity.this);
            }
            final boolean onDown = super.onDown(motionEvent);
            MethodBeat.o(71642);
            return onDown;
        }
        
        @Override
        public boolean onSingleTapUp(final MotionEvent motionEvent) {
            MethodBeat.i(71643);
            NewsVideoPlayerSoftActivity.this.toggleControls();
            final boolean onSingleTapUp = super.onSingleTapUp(motionEvent);
            MethodBeat.o(71643);
            return onSingleTapUp;
        }
        
        @Override
        public boolean onDoubleTap(final MotionEvent motionEvent) {
            MethodBeat.i(71644);
            NewsVideoPlayerSoftActivity.this.playPauseButton.performClick();
            final boolean onDoubleTap = super.onDoubleTap(motionEvent);
            MethodBeat.o(71644);
            return onDoubleTap;
        }
        
        @Override
        public boolean onScroll(final MotionEvent motionEvent, final MotionEvent motionEvent2, final float distanceX, final float distanceY) {
            MethodBeat.i(71645);
            if (!this.ignoreGestures) {
                // Horizontal drag seeks; vertical drag sets volume on the right half, brightness on the left half
                if (NewsVideoPlayerSoftActivity.this.scrollDirection == 0) {
                    // The first scroll event locks the direction for the rest of the drag: 1 is
                    // horizontal and 2 is vertical. It is cleared on up.
                    NewsVideoPlayerSoftActivity.this.scrollDirection = ((Math.abs(distanceX) > Math.abs(distanceY)) ? 1 : 2);
                }
                if (NewsVideoPlayerSoftActivity.this.scrollDirection == 1) {
                    if (NewsVideoPlayerSoftActivity.this.scrollTimeLayout.getVisibility() != View.VISIBLE) {
                        if (NewsVideoPlayerSoftActivity.this.controlsVisible) {
                            NewsVideoPlayerSoftActivity.this.toggleControls();
                        }
                        NewsVideoPlayerSoftActivity.this.scrollTimeLayout.setVisibility(View.VISIBLE);
                        NewsVideoPlayerSoftActivity.this.scrollTotalTimeText.setText(" - " + DisplayUtil.formatDuration(NewsVideoPlayerSoftActivity.this.durationSeconds * 1000L));
                    }
                    // The target is the start second plus the pixel offset times seekScale,
                    // clamped to the range 0 to durationSeconds.
                    NewsVideoPlayerSoftActivity.this.seekTarget = (long)((motionEvent2.getX() - NewsVideoPlayerSoftActivity.this.touchStartX) * NewsVideoPlayerSoftActivity.this.seekScale) + NewsVideoPlayerSoftActivity.this.savedPosition;
                    if (NewsVideoPlayerSoftActivity.this.seekTarget < 0L) {
                        NewsVideoPlayerSoftActivity.this.seekTarget = 0L;
                    }
                    if (NewsVideoPlayerSoftActivity.this.seekTarget > NewsVideoPlayerSoftActivity.this.durationSeconds) {
                        NewsVideoPlayerSoftActivity.this.seekTarget = NewsVideoPlayerSoftActivity.this.durationSeconds;
                    }
                    NewsVideoPlayerSoftActivity.this.scrollTimeTip.setVisibility(View.VISIBLE);
                    // The icon and tip show whether the target is behind or ahead of the start
                    // point.
                    if (NewsVideoPlayerSoftActivity.this.seekTarget < NewsVideoPlayerSoftActivity.this.savedPosition) {
                        NewsVideoPlayerSoftActivity.this.scrollTimeBackground.setImageResource(R.drawable.a6k);
                        NewsVideoPlayerSoftActivity.this.scrollTimeTip.setText(R.string.dc4);
                    }
                    else {
                        NewsVideoPlayerSoftActivity.this.scrollTimeBackground.setImageResource(R.drawable.a6m);
                        NewsVideoPlayerSoftActivity.this.scrollTimeTip.setText(R.string.dc5);
                    }
                    NewsVideoPlayerSoftActivity.this.scrollTimeText.setText(DisplayUtil.formatDuration(NewsVideoPlayerSoftActivity.this.seekTarget * 1000L));
                }
                else {
                    if (NewsVideoPlayerSoftActivity.this.scrollVolumeLayout.getVisibility() != View.VISIBLE) {
                        NewsVideoPlayerSoftActivity.this.scrollVolumeLayout.setVisibility(View.VISIBLE);
                    }
                    // The right half of the screen controls volume. A full-height upward drag adds
                    // half of maxVolume. For example, with max 15 and a 1920 px screen, 960 px up
                    // adds 3.75.
                    if (NewsVideoPlayerSoftActivity.this.touchStartX > NewsVideoPlayerSoftActivity.this.screenWidth / 2.0f) {
                        float deltaY = NewsVideoPlayerSoftActivity.this.touchStartY - motionEvent2.getY();
                        final int screenHeight = this.screenHeight;
                        float startVolume = deltaY / screenHeight * NewsVideoPlayerSoftActivity.this.maxVolume / 2.0f + NewsVideoPlayerSoftActivity.this.startVolume;
                        NewsVideoPlayerSoftActivity.this.scrollVolumeBackground.setImageResource(R.drawable.a6n);
                        if (startVolume < 0.0f || startVolume == 0.0f) {
                            startVolume = 0.0f;
                            NewsVideoPlayerSoftActivity.this.scrollVolumeBackground.setImageResource(R.drawable.a6l);
                        }
                        if (startVolume > NewsVideoPlayerSoftActivity.this.maxVolume) {
                            startVolume = NewsVideoPlayerSoftActivity.this.maxVolume;
                        }
                        // The stream takes whole steps, so the fraction is cut off. The unrounded
                        // value is kept in pendingVolume so the next drag continues from it.
                        NewsVideoPlayerSoftActivity.this.audioManager.setStreamVolume(3, (int)startVolume, 0);
                        NewsVideoPlayerSoftActivity.this.scrollVolumeText.setText((int)(startVolume / NewsVideoPlayerSoftActivity.this.maxVolume * 100.0f) + "%");
                        NewsVideoPlayerSoftActivity.this.pendingVolume = startVolume;
                    }
                    else {
                        float brightness = NewsVideoPlayerSoftActivity.this.brightness;
                        final float touchStartY = NewsVideoPlayerSoftActivity.this.touchStartY;
                        final float y = motionEvent2.getY();
                        // Brightness moves 0.4 per pixel of upward drag and is clamped to 1–255.
                        // For example, 100 px up adds 40.
                        brightness += (touchStartY - y) * 0.4f;
                        if (brightness > 255.0f) {
                            brightness = 255.0f;
                        }
                        else if (brightness < 1.0f) {
                            brightness = 1.0f;
                        }
                        ScreenBrightness.setBrightness(NewsVideoPlayerSoftActivity.this, brightness);
                        NewsVideoPlayerSoftActivity.this.scrollVolumeBackground.setImageResource(R.drawable.a6j);
                        NewsVideoPlayerSoftActivity.this.scrollVolumeText.setText((int)(brightness * 100.0f / 255.0f) + "%");
                    }
                }
            }
            final boolean onScroll = super.onScroll(motionEvent, motionEvent2, distanceX, distanceY);
            MethodBeat.o(71645);
            return onScroll;
        }
        
        /**
         * Set by the buffering checks so that drags do not run while the player cannot seek.
         */
        public void setIgnoreGestures(final boolean ignoreGestures) {
            this.ignoreGestures = ignoreGestures;
        }
    }
}
