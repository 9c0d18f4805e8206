package com.melverel.cloudoffice.UI.File.music.player;

/**
 * Player contract: loads and plays MusicPlayState items and reports state, errors, progress and
 * play-mode changes to the registered listeners.
 */
public interface MusicPlayerController {

    void addListener(PlayerListener listener);

    void load(MusicPlayState state);

    void setPlayItem(MusicPlayState item);

    void play();

    void pause();

    MusicPlayState getCurrentItem();

    void seekTo(long position);

    void next();

    void previous();

    int getState();

    boolean isPlaying();

    void release();

    void setPlayMode(int playMode);

    /**
     * Each callback receives the item it refers to, so a listener can tell which song an event
     * belongs to.
     */
    interface PlayerListener {
        void onStateChanged(int state, MusicPlayState item);

        void onError(int errorNo, String msg, MusicPlayState item);

        void onProgress(long position, long duration, MusicPlayState item);

        void onPlayModeChanged(int playMode, MusicPlayState item);
    }

}
