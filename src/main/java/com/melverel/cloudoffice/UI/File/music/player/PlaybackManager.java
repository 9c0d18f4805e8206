package com.melverel.cloudoffice.UI.File.music.player;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.File.music.events.RefreshEvent;
import com.melverel.cloudoffice.UI.File.music.request.MusicRequest;
import com.melverel.cloudoffice.UI.File.music.response.AudioInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 播放列表的管理器
 */
public class PlaybackManager {

    /**
     * Set by attachPlayback and cleared by detachPlayback; while true, later attachPlayback calls
     * are ignored, so a new controller is only taken after a detach.
     */
    private static boolean initialized = false;
    private static PlaybackManager instance;

    /**
     * 内部播放器
     */
    private MusicPlayerController playback;
    private final List<PlaybackListener> listeners;
    private final PlayQueue queue;

    private int state = 0;
    private boolean keepAlive;
    /** Playing over mobile data was allowed by the user for this session. */
    private boolean mobileDataAllowed;

    /**
     * Private so that getInstance is the only way to obtain the manager; the listener list and
     * queue live as long as the singleton.
     */
    private PlaybackManager() {
        MethodBeat.i(46586);
        listeners = new ArrayList<>();
        queue = new PlayQueue();
        keepAlive = false;
        MethodBeat.o(46586);
    }

    /**
     * 初始化PlaybackManager，如果播放器不为空
     *
     * @param playback 播放器
     */
    static void attachPlayback(MusicPlayerController playback) {
        MethodBeat.i(46583);
        // A second attach without detachPlayback in between keeps the first controller and
        // silently drops the new one.
        if (initialized) {
            MethodBeat.o(46583);
            return;
        }

        // Rejected before the flag is set, so a failed attach leaves the manager uninitialized and
        // a later attach can still succeed.
        if (playback == null) {
            RuntimeException e = new RuntimeException("playback can't be null.");
            MethodBeat.o(46583);
            throw e;
        }
        getInstance().playback = playback;
        initialized = true;
        MethodBeat.o(46583);
    }


    /**
     * Keeps the singleton, its listeners and its playlist; only the controller link is dropped, so
     * getCurrentItem returns null until the next attach.
     */
    public static void detachPlayback() {
        if (!initialized) {
            return;
        }

        if (instance != null) {
            instance.playback = null;
        }
        initialized = false;
    }

    public static void postRefresh() {
        MethodBeat.i(46584);
        RefreshEvent.post();
        MethodBeat.o(46584);
    }

    public static PlaybackManager getInstance() {
        MethodBeat.i(46585);
        // Lazy creation without synchronization; callers are expected to use this from one thread,
        // otherwise two instances could be built.
        if (instance == null) {
            instance = new PlaybackManager();
        }
        PlaybackManager playbackManager = instance;
        MethodBeat.o(46585);
        return playbackManager;
    }

    /**
     * Always returns true: the command is only handed to MusicPlayerService as command 1, and
     * whether playback really starts is reported later through the listeners.
     */
    public boolean startPlayback(boolean considerCurrentPlaying, MusicRequest musicRequest) {
        MethodBeat.i(46587);
        Context context = YYWCloudOfficeApplication.getInstance().getApplicationContext();
        Intent intent = new Intent(context, MusicPlayerService.class);
        intent.putExtra("music_player_cmd", 1);
        intent.putExtra("consider_current_playing", considerCurrentPlaying);
        intent.putExtra("music_play_url_parameters", musicRequest);

        startServiceCompat(context, intent);
        MethodBeat.o(46587);
        return true;
    }

    private void startServiceCompat(Context context, Intent intent) {
        MethodBeat.i(46588);
        // From API 26 a background start must use startForegroundService, and the service then has
        // to call startForeground promptly or the system stops it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
        MethodBeat.o(46588);
    }

    public void pause() {
        MethodBeat.i(46589);
        // Without a current item there is nothing to pause, so no service start is issued at all.
        if (!hasCurrentItem()) {
            MethodBeat.o(46589);
            return;
        }
        Context context = YYWCloudOfficeApplication.getInstance().getApplicationContext();
        Intent intent = new Intent(context, MusicPlayerService.class);
        intent.putExtra("music_player_cmd", 2);
        startServiceCompat(context, intent);
        MethodBeat.o(46589);
    }

    /**
     * Unlike pause and seekTo, stop is sent even when nothing is playing, so it can also start the
     * service.
     */
    public void stop() {
        MethodBeat.i(46590);
        Context context = YYWCloudOfficeApplication.getInstance().getApplicationContext();
        Intent intent = new Intent(context, MusicPlayerService.class);
        intent.putExtra("music_player_cmd", 3);
        startServiceCompat(context, intent);
        MethodBeat.o(46590);
    }

    public void seekTo(long position) {
        MethodBeat.i(46591);
        if (!hasCurrentItem()) {
            MethodBeat.o(46591);
            return;
        }
        Context context = YYWCloudOfficeApplication.getInstance().getApplicationContext();
        Intent intent = new Intent(context, MusicPlayerService.class);
        intent.putExtra("music_player_cmd", 5);
        intent.putExtra("music_seek_to_position", position);
        startServiceCompat(context, intent);
        MethodBeat.o(46591);
    }

    public MusicPlayState getCurrentItem() {
        MethodBeat.i(46592);
        // Null while no controller is attached, which also makes pause and seekTo no-ops in that
        // case.
        MusicPlayState item = playback != null ? playback.getCurrentItem() : null;
        MethodBeat.o(46592);
        return item;
    }

    public boolean isMobileDataAllowed() {
        return mobileDataAllowed;
    }

    public void setMobileDataAllowed(boolean mobileDataAllowed) {
        this.mobileDataAllowed = mobileDataAllowed;
    }

    public void setKeepAlive(boolean keepAlive) {
        this.keepAlive = keepAlive;
    }

    public boolean getKeepAlive() {
        return keepAlive;
    }

    public void addListener(PlaybackListener l) {
        MethodBeat.i(46593);
        // Duplicates are ignored; a newly added listener is immediately told the current item,
        // which may be null.
        if (l != null && !containsListener(l)) {
            listeners.add(l);
            l.onTrackChanged(PlaybackManager.getInstance().getCurrentItem());
        }
        MethodBeat.o(46593);
    }


    public void removeListener(PlaybackListener l) {
        MethodBeat.i(46594);
        if (l != null) {
            listeners.remove(l);
        }
        MethodBeat.o(46594);
    }

    void dispatchStateChanged(int newState, MusicPlayState item) {
        MethodBeat.i(46595);
        // The state is recorded even when nobody listens, so it stays current for listeners added
        // later.
        state = newState;
        if (listeners.isEmpty()) {
            MethodBeat.o(46595);
            return;
        }

        for (PlaybackListener listener : listeners) {
            listener.onStateChanged(newState, item);
        }
        MethodBeat.o(46595);
    }

    void dispatchProgress(long progress, long duration, MusicPlayState item) {
        MethodBeat.i(46596);
        if (listeners.isEmpty()) {
            MethodBeat.o(46596);
            return;
        }

        for (PlaybackListener listener : listeners) {
            listener.onProgress(progress, duration, item);
        }
        MethodBeat.o(46596);
    }

    void dispatchBufferingUpdate(int percent, MusicPlayState item) {
        MethodBeat.i(46597);
        if (listeners.isEmpty()) {
            MethodBeat.o(46597);
            return;
        }

        for (PlaybackListener listener : listeners) {
            listener.onBufferingUpdate(percent, item);
        }
        MethodBeat.o(46597);
    }

    void dispatchError(int what, String error, MusicPlayState item) {
        MethodBeat.i(46598);
        if (listeners.isEmpty()) {
            MethodBeat.o(46598);
            return;
        }

        for (PlaybackListener listener : listeners) {
            listener.onError(what, error, item);
        }
        MethodBeat.o(46598);
    }

    void dispatchTrackChanged(MusicPlayState oldItem, MusicPlayState newItem) {
        MethodBeat.i(46599);
        if (listeners.isEmpty()) {
            MethodBeat.o(46599);
            return;
        }

        // Iterates over a copy because onTrackSwitched handlers may add or remove listeners; the
        // other dispatch methods iterate the live list, so changing the list from those callbacks
        // throws ConcurrentModificationException.
        List<PlaybackListener> copiedListeners = new ArrayList<>(listeners);
        for (PlaybackListener listener : copiedListeners) {
            listener.onTrackSwitched(oldItem, newItem);
        }
        MethodBeat.o(46599);
    }

    public AudioInfo getPlaylist() {
        MethodBeat.i(46600);
        AudioInfo playlist = queue.getPlaylist();
        MethodBeat.o(46600);
        return playlist;
    }

    /**
     * The parameter shadows the queue field; this.queue is the PlayQueue and queue is the new
     * playlist.
     */
    public void setPlaylist(AudioInfo queue) {
        MethodBeat.i(46601);
        this.queue.setPlaylist(queue);
        MethodBeat.o(46601);
    }

    public int getPlayMode() {
        MethodBeat.i(46602);
        int mode = this.queue.getMode();
        MethodBeat.o(46602);
        return mode;
    }

    public void setPlayMode(int mode) {
        MethodBeat.i(46603);
        this.queue.setMode(mode);
        MethodBeat.o(46603);
    }

    private boolean containsListener(PlaybackListener listener) {
        MethodBeat.i(46604);
        boolean b = listeners.contains(listener);
        MethodBeat.o(46604);
        return b;
    }

    /**
     * @return 是否存在当前播放项
     */
    private boolean hasCurrentItem() {
        MethodBeat.i(46605);
        boolean z = getCurrentItem() != null;
        MethodBeat.o(46605);
        return z;
    }


    /**
     * 播放的队列
     */
    private static class PlayQueue {

        /**
         * 播放的模式
         */
        private int mode;

        /**
         * 当前的播放列表
         */
        private AudioInfo playlist;

        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public AudioInfo getPlaylist() {
            return playlist;
        }

        public void setPlaylist(AudioInfo playlist) {
            this.playlist = playlist;
        }
    }

    public interface PlaybackListener {

        void onStateChanged(int playState, MusicPlayState item);

        void onError(int what, String error, MusicPlayState item);

        void onProgress(long progress, long duration, MusicPlayState playItem);

        //当前播放项，添加监听时也会回调
        void onTrackChanged(@Nullable MusicPlayState item);

        //音乐切换
        void onTrackSwitched(MusicPlayState oldItem, MusicPlayState newItem);

        //音乐缓冲
        void onBufferingUpdate(int percent, MusicPlayState playItem);
    }

    /**
     * Empty implementations so callers can override only the callbacks they need.
     */
    public static class PlaybackListenerAdapter implements PlaybackListener {

        @Override
        public void onStateChanged(int playState, MusicPlayState item) {

        }

        @Override
        public void onError(int what, String error, MusicPlayState item) {

        }

        @Override
        public void onProgress(long progress, long duration, MusicPlayState playItem) {

        }

        @Override
        public void onTrackChanged(@Nullable MusicPlayState item) {

        }

        @Override
        public void onTrackSwitched(MusicPlayState oldItem, MusicPlayState newItem) {

        }

        @Override
        public void onBufferingUpdate(int percent, MusicPlayState playItem) {

        }
    }

}
