/*
 * The player as the video view sees it: start, pause, seeking, position and duration queries, and
 * the callbacks it registers for preparation, completion, errors, info codes and buffering.
 */
package com.melverel.player;

/**
 * The media player that the video view plays on, as its listeners see it.
 */
public interface IMediaPlayer {

    /**
     * Info codes given as what to OnInfoListener when buffering starts and ends.
     */
    int MEDIA_INFO_BUFFERING_START = 701;
    int MEDIA_INFO_BUFFERING_END = 702;

    void start();

    void pause();

    void seekTo(long positionMillis);

    long getDuration();

    long getCurrentPosition();

    boolean isPlaying();

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }

    interface OnErrorListener {
        boolean onError(IMediaPlayer mp, int what, int extra);
    }

    interface OnInfoListener {
        boolean onInfo(IMediaPlayer mp, int what, int extra);
    }

    interface OnBufferingUpdateListener {
        void onBufferingUpdate(IMediaPlayer mp, int percent);
    }
}
