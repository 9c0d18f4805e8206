/*
 * Plays one URI with the platform MediaPlayer on this SurfaceView and forwards the player's events
 * to the IMediaPlayer listeners. setVideoURI, or the creation of the surface, opens a new player
 * that prepares asynchronously. Until it is prepared, start and seekTo only record what to do, and
 * the prepared callback carries it out. onMeasure sizes the view from the video dimensions learned
 * on preparation.
 */
package com.melverel.mediaplayer.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.melverel.player.IMediaPlayer;
import com.melverel.player.util.PlayerLog;

import java.io.IOException;

/**
 * 视频播放视图：在 SurfaceView 上用系统 MediaPlayer 播放一个地址，
 * 通过 {@link IMediaPlayer} 的监听器报告准备完成、缓冲、信息、出错和播完。
 */
public class VideoView extends SurfaceView implements IMediaPlayer {

    /** Scales the video to fit inside the view, keeping its aspect ratio. */
    public static final int VIDEO_LAYOUT_SCALE = 0;
    /** Stretches the video over the whole view. */
    public static final int VIDEO_LAYOUT_STRETCH = 1;

    private MediaPlayer player;
    private Uri uri;
    private SurfaceHolder surfaceHolder;
    /**
     * True only between the prepared callback and the next release; the controls and queries check
     * it because MediaPlayer does not allow them before preparation.
     */
    private boolean prepared;
    private boolean startWhenPrepared;
    /**
     * Position in milliseconds to seek to once prepared, or -1 for none.
     */
    private long seekWhenPrepared = -1;
    private int videoWidth;
    private int videoHeight;
    private int videoLayout = VIDEO_LAYOUT_SCALE;

    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;
    private OnBufferingUpdateListener onBufferingUpdateListener;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // An open player just gets the new display. Otherwise a URI set earlier, for
                // instance before stopPlayback, is opened again; with no URI, openVideo returns at
                // once.
                surfaceHolder = holder;
                if (player != null) {
                    player.setDisplay(holder);
                } else {
                    openVideo();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // The player outlives the surface and only loses its display until surfaceCreated
                // gives it one again.
                surfaceHolder = null;
                if (player != null) {
                    player.setDisplay(null);
                }
            }
        });
    }

    public void setVideoURI(Uri uri) {
        this.uri = uri;
        // A pending seek from the previous video is dropped so it does not apply to the new one.
        seekWhenPrepared = -1;
        openVideo();
        requestLayout();
        invalidate();
    }

    private void openVideo() {
        if (uri == null) {
            return;
        }
        // Any earlier player is reset and released first, so at most one exists. startWhenPrepared
        // is kept, so a start() called before the URI was set still starts playback.
        release();
        try {
            player = new MediaPlayer();
            prepared = false;
            player.setOnPreparedListener(mp -> {
                prepared = true;
                videoWidth = mp.getVideoWidth();
                videoHeight = mp.getVideoHeight();
                requestLayout();
                // A seek queued before preparation is applied before the listener hears of it and
                // before playback starts, so playback begins at that position.
                if (seekWhenPrepared >= 0) {
                    mp.seekTo((int) seekWhenPrepared);
                    seekWhenPrepared = -1;
                }
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(this);
                }
                if (startWhenPrepared) {
                    mp.start();
                }
            });
            player.setOnCompletionListener(mp -> {
                startWhenPrepared = false;
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion(this);
                }
            });
            // With no error listener this returns false, which makes MediaPlayer go on to call the
            // completion listener.
            player.setOnErrorListener((mp, what, extra) -> {
                startWhenPrepared = false;
                return onErrorListener != null && onErrorListener.onError(this, what, extra);
            });
            player.setOnInfoListener((mp, what, extra) -> onInfoListener != null && onInfoListener.onInfo(this, what, extra));
            player.setOnBufferingUpdateListener((mp, percent) -> {
                if (onBufferingUpdateListener != null) {
                    onBufferingUpdateListener.onBufferingUpdate(this, percent);
                }
            });
            player.setDataSource(getContext(), uri);
            if (surfaceHolder != null) {
                player.setDisplay(surfaceHolder);
            }
            player.setScreenOnWhilePlaying(true);
            // setDataSource, setDisplay and prepareAsync can throw; the catch turns that into one
            // onError call with MEDIA_ERROR_UNKNOWN and extra 0.
            player.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            PlayerLog.error("Unable to open " + uri, e);
            if (onErrorListener != null) {
                onErrorListener.onError(this, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
        }
    }

    private void release() {
        if (player != null) {
            player.reset();
            player.release();
            player = null;
            prepared = false;
        }
    }

    @Override
    public void start() {
        if (player != null && prepared) {
            player.start();
        }
        // Set even when the player is already playing, so a later reopen of the URI or surface
        // also starts playback.
        startWhenPrepared = true;
    }

    @Override
    public void pause() {
        if (player != null && prepared && player.isPlaying()) {
            player.pause();
        }
        startWhenPrepared = false;
    }

    @Override
    public void seekTo(long positionMillis) {
        if (player != null && prepared) {
            player.seekTo((int) positionMillis);
        } else {
            seekWhenPrepared = positionMillis;
        }
    }

    @Override
    public long getDuration() {
        return player != null && prepared ? player.getDuration() : -1;
    }

    @Override
    public long getCurrentPosition() {
        return player != null && prepared ? player.getCurrentPosition() : 0;
    }

    @Override
    public boolean isPlaying() {
        return player != null && prepared && player.isPlaying();
    }

    public void stopPlayback() {
        if (player != null) {
            player.stop();
        }
        release();
        startWhenPrepared = false;
    }

    /** {@link #VIDEO_LAYOUT_SCALE} or {@link #VIDEO_LAYOUT_STRETCH}. */
    public void setVideoLayout(int layout) {
        this.videoLayout = layout;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With an unspecified spec, the size falls back to the video size, otherwise to the size
        // the spec gives; stretch mode keeps that size.
        int width = getDefaultSize(videoWidth, widthMeasureSpec);
        int height = getDefaultSize(videoHeight, heightMeasureSpec);
        if (videoLayout == VIDEO_LAYOUT_SCALE && videoWidth > 0 && videoHeight > 0) {
            // Compares the two aspect ratios by cross-multiplying. For example, with a 1920x1080
            // video in an exact 1080x1920 spec, 1920*1920 > 1080*1080, so height becomes
            // 1080*1080/1920 = 607 and width stays 1080.
            if (videoWidth * height > width * videoHeight) {
                height = width * videoHeight / videoWidth;
            } else {
                width = height * videoWidth / videoHeight;
            }
        }
        setMeasuredDimension(width, height);
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        this.onPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        this.onCompletionListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        this.onErrorListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        this.onInfoListener = listener;
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        this.onBufferingUpdateListener = listener;
    }
}
