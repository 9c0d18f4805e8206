package com.melverel.mediaplayer.widget;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.video.fragment.VideoMultipleDialog;
import com.melverel.player.util.PlayerLog;
import com.melverel.player.util.TimeFormat;

/**
 * Works in two modes. Inflated from XML (inflatedLayout true), the controller is its own root and
 * is shown or hidden through its visibility. Built in code, its layout becomes the content of a
 * PopupWindow placed just below anchorView.
 */
public class MediaController extends FrameLayout {

    private MediaPlayerControl mediaPlayer;
    private Context context;
    private PopupWindow popupWindow;
    private int animationStyle;
    private View anchorView; // 用来定位popupwindow位置的
    private View rootView; // mediacontroller的根view
    private SeekBar seekBar;
    private TextView totalTimeText;
    private TextView currentTimeText;
    private TextView fileNameView;
    private InfoTextView infoView;
    private String fileName;
    private long duration;
    private boolean showing;
    private boolean seeking;
    private AudioManager audioManager;
    private OnShownListener onShownListener;
    private OnHiddenListener onHiddenListener;
    private ProgressTextListener onProgressListener;
    private OnPlayingListener onPlayingListener;
    private boolean instantSeeking = false;
    private boolean inflatedLayout = false;
    private boolean enableShow = true;
    private View videoPushWrapper;// 推送按钮容器
    private int pushVisibility = View.GONE;

    private View smallWindowPlayWrapper;// 小窗口播放按钮
    private int smallWindowVisibility = View.GONE;
    private View.OnClickListener userClickListener;
    private View speedWrapper;  //  倍数容器
    private TextView speedText; //  倍数文本
    public ImageButton playPauseButton;
    public boolean showPlayButton = true;  //是否显示播放按钮，默认显示
    private boolean progressLocked = false;
    private VideoMultipleDialog multipleDialog;  //倍数弹窗
    float playbackSpeed = 1.0F; // 播放速度
    private View speedLayout;
    private ImageView closeSpeedButton;
    private ImageView addSpeedButton;
    private ImageView reduceSpeedButton;
    private TextView tvSpeed; //倍数文本
    private ImageView orientationButton;//横竖按钮

    private boolean portraitShow;//是否竖屏显示

    private OnSwitchOrientationListener mediaPlayerClickListener;

    private OnSpeedClickListener speedClickListener;

    public MediaController(Context context) {
        super(context);
        // inflatedLayout is still false here and initAudio always returns true, so this
        // constructor always creates the popup window.
        if (!inflatedLayout && initAudio(context)) {
            initPopupWindow();
        }
    }

    public MediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Setting rootView to this lets onFinishInflate bind the child views. In code-built mode
        // rootView stays null until setAnchorView.
        rootView = this;
        inflatedLayout = true;
        initAudio(context);
    }


    public void seekAndRefresh(long duration) {
        if (mediaPlayer == null) {
            return;
        }

        mediaPlayer.seekTo(duration);
        handler.removeMessages(MSG_UPDATE_PROGRESS);
        handler.sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, 500);
    }


    public void setTvPushViewVisibility(int visibility) {
        this.pushVisibility = visibility;
        if (videoPushWrapper != null) {
            videoPushWrapper.setVisibility(View.GONE);
        }
    }


    public void setOnMyClickListener(OnClickListener listener) {
        this.userClickListener = listener;
    }

    private boolean initAudio(Context context) {
        this.context = context;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return true;
    }

    @Override
    public void onFinishInflate() {
        if (rootView != null) {
            initViews(rootView);
        }
    }

    private void initPopupWindow() {
        popupWindow = new PopupWindow(context);
        popupWindow.setFocusable(false);
        popupWindow.setBackgroundDrawable(null);
        popupWindow.setOutsideTouchable(true);
        animationStyle = android.R.style.Animation;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void configureWindowFlags() {
        // The window type is set through reflection. Any failure is only logged, and the popup
        // then shows with its default window type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            try {
                anchorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
                PopupWindow.class.getMethod("setWindowLayoutType", int.class).invoke(popupWindow,
                        WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG);
            } catch (Exception e) {
                PlayerLog.error("setWindowLayoutType", e);
            }
        }
    }

    public void setAnchorView(View view) {
        anchorView = view;

        if (!inflatedLayout) {
            removeAllViews();
            rootView = inflateLayout();
            popupWindow.setContentView(rootView);
            popupWindow.setWidth(LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(LayoutParams.WRAP_CONTENT);
        }

        // The layout must contain the push, small-window, speed and orientation views, because
        // they are dereferenced without a null check. Only the play button, seek bar and text
        // views may be absent.
        initViews(rootView);
    }

    protected View inflateLayout() {
        LayoutInflater inflate = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        int layoutResId = getResources().getIdentifier("mediacontroller_v", "layout", context.getPackageName());
        return inflate.inflate(layoutResId, this);
    }

    private void initViews(View view) {
        videoPushWrapper = view.findViewById(getResources().getIdentifier("video_push_wrapper", "id", context.getPackageName()));
        videoPushWrapper.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userClickListener != null) {
                    userClickListener.onClick(v);
                }
            }
        });

        /**小窗口播放按钮*/
        smallWindowPlayWrapper = view.findViewById(
                getResources().getIdentifier("video_small_window_play_btn_wrapper", "id", context.getPackageName()));
        smallWindowPlayWrapper.setVisibility(smallWindowVisibility);
        smallWindowPlayWrapper.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userClickListener != null) {
                    userClickListener.onClick(v);
                }
            }
        });
        //播放按钮
        playPauseButton = (ImageButton) view.findViewById(getResources()
                .getIdentifier("media_controller_play_pause", "id", context.getPackageName()));
        if (playPauseButton != null) {
            playPauseButton.requestFocus();
            playPauseButton.setOnClickListener(playPauseListener);
            if (!showPlayButton) {
                playPauseButton.setVisibility(View.GONE);
            }
        }
        //播放进度条
        seekBar = (SeekBar) view.findViewById(getResources()
                .getIdentifier("media_controller_seek_bar", "id", context.getPackageName()));
        if (seekBar != null) {
            if (seekBar instanceof SeekBar) {
                seekBar.setOnSeekBarChangeListener(seekListener);
            }

            // Progress is kept in per-mille of the duration. updateProgress, setCompleted and the
            // seek listener all assume this 0..1000 range.
            seekBar.setMax(1000);
        }

        totalTimeText = (TextView) view.findViewById(getResources()
                .getIdentifier("media_controller_time_total", "id", context.getPackageName()));
        currentTimeText = (TextView) view.findViewById(getResources()
                .getIdentifier("media_controller_time_current", "id", context.getPackageName()));
        fileNameView = (TextView) view.findViewById(getResources()
                .getIdentifier("media_controller_file_name", "id", context.getPackageName()));

        if (fileNameView != null) {
            fileNameView.setText(fileName);
        }

        /**倍数控制器*/
        speedWrapper = view
                .findViewById(getResources().getIdentifier("video_speed_wrapper", "id", context.getPackageName()));
        speedText = (TextView) view.findViewById(getResources().getIdentifier("video_speed", "id", context.getPackageName()));
        tvSpeed = view.findViewById(getResources().getIdentifier("tv_speed", "id", context.getPackageName()));
        speedLayout = view.findViewById(getResources().getIdentifier("rl_speed", "id", context.getPackageName()));
        addSpeedButton = view.findViewById(getResources().getIdentifier("iv_add_speed", "id", context.getPackageName()));
        reduceSpeedButton = view.findViewById(getResources().getIdentifier("iv_reduce_speed", "id", context.getPackageName()));
        closeSpeedButton = view.findViewById(getResources().getIdentifier("iv_close_speed", "id", context.getPackageName()));

        orientationButton = view.findViewById(getResources().getIdentifier("iv_switch_orientation", "id", context.getPackageName()));

        // setSpeedText ends in showDefault, so binding the views also shows the controller for 3
        // seconds if the anchor is already attached.
        setSpeedText(playbackSpeed);//设置文本

        // Reports the current speed again so the player matches the label after the views are
        // rebound.
        if (speedClickListener != null) {
            speedClickListener.onSpeedClick(playbackSpeed);  //设置倍数
        }
        closeSpeedButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                speedLayout.setVisibility(GONE);
            }
        });

        // A new dialog is created on every initViews call. The previous one is not reused.
        multipleDialog = new VideoMultipleDialog(getContext());
        speedText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                multipleDialog.selectSpeed(playbackSpeed);//选择当前的
                multipleDialog.showPopup(speedText, portraitShow);
            }
        });
        multipleDialog.setSelectionCallback(this::onSpeedSelected);

        addSpeedButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps of 0.25 are exact in binary, so repeated presses land exactly on 2.0F and
                // 0.5F, which updateSpeedText compares with ==, >= and <=. For example 1.0 + 0.25
                // × 4 = 2.0 disables the add button.
                playbackSpeed += 0.25;
                updateSpeedText();
                if (speedClickListener != null) {
                    speedClickListener.onSpeedClick(playbackSpeed);
                }
            }
        });

        reduceSpeedButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                playbackSpeed -= 0.25;
                updateSpeedText();
                if (speedClickListener != null) {
                    speedClickListener.onSpeedClick(playbackSpeed);
                }
            }
        });

        orientationButton.setOnClickListener(this::onOrientationClick);
    }


    private void onSpeedSelected(VideoMultipleDialog.SpeedOption option) {
        playbackSpeed = option.getSpeed();
        updateSpeedText();
        if (speedClickListener != null) {
            speedClickListener.onSpeedClick(playbackSpeed);  //设置倍数
        }
    }

    private void onOrientationClick(View view) {
        if (mediaPlayerClickListener != null) {
            mediaPlayerClickListener.onSwitchOrientation();
        }
    }


    /**
     * Call only after the views are bound, because orientationButton is used without a null check.
     */
    public void setPortraitShow(boolean portraitShow) {
        this.portraitShow = portraitShow;
        if (portraitShow) {
            orientationButton.setImageResource(R.drawable.adt);
        } else {
            orientationButton.setImageResource(R.drawable.ads);
        }

    }

    public void setMediaPlayerClickListener(OnSwitchOrientationListener clickListener) {
        this.mediaPlayerClickListener = clickListener;
    }

    /**
     * 设置倍数变化监听
     */
    public void setOnSpeedClick(OnSpeedClickListener listener) {
        this.speedClickListener = listener;
    }

    public void setSpeedText(float speed) {
        this.playbackSpeed = speed;
        updateSpeedText();//刷新倍数UI
    }


    private void updateSpeedText() {
        // Only 1.0 and 2.0 drop the fraction, showing "1" and "2". Other speeds use float text,
        // such as "1.25" or "0.5".
        if (playbackSpeed == 1.0F || playbackSpeed == 2.0F) {
            String speedValue = ((int) playbackSpeed) + getContext().getString(R.string.dda);
            speedText.setText(speedValue); //更新倍速文本
            tvSpeed.setText(speedValue);
        } else {
            String speedValue = playbackSpeed + getContext().getString(R.string.dda);
            speedText.setText(speedValue);
            tvSpeed.setText(speedValue);
        }

        // Button presses are bounded to 0.5..2.0 by disabling add at 2.0 and above and reduce at
        // 0.5 and below. Values passed to setSpeedText or chosen in the dialog are not clamped.
        if (playbackSpeed >= 2.0F) {
            addSpeedButton.setEnabled(false);
            addSpeedButton.setImageResource(R.mipmap.zu);
        } else {
            addSpeedButton.setEnabled(true);
            addSpeedButton.setImageResource(R.mipmap.zt);
        }
        if (playbackSpeed <= 0.5F) {
            reduceSpeedButton.setEnabled(false);
            reduceSpeedButton.setImageResource(R.mipmap.zx);
        } else {
            reduceSpeedButton.setImageResource(R.mipmap.zw);
            reduceSpeedButton.setEnabled(true);
        }
        // Every speed change, including the initial one, re-arms the 3-second auto-hide.
        showDefault();  //显示控制栏
    }

    public void setMediaPlayer(MediaPlayerControl player) {
        mediaPlayer = player;
        // updatePlayPause skips work until the views are bound and a player is set. Key events
        // and clicks call the player directly, so a player must be set first.
        updatePlayPause();
    }

    public void setInstantSeeking(boolean seekWhenDragging) {
        instantSeeking = seekWhenDragging;
    }

    /**
     * Show the controller on screen. It will go away automatically after 3
     * seconds of inactivity.
     */
    public void showDefault() {
        show(3000);
    }

    public void setFileName(String name) {
        fileName = name;

        if (fileNameView != null) {
            fileNameView.setText(fileName);
        }
    }

    public void setInfoView(InfoTextView v) {
        infoView = v;
    }

    /**
     * Set the animation style of the popup window.
     *
     * @param animationStyle Animation style to use when the MediaController appears and
     *                       disappears.
     */
    public void setAnimationStyle(int animationStyle) {
        this.animationStyle = animationStyle;
    }

    /**
     * Show the controller on screen. It will go away automatically after
     * timeout milliseconds; a timeout of 0 keeps it shown.
     *
     * @param timeout time in milliseconds before hiding
     */
    public void show(int timeout) {
        // With showing disabled, nothing runs: no progress refresh and no hide timer.
        if (!enableShow) {
            return;
        }
        /*锚点视图未附加到窗口前不显示*/
        if (!showing && anchorView != null && anchorView.getWindowToken() != null) {
            if (playPauseButton != null) {
                playPauseButton.requestFocus();
            }

            if (inflatedLayout) {
                setVisibility(View.VISIBLE);
            } else {
                // Places the popup at the anchor's bottom-left corner in screen coordinates,
                // directly under the anchor.
                int[] location = new int[2];
                anchorView.getLocationOnScreen(location);

                Rect anchorRect = new Rect(location[0], location[1], location[0] + anchorView.getWidth(),
                        location[1] + anchorView.getHeight());

                popupWindow.setAnimationStyle(animationStyle);
                configureWindowFlags();
                popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, anchorRect.left, anchorRect.bottom);
            }

            showing = true;

            if (onShownListener != null) {
                onShownListener.onShown();
            }
        }

        updatePlayPause();
        handler.sendEmptyMessage(MSG_UPDATE_PROGRESS);

        // A timeout of 0 keeps the controller shown, but a hide that is already queued is not
        // cancelled.
        if (timeout != 0) {
            handler.removeMessages(MSG_HIDE);
            handler.sendMessageDelayed(handler.obtainMessage(MSG_HIDE), timeout);
        }
    }

    public boolean isShowing() {
        return showing;
    }

    public void hide() {
        if (anchorView == null) {
            return;
        }

        // The progress loop is stopped before dismissing. If dismiss throws because the window is
        // already gone, the state is still cleared and the listener still runs.
        if (showing) {
            try {
                handler.removeMessages(MSG_UPDATE_PROGRESS);

                if (inflatedLayout) {
                    setVisibility(View.GONE);
                } else {
                    popupWindow.dismiss();
                }
            } catch (IllegalArgumentException ex) {
                PlayerLog.debug("MediaController already removed");
            }

            showing = false;

            if (onHiddenListener != null) {
                onHiddenListener.onHidden();
            }

            // The speed panel is closed together with the controller.
            if (speedLayout != null) {
                speedLayout.setVisibility(GONE);  //隐藏掉
            }
        }
    }

    public void setOnIsPlaying(OnPlayingListener l) {
        this.onPlayingListener = l;
    }

    public void setOnShownListener(OnShownListener l) {
        onShownListener = l;
    }

    public void setOnHiddenListener(OnHiddenListener l) {
        onHiddenListener = l;
    }

    public void setOnProgressListener(ProgressTextListener l) {
        onProgressListener = l;
    }

    private long updateProgress() {
        // Returns 0 while dragging or after completion, so the handler's next tick is a full 1000
        // ms away.
        if (mediaPlayer == null || seeking || progressLocked) {
            return 0;
        }

        long position = mediaPlayer.getCurrentPosition();

        long duration = mediaPlayer.getDuration();

        if (seekBar != null) {
            if (duration > 0) {
                // use long to avoid overflow
                long pos = 1000L * position / duration;
                seekBar.setProgress((int) pos);
            }

            int percent = mediaPlayer.getBufferPercentage();
            // Buffer percentage 0..100 is scaled to the bar's 0..1000, so 40% becomes 400.
            seekBar.setSecondaryProgress(percent * 10);
        }

        // This cached duration drives seeking and setCompleted. It stays 0 until the first update,
        // so a drag before then seeks to 0.
        this.duration = duration;

        if (totalTimeText != null) {
            totalTimeText.setText(TimeFormat.formatDuration(this.duration));
        }

        if (currentTimeText != null) {
            currentTimeText.setText(TimeFormat.formatDuration(position));
        }

        // When the displayed current time equals the displayed total, the progress listener
        // receives an empty string.
        if (currentTimeText != null && totalTimeText != null
                && currentTimeText.getText().toString().equals(totalTimeText.getText().toString())
                && onProgressListener != null) {
            onProgressListener.onProgressText("");
        }

        return position;
    }

    public void setCompleted() {
        // Freezes the bar at the end. Nothing in this class clears progressLocked, so later
        // updates are ignored.
        progressLocked = true;

        if (seekBar != null) {
            seekBar.setProgress(1000);
        }

        if (currentTimeText != null) {
            currentTimeText.setText(TimeFormat.formatDuration(duration));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are always consumed and re-arm the 3-second hide.
        show(3000);
        return true;
    }

    @Override
    public boolean onTrackballEvent(MotionEvent ev) {
        show(3000);
        // Returning false lets the trackball event continue to other handlers after re-arming the
        // hide.
        return false;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        // The repeat count check makes a held key toggle only once.
        if (event.getRepeatCount() == 0 && (keyCode == KeyEvent.KEYCODE_HEADSETHOOK
                || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE || keyCode == KeyEvent.KEYCODE_SPACE)) {
            togglePlayPause();
            show(3000);

            if (playPauseButton != null) {
                playPauseButton.requestFocus();
            }

            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP) {
            if (mediaPlayer.isPlaying2()) {
                mediaPlayer.pause();
                updatePlayPause();
            }

            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU) {
            hide();

            return true;
        } else {
            show(3000);

            return super.dispatchKeyEvent(event);
        }
    }

    private View.OnClickListener playPauseListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            togglePlayPause();
            show(3000);
        }
    };

    private static final int MSG_HIDE = 1;
    private static final int MSG_UPDATE_PROGRESS = 2;

    /**
     * The no-argument Handler binds to the looper of the constructing thread, so the controller
     * must be created on a looper thread such as the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_HIDE:
                    hide();
                    break;

                case MSG_UPDATE_PROGRESS: {
                    long pos = updateProgress();
                    if (!seeking && showing) {
                        msg = obtainMessage(MSG_UPDATE_PROGRESS);
                        // Aligns the next tick to the next whole second of playback. For example,
                        // position 12_340 gives a delay of 660 ms. The loop ends once the
                        // controller is hidden or a drag starts.
                        sendMessageDelayed(msg, 1000 - (pos % 1000));
                        updatePlayPause();
                    }
                }
                break;

                default:
                    break;
            }
        }
    };

    private void updatePlayPause() {
        if (rootView == null || playPauseButton == null || mediaPlayer == null) {
            return;
        }

        if (mediaPlayer.isPlaying2()) {
            playPauseButton.setImageResource(
                    getResources().getIdentifier("media_controller_pause_button", "drawable", context.getPackageName()));
        } else {
            playPauseButton.setImageResource(
                    getResources().getIdentifier("media_controller_play_button", "drawable", context.getPackageName()));
        }

        // The playing state is reported only when the play button is hidden, letting an external
        // control mirror it.
        if (!showPlayButton && onPlayingListener != null) {
            onPlayingListener.isPlaying(mediaPlayer.isPlaying2());
        }
    }

    private SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onStartTrackingTouch(SeekBar bar) {
            seeking = true;
            // One hour keeps the controller up for the whole drag. onStopTrackingTouch brings it
            // back to 3 seconds.
            show(3600000);
            handler.removeMessages(MSG_UPDATE_PROGRESS);

            if (instantSeeking) {
                // Instant seeking mutes the music stream during the drag. The unmute on release
                // happens whether or not seeking was instant.
                audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
            }

            if (infoView != null) {
                infoView.setText("");
                infoView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {
            // Ignores setProgress calls from updateProgress and setCompleted.
            if (!fromuser) {
                return;
            }

            // Maps the bar back to time. For example, progress 250 of a 360_000 ms duration gives
            // 90_000 ms.
            long newposition = (duration * progress) / 1000L;
            String time = TimeFormat.formatDuration(newposition);

            if (instantSeeking) {
                mediaPlayer.seekTo(newposition);
            }

            if (infoView != null) {
                infoView.setText(time);
            }

            if (currentTimeText != null) {
                currentTimeText.setText(time);
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar bar) {
            if (!instantSeeking) {
                mediaPlayer.seekTo((duration * bar.getProgress()) / 1000L);
            }

            if (infoView != null) {
                infoView.setText("");
                infoView.setVisibility(View.GONE);
            }

            show(3000);

            // Restarts the loop after 1 s instead of immediately, so the bar is not refreshed
            // before the player reaches the new position.
            handler.removeMessages(MSG_UPDATE_PROGRESS);
            audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
            seeking = false;
            handler.sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, 1000);
        }
    };

    private void togglePlayPause() {
        if (mediaPlayer.isPlaying2()) {
            mediaPlayer.pause();
        } else {
            mediaPlayer.start();
        }

        updatePlayPause();
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (playPauseButton != null) {
            playPauseButton.setEnabled(enabled);
        }

        if (seekBar != null) {
            seekBar.setEnabled(enabled);
        }

        super.setEnabled(enabled);
    }

    public void setEnableShow(boolean enableShow) {
        this.enableShow = enableShow;
    }

    public interface OnSwitchOrientationListener {
        void onSwitchOrientation();
    }

    public interface MediaPlayerControl {
        void start();

        void pause();

        void seekTo(long pos);

        long getDuration();

        long getCurrentPosition();

        int getBufferPercentage();

        boolean isPlaying2();
    }

    public interface ProgressTextListener {
        void onProgressText(String progressText);
    }

    public interface OnShownListener {
        void onShown();
    }

    public interface OnHiddenListener {
        void onHidden();
    }

    public interface OnPlayingListener {
        void isPlaying(boolean playing);
    }

    public interface OnSpeedClickListener {
        void onSpeedClick(float speed);
    }
}
