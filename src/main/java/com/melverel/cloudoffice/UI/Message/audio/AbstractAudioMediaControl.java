package com.melverel.cloudoffice.UI.Message.audio;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;

import com.melverel.cloudoffice.Util.log.Logger;

import java.io.IOException;

/**
 * All classes for recording and playback of voice should inherit from this class.
 * <p/>
 * 语音播放和录制均继承此类
 * <p/>
 */
abstract public class AbstractAudioMediaControl {

    protected final String tag;

    protected Context context;

    private MainThreadHandler handler;

    MediaEventListener controller;

    private AudioFocusController audioFocus;

    /**
     * The tag is fixed to the base class name, so subclasses log under it unless they set their
     * own.
     */
    AbstractAudioMediaControl(Context context, MediaEventListener controller, AudioFocusController audioFocus) {
        super();
        this.tag = "AbstractAudioMediaControl";
        this.context = context;
        this.handler = new MainThreadHandler();
        this.controller = controller;
        this.audioFocus = audioFocus;
    }

    /**
     * With no AudioFocusController, focus is reported as not granted instead of throwing.
     */
    public boolean requestAudioFocus() {
        return audioFocus != null && audioFocus.requestFocus();
    }

    boolean abandonAudioFocus() {
        return audioFocus != null && audioFocus.abandonFocus();
    }

    void setSpeakerphone(boolean on) {
        if (audioFocus != null) {
            audioFocus.setSpeakerphoneOn(on);
        }
    }

    /**
     * False when there is no focus controller, so callers treat a missing controller as earpiece
     * mode.
     */
    boolean isSpeakerphone() {
        return audioFocus != null && audioFocus.isSpeakerOn();
    }

    /**
     * Re-applies the speaker choice stored in chat settings; does nothing without a focus
     * controller.
     */
    void resetAudioMode() {
        if (audioFocus != null) {
            audioFocus.applySettings();
        }
    }


    /**
     * Plays a beep from a raw resource, on the music stream when speaker is true
     * and on the voice call stream otherwise.
     */
    void playEndBeep2(final Context context, final int beepResId, boolean speaker) {
        Logger.debug(tag, String.format("playEndBeep() beepResId : %s", beepResId + ""));
        // A new player is created per beep; it releases itself on completion, or here on any setup
        // error.
        final MediaPlayer matchPlayer_middle = new MediaPlayer();
        // The stream type must be set before setDataSource and prepare to take effect.
        matchPlayer_middle.setAudioStreamType(speaker ? AudioManager.STREAM_MUSIC : AudioManager.STREAM_VOICE_CALL);
        matchPlayer_middle.setOnCompletionListener(mp -> {
            Logger.debug(tag, String.format("playEndBeep() OnCompletionListener : %s", beepResId + ""));
            if (mp != null) {
                mp.release();
            }
        });
        AssetFileDescriptor d = null;
        try {
            d = context.getResources().openRawResourceFd(beepResId);
            matchPlayer_middle.setDataSource(d.getFileDescriptor(), d.getStartOffset(), d.getLength());
            matchPlayer_middle.prepare();
            matchPlayer_middle.start();
        } catch (Exception e) {
            // The descriptor is closed only on failure; on success it stays open for the player.
            if (d != null) {
                try {
                    d.close();
                } catch (IOException ignore) {
                    // Ignore because we are finished anyway.
                }
            }
            // Releasing here frees the player when start never ran, since the completion listener
            // would not fire.
            matchPlayer_middle.release();
            Logger.error(tag, String.format("playEndBeep() fail! exception : %s", e.toString()));
        }
    }


    protected void postTask(Runnable runnable) {
        if (controller != null) {
            handler.cancelMainThreadTask(runnable);
        }
    }

    protected void postBackgroundTask(Runnable runnable) {
        if (controller != null) {
            handler.runOnMainThread(runnable);
        }
    }

    protected void postDelayedTask(Runnable runnable, long delayMillis) {
        if (controller != null) {
            handler.runOnMainThreadDelayed(runnable, delayMillis);
        }
    }

    /* ---------------------------- error message transformation ---------------------------- */

    protected String describeMediaError(int what) {
        switch (what) {
            case MediaPlayer.MEDIA_ERROR_UNKNOWN:
                return "MEDIA_ERROR_UNKNOWN(" + MediaPlayer.MEDIA_ERROR_UNKNOWN + ")";
            case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                return "MEDIA_ERROR_SERVER_DIED(" + MediaPlayer.MEDIA_ERROR_SERVER_DIED + ")";
            default:
                return "(" + what + ")";
        }
    }

    protected String describeMediaErrorExtra(int extra) {
        switch (extra) {
            case MediaPlayer.MEDIA_ERROR_UNSUPPORTED:
                return "MEDIA_ERROR_UNSUPPORTED(" + MediaPlayer.MEDIA_ERROR_UNSUPPORTED + ")";
            case MediaPlayer.MEDIA_ERROR_MALFORMED:
                return "MEDIA_ERROR_MALFORMED(" + MediaPlayer.MEDIA_ERROR_MALFORMED + ")";
            case MediaPlayer.MEDIA_ERROR_IO:
                return "MEDIA_ERROR_IO(" + MediaPlayer.MEDIA_ERROR_IO + ")";
            case MediaPlayer.MEDIA_ERROR_TIMED_OUT:
                return "MEDIA_ERROR_TIMED_OUT(" + MediaPlayer.MEDIA_ERROR_TIMED_OUT + ")";
            // Integer.MIN_VALUE is reported as a system error code.
            case Integer.MIN_VALUE:
                return "MEDIA_ERROR_SYSTEM(" + Integer.MIN_VALUE + ")";
            default:
                return "(" + extra + ")";
        }
    }

    /**
     * Recorder error codes differ from player codes, so they need their own mapping.
     */
    protected String describeRecorderError(int what) {
        switch (what) {
            case MediaRecorder.MEDIA_RECORDER_ERROR_UNKNOWN:
                return "MEDIA_RECORDER_ERROR_UNKNOWN(" + MediaRecorder.MEDIA_RECORDER_ERROR_UNKNOWN + ")";
            case MediaRecorder.MEDIA_ERROR_SERVER_DIED:
                return "MEDIA_ERROR_SERVER_DIED(" + MediaRecorder.MEDIA_ERROR_SERVER_DIED + ")";
            default:
                return "(" + what + ")";
        }
    }

    protected String describeUnknownError(int code) {
        return "(" + code + ")";
    }
}
