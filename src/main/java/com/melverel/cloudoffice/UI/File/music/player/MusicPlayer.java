package com.melverel.cloudoffice.UI.File.music.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.PowerManager;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.Download.New.transfer2.HttpHeaderProvider;
import com.melverel.cloudoffice.UI.File.music.network.MusicLogger;

import java.util.HashMap;

/**
 * State codes used here: 0 none, 1 stopped, 2 paused, 3 playing, 4 buffering, 5 complete, 6
 * closed, as listed in getStateName.
 */
public class MusicPlayer implements MusicPlayerController {

    /**
     * 播放的服务对象
     */
    private final MusicPlayerService service;

    /**
     * 当前播放的进度
     */
    private long position;

    /**
     * 播放器的状态
     */
    private int state = 0;

    /**
     * 当前正在播放的是哪个
     */
    private MusicPlayState currentItem;

    /**
     * 最后一次加载到播放器中的是哪个
     */
    private MusicPlayState loadedItem;

    /**
     * 当前任务的缓冲进度
     */
    private int bufferPercent;

    /**
     * 进度刷新的间隔（毫秒）
     */
    private long progressIntervalMs = 500L;

    /**
     * Created on the constructing thread's looper; progressUpdater and MediaPlayer calls therefore
     * run on that thread.
     */
    private Handler handler = new Handler();

    /**
     * 底层播放器
     */
    private MediaPlayer mediaPlayer;

    private PlayerListener stateListener;
    /**
     * 音频管理器
     */
    private final AudioManager audioManager;

    /**
     * 音频输出将变为外放（如耳机拔出）时暂停播放
     */
    final private IntentFilter noisyFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
    final private BroadcastReceiver noisyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            MethodBeat.i(46569);
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())
                    && isPlaying()) {
                pause();
            }
            MethodBeat.o(46569);
        }
    };
    /**
     * Guards against registering twice or unregistering an unregistered receiver, which would
     * throw.
     */
    private volatile boolean noisyReceiverRegistered;

    private AudioManager.OnAudioFocusChangeListener focusListener = new AudioManager.OnAudioFocusChangeListener() {

        @Override
        public void onAudioFocusChange(int focusChange) {
            MethodBeat.i(46651);
            logMessage("MusicPlayer onAudioFocusChange, focusChange=" + focusChange);
            boolean canDuck = false;
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_GAIN:
                    audioFocusState = 2;
                    break;

                // Deliberate fall-through: a duckable loss shares the handling below but keeps
                // canDuck true, so focus state becomes 1 instead of 0.
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    canDuck = true;

                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                case AudioManager.AUDIOFOCUS_LOSS:
                    audioFocusState = canDuck ? 1 : 0;
                    // If we are playing, we need to reset media player by calling configMediaPlayerState
                    // with mAudioFocus properly set.
                    if (state == 3 && !canDuck) {
                        // If we don't have audio focus and can't duck, we save the information that
                        // we were playing, so that we can resume playback once we get the focus back.
                        resumeOnFocus = true;
                    }
                    break;

                default:
                    logMessage("MusicPlayer onAudioFocusChange: Ignoring unsupported focusChange: " + focusChange);
            }

            updatePlayerForFocus();
            MethodBeat.o(46651);
        }
    };
    /**
     * 播放器相关的回调
     */
    private MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        /**
         * Called when the media
         * file is ready for playback.
         *
         * @param mp the MediaPlayer that is ready for playback
         */
        @Override
        public void onPrepared(MediaPlayer mp) {
            MethodBeat.i(46570);
            if (currentItem != null) {
                currentItem.setDuration(mp.getDuration());
            }
            // Set only here, so seeks and resume from updatePlayerForFocus wait until the source
            // is ready.
            prepared = true;
            updatePlayerForFocus();
            MethodBeat.o(46570);
        }
    };
    private MediaPlayer.OnBufferingUpdateListener bufferingListener = new MediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
            MethodBeat.i(46652);
            // Only real changes are forwarded, so repeated equal percentages do not flood
            // listeners.
            if (percent != bufferPercent) {
                bufferPercent = percent;
                notifyBufferingUpdate(percent);
            }
            MethodBeat.o(46652);
        }
    };
    private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            MethodBeat.i(46643);
            // Setting state 5 also stops the progress updater because it is only posted for state
            // 3.
            setPlayMode(5);
            MusicLogger.logInfo("播放完成，当前进度： " + position + " " + getSafeDuration());
            notifyStateChanged(state);
            MethodBeat.o(46643);
        }
    };

    private boolean prepared;

    private MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            MethodBeat.i(46653);
            // an error has occurred, so the player is no longer prepared.
            prepared = false;
            // If network available, report the player error,
            // otherwise report -999 without a message.
            if (NetworkChecker.isNetworkAvailable(service)) {
                notifyError(what, "MediaPlayer error " + what + " (" + extra + ")");
            } else {
                notifyError(-999, null);
            }
            MethodBeat.o(46653);
            // Returning true marks the error as handled, so MediaPlayer does not also invoke the
            // completion listener.
            return true;
        }
    };

    private MediaPlayer.OnSeekCompleteListener seekListener = new MediaPlayer.OnSeekCompleteListener() {
        @Override
        public void onSeekComplete(MediaPlayer mp) {
            MethodBeat.i(46606);
            updatePosition(mp.getCurrentPosition());
            // A seek made while buffering after a resume restarts playback once the seek lands.
            if (getState() == 4) {
                mediaPlayer.start();
                setPlayMode(3);
            }
            notifyStateChanged(state);
            MethodBeat.o(46606);
        }
    };

    /**
     * 为 true 时，获得音频焦点后不恢复播放。
     */
    private boolean autoPlay;

    /**
     * 当前音频焦点状态：0 无焦点，1 仅可降低音量播放，2 已获得焦点
     */
    private int audioFocusState = 0;

    /**
     * 如果标记为true，我们在失去焦点时播放，并且在获得音频焦点时再次开始播放。
     */
    private boolean resumeOnFocus;

    /**
     * 定时刷新播放进度
     */
    private final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            MethodBeat.i(46692);
            // Reposts itself every progressIntervalMs; stopped by setPlayMode for any state other
            // than 3 and by releasePlayer, so mediaPlayer is assumed non-null while it runs.
            updatePosition(mediaPlayer.getCurrentPosition());
            if (currentItem != null) {
                currentItem.setCurrentPosition(position);
            }
            notifyProgress(position, getSafeDuration());
            handler.postDelayed(this, progressIntervalMs);
            MethodBeat.o(46692);
        }
    };


    public MusicPlayer(MusicPlayerService service) {
        MethodBeat.i(46654);
        this.service = service;
        audioManager = (AudioManager) service.getSystemService(Context.AUDIO_SERVICE);
        MethodBeat.o(46654);
    }

    @Override
    public void setPlayItem(MusicPlayState item) {
        MethodBeat.i(46655);
        // Stops progress reports for the old item before switching.
        handler.removeCallbacks(progressUpdater);
        currentItem = item;
        MethodBeat.o(46655);
    }

    @Override
    public void play() {
        MethodBeat.i(46656);
        load(currentItem);
        MethodBeat.o(46656);
    }

    public void startItem(MusicPlayState item, boolean autoPlay) {
        MethodBeat.i(46657);
        this.autoPlay = autoPlay;
        // Set before the focus request so updatePlayerForFocus starts playback once prepared;
        // autoPlay true suppresses that start.
        this.resumeOnFocus = true;
        requestAudioFocus();
        registerNoisyReceiver();

        // Reference comparison: only the object last loaded into the player counts as the same
        // source and keeps its position.
        final boolean newSource = item != loadedItem;
        if (newSource || state == 5) {
            updatePosition(0);
        }

        // A paused, still-loaded same item is resumed through the focus path instead of being
        // reloaded.
        if (state == 2 && !newSource && mediaPlayer != null) {
            updatePlayerForFocus();
        } else {
            setPlayMode(1);
            currentItem = item;
            loadedItem = item;
            releasePlayer(false);
            try {
                String playUrl = currentItem.getPlayUrl();
                // An empty URL leaves state 1 and no player prepared; listeners still get the
                // stopped state below.
                if (!TextUtils.isEmpty(playUrl)) {
                    bufferPercent = 0;
                    prepareMediaPlayer();
                    HashMap<String, String> headers = HttpHeaderProvider.buildHeaders();
                    mediaPlayer.setDataSource(YYWCloudOfficeApplication.getInstance().getApplicationContext(), Uri.parse(playUrl), headers);
                    mediaPlayer.prepareAsync(); // prepare async to not block main thread
                    // prepared is cleared after prepareAsync; onPrepared runs later on the
                    // handler's looper, so it cannot be overwritten here.
                    prepared = false;
                    setPlayMode(4);
                }
            } catch (Exception ignored) {

            }

            notifyStateChanged(state);
        }
        MethodBeat.o(46657);
    }

    @Override
    public void load(MusicPlayState playState) {
        MethodBeat.i(46658);
        startItem(playState, false);
        MethodBeat.o(46658);
    }

    @Override
    public void pause() {
        MethodBeat.i(46659);
        // Pausing releases nothing heavy: releasePlayer(false) only stops progress updates, so the
        // player and its position survive for resume.
        if (state != 3) {
            resumeOnFocus = false;
        }
        if ((state == 3 || state == 4) && mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            updatePosition(getPosition());
            abandonAudioFocus();
            releasePlayer(false);
        }
        // State 2 is set even if nothing was playing, so pause always reports paused.
        setPlayMode(2);
        unregisterNoisyReceiver();
        notifyStateChanged(state);
        MethodBeat.o(46659);
    }

    @Override
    public void next() {
        MethodBeat.i(46660);
        setPlayMode(1);
        releaseResources();
        notifyStateChanged(state);
        MethodBeat.o(46660);
    }

    @Override
    public void previous() {
        MethodBeat.i(46661);
        setPlayMode(6);

        releaseResources();
        notifyStateChanged(state);
        MethodBeat.o(46661);
    }

    private void releaseResources() {
        MethodBeat.i(46662);
        updatePosition(getPosition());
        abandonAudioFocus();
        unregisterNoisyReceiver();
        releasePlayer(true);
        MethodBeat.o(46662);
    }

    @Override
    public void release() {
        MethodBeat.i(46663);
        abandonAudioFocus();
        unregisterNoisyReceiver();
        releasePlayer(true);
        MethodBeat.o(46663);
    }

    @Override
    public void seekTo(long position) {
        MethodBeat.i(46664);
        if (position < 0) {
            IllegalArgumentException e = new IllegalArgumentException("position must >= 0.");
            MethodBeat.o(46664);
            throw e;
        }

        if (mediaPlayer != null && prepared) {
            if (mediaPlayer.isPlaying()) {
                setPlayMode(4);
            }
            mediaPlayer.seekTo((int) position);
            notifyStateChanged(state);
            // Assumes currentItem is set whenever a prepared player exists.
            currentItem.setCurrentPosition(position);
            notifyProgress(position, getSafeDuration());
        } else {
            // Before preparation the position is only remembered; updatePlayerForFocus seeks to it
            // once prepared.
            this.position = position;
        }
        MethodBeat.o(46664);
    }

    public long getPosition() {
        MethodBeat.i(46665);
        long position = mediaPlayer != null ? mediaPlayer.getCurrentPosition() : this.position;
        MethodBeat.o(46665);
        return position;
    }

    public void updatePosition(long position) {
        MethodBeat.i(46666);
        this.position = position;
        // Item position is only updated once a duration is known.
        if (currentItem != null && currentItem.getDuration() > 0) {
            currentItem.setCurrentPosition(position);
        }
        MethodBeat.o(46666);
    }

    @Override
    public boolean isPlaying() {
        MethodBeat.i(46667);
        // Reports true while a resume is pending, so the noisy receiver pauses even during
        // preparation.
        boolean playing = resumeOnFocus || mediaPlayer != null && mediaPlayer.isPlaying();
        MethodBeat.o(46667);
        return playing;
    }

    @Override
    public void setPlayMode(int state) {
        MethodBeat.i(46668);
        this.state = state;
        if (currentItem != null) {
            currentItem.setState(this.state);
        }
        // Every state change restarts the updater only for state 3, so at most one progressUpdater
        // is queued.
        handler.removeCallbacks(progressUpdater);
        if (state == 3) {
            handler.post(progressUpdater);
        }
        MethodBeat.o(46668);
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public MusicPlayState getCurrentItem() {
        return currentItem;
    }

    @Override
    public void addListener(PlayerListener listener) {
        stateListener = listener;
    }

    private long getSafeDuration() {
        MethodBeat.i(46669);
        long duration = currentItem != null ? currentItem.getDuration() : 0;
        // Falls back to the player's duration only when prepared; querying an unprepared
        // MediaPlayer is an illegal state. Negative values become 0.
        if (duration <= 0 && mediaPlayer != null && prepared) {
            duration = mediaPlayer.getDuration();
        }
        duration = Math.max(0, duration);
        MethodBeat.o(46669);
        return duration;
    }

    private void requestAudioFocus() {
        MethodBeat.i(46670);
        // Skips the request when focus is already held; on denial the state stays unchanged and
        // playback waits for a focus callback.
        if (audioFocusState != 2
                && audioManager.requestAudioFocus(focusListener,
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            audioFocusState = 2;
        }
        MethodBeat.o(46670);
    }

    private void abandonAudioFocus() {
        MethodBeat.i(46671);
        if (audioFocusState == 2
                && audioManager.abandonAudioFocus(focusListener) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            audioFocusState = 0;
        }
        MethodBeat.o(46671);
    }

    private void registerNoisyReceiver() {
        MethodBeat.i(46672);
        if (!noisyReceiverRegistered) {
            service.registerReceiver(noisyReceiver, noisyFilter);
            noisyReceiverRegistered = true;
        }
        MethodBeat.o(46672);
    }

    private void unregisterNoisyReceiver() {
        MethodBeat.i(46673);
        if (noisyReceiverRegistered) {
            service.unregisterReceiver(noisyReceiver);
            noisyReceiverRegistered = false;
        }
        MethodBeat.o(46673);
    }

    private void prepareMediaPlayer() {
        MethodBeat.i(46674);
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setWakeMode(service.getApplicationContext(), PowerManager.PARTIAL_WAKE_LOCK);
            mediaPlayer.setOnPreparedListener(preparedListener);
            mediaPlayer.setOnBufferingUpdateListener(bufferingListener);
            mediaPlayer.setOnCompletionListener(completionListener);
            mediaPlayer.setOnErrorListener(errorListener);
            mediaPlayer.setOnSeekCompleteListener(seekListener);
        } else {
            // Reusing a player requires reset before a new setDataSource.
            mediaPlayer.reset();
        }
        MethodBeat.o(46674);
    }

    private void updatePlayerForFocus() {
        MethodBeat.i(46675);
        logMessage("configMediaPlayerState. mAudioFocus=" + audioFocusState);
        if (audioFocusState == 0) {
            if (state == 3) {
                pause();
            }
        } else {
            if (audioFocusState == 1) {
                if (mediaPlayer != null) {
                    // Ducked playback runs at 20 percent volume; full focus restores 100 percent.
                    mediaPlayer.setVolume(0.2f, 0.2f);
                }
            } else {
                if (mediaPlayer != null) {
                    mediaPlayer.setVolume(1.0f, 1.0f);
                }
            }
            if (resumeOnFocus && !autoPlay) {
                // If we were playing when we lost focus, we need to resume playing.
                if (mediaPlayer != null && !mediaPlayer.isPlaying() && prepared) {
                    int currentPosition = mediaPlayer.getCurrentPosition();
                    // Starts directly only when the player already sits at the stored position;
                    // otherwise it seeks first and the seek listener starts it in state 4.
                    if (position == currentPosition) {
                        mediaPlayer.start();
                        setPlayMode(3);
                    } else {
                        mediaPlayer.seekTo((int) position);
                        setPlayMode(4);
                    }
                }
                resumeOnFocus = false;
            }
        }
        notifyStateChanged(state);
        MethodBeat.o(46675);
    }

    public static String getStateName(int state) {
        String stateDes;
        switch (state) {
            case 4:
                stateDes = "STATE_BUFFERING";
                break;
            case 3:
                stateDes = "STATE_PLAYING";
                break;
            case 2:
                stateDes = "STATE_PAUSED";
                break;
            case 1:
                stateDes = "STATE_STOPPED";
                break;
            case 5:
                stateDes = "STATE_COMPLETE";
                break;
            case 6:
                stateDes = "STATE_CLOSED";
                break;
            case 0:
                stateDes = "STATE_NONE";
                break;
            default:
                stateDes = "不知道是啥玩意";
                break;
        }
        return stateDes;
    }


    private void releasePlayer(boolean release) {
        MethodBeat.i(46676);
        handler.removeCallbacks(progressUpdater);
        // With release false only progress updates stop; the player is kept.
        if (release && mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            prepared = false;
            bufferPercent = 0;
        }
        MethodBeat.o(46676);
    }

    private void notifyStateChanged(int mpState) {
        MethodBeat.i(46677);
        if (stateListener != null) {
            stateListener.onStateChanged(mpState, currentItem);
        }
        MethodBeat.o(46677);
    }

    private void notifyProgress(long progress, long duration) {
        MethodBeat.i(46678);
        // Clamps overshoot, e.g. position 183200 with duration 183000 is reported as 183000.
        if (progress > duration) {
            progress = duration;
            if (currentItem != null) {
                currentItem.setCurrentPosition(progress);
            }
        }
        if (stateListener != null) {
            stateListener.onProgress(progress, duration, currentItem);
        }
        MethodBeat.o(46678);
    }

    private void notifyBufferingUpdate(int percent) {
        MethodBeat.i(46679);
        if (stateListener != null) {
            // Buffering percent is delivered through onPlayModeChanged on the player listener.
            stateListener.onPlayModeChanged(percent, currentItem);
        }
        MethodBeat.o(46679);
    }

    private void notifyError(int what, String message) {
        MethodBeat.i(46680);
        if (stateListener != null) {
            stateListener.onError(what, message, currentItem);
        }
        MethodBeat.o(46680);
    }

    /*
     * 日志
     */
    private static void logMessage(String message) {
    }


}
