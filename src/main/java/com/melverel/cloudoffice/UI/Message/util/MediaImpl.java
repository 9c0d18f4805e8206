/*
 * Keeps one shared MediaRecorder writing AMR narrowband files and one MediaPlayer, each released
 * before the next start. init supplies the listener for errors, starts, stops and results, and the
 * context used to route sound to the speaker or the earpiece. Without init no listener is called,
 * and playback skips the routing. A finished recording or playback is also reported to the
 * internal callback, including the error paths of playback. Public methods synchronize on the
 * instance, so starts, stops and player callbacks do not interleave.
 */
package com.melverel.cloudoffice.UI.Message.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.util.Log;

import java.io.File;

/**
 * Holds the one MediaRecorder (AMR) and the one MediaPlayer of the voice messages. Results go to the
 * MediaCallbackListener given in init, the end of a recording or a playback also to the internal
 * callback of MediaAMRManager.
 */
public class MediaImpl {

    private static final String TAG = "MediaImpl";
    /**
     * showType of a recording result; a playback reports 1 when it shows its progress, else 0.
     */
    public static final int SHOW_TYPE_RECORD = 2;

    /**
     * Created lazily under the class lock in getInstance.
     */
    private static MediaImpl instance;

    /**
     * Stores the application context, so the shared instance does not keep a screen alive.
     */
    private Context context;
    private MediaCallbackListener listener;
    private internelCallback internalCallback;
    private MediaRecorder mediaRecorder;
    private MediaPlayer mediaPlayer;
    private String recordPath;
    private String playPath;

    public interface internelCallback {
        void onRecordFinished(String filePath, int showType);

        void onPlayFinished(String filePath, int showType);
    }

    public static synchronized MediaImpl getInstance() {
        if (instance == null) {
            instance = new MediaImpl();
        }
        return instance;
    }

    public void init(Context context, MediaCallbackListener listener) {
        // A null context is allowed; startPlaying then leaves the speaker routing as it is.
        this.context = context == null ? null : context.getApplicationContext();
        this.listener = listener;
    }

    public void setInternalCallback(internelCallback callback) {
        this.internalCallback = callback;
    }

    public MediaRecorder getMediaRecorder() {
        return mediaRecorder;
    }

    public synchronized boolean startRecording(String path) {
        // A recording still running is stopped and released here with no listener callbacks, so
        // its file is neither reported nor deleted.
        releaseRecorder();
        recordPath = path;
        MediaRecorder recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        // The source must be set before the format, and the format before the encoder, as
        // MediaRecorder requires; prepare and start follow.
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOutputFile(path);
        recorder.setOnErrorListener(new MediaRecorder.OnErrorListener() {
            @Override
            public void onError(MediaRecorder mr, int what, int extra) {
                if (listener != null) {
                    listener.onRecordError(mr, what, extra);
                }
            }
        });
        try {
            recorder.prepare();
            recorder.start();
            // The field is set only after start succeeds, so after a failed start finishRecording
            // and stopRecording return early.
            mediaRecorder = recorder;
            return true;
        } catch (Exception e) {
            Log.w(TAG, "start recording failed", e);
            recorder.release();
            if (listener != null) {
                // The listener gets a recorder that is already released, with
                // MEDIA_RECORDER_ERROR_UNKNOWN and extra 0.
                listener.onRecordError(recorder, MediaRecorder.MEDIA_RECORDER_ERROR_UNKNOWN, 0);
            }
            return false;
        }
    }

    /**
     * Ends the recording and hands the file over; a recording under one second is dropped.
     */
    public synchronized void finishRecording(int seconds) {
        if (mediaRecorder == null) {
            return;
        }
        String path = recordPath;
        // False when stop threw, meaning the file may hold no usable audio.
        boolean stopped = releaseRecorder();
        if (listener != null) {
            listener.onRecordStop(path);
        }
        // With a successful stop and 3 seconds the listener gets onFileResult(path, 2); with 0
        // seconds or a failed stop the file is deleted instead. The internal callback fires in
        // both cases.
        if (stopped && seconds >= 1) {
            if (listener != null) {
                listener.onFileResult(path, SHOW_TYPE_RECORD);
            }
        } else if (path != null) {
            new File(path).delete();
        }
        if (internalCallback != null) {
            internalCallback.onRecordFinished(path, SHOW_TYPE_RECORD);
        }
    }

    /**
     * Ends the recording without handing the file over.
     */
    public synchronized void stopRecording() {
        if (mediaRecorder == null) {
            return;
        }
        // Unlike finishRecording, no onFileResult is sent and the file stays on disk.
        String path = recordPath;
        releaseRecorder();
        if (listener != null) {
            listener.onRecordStop(path);
        }
        if (internalCallback != null) {
            internalCallback.onRecordFinished(path, SHOW_TYPE_RECORD);
        }
    }

    private boolean releaseRecorder() {
        boolean stopped = false;
        if (mediaRecorder != null) {
            try {
                // Stopping right after start throws a RuntimeException; release still runs below,
                // so the recorder is never leaked.
                mediaRecorder.stop();
                stopped = true;
            } catch (RuntimeException e) {
                // stop right after start throws when no data was written
                Log.w(TAG, "stop recording failed", e);
            }
            mediaRecorder.release();
            mediaRecorder = null;
        }
        return stopped;
    }

    public synchronized void startPlaying(String path, boolean speakerOn, boolean showProgress) {
        // A previous playback ends first and reports onPlayStop and onPlayFinished with showType
        // 0.
        stopPlaying();
        final int showType = showProgress ? 1 : 0;
        playPath = path;
        if (context != null) {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                audioManager.setSpeakerphoneOn(speakerOn);
            }
        }
        final MediaPlayer player = new MediaPlayer();
        // The earpiece uses the voice-call stream, and the speaker uses the music stream.
        player.setAudioStreamType(speakerOn ? AudioManager.STREAM_MUSIC : AudioManager.STREAM_VOICE_CALL);
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                finishPlaying(mp, showType);
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (listener != null) {
                    listener.onPlayError(mp, what, extra);
                }
                finishPlaying(mp, showType);
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener; finishPlaying has already run.
                return true;
            }
        });
        try {
            player.setDataSource(path);
            // prepare is synchronous and blocks the calling thread until the source is ready.
            player.prepare();
            player.start();
            // Assigned only after start, so a failed start never becomes the current player.
            mediaPlayer = player;
            if (listener != null) {
                listener.onPlayStart(path);
                listener.onFileStatus(path, showType);
            }
        } catch (Exception e) {
            Log.w(TAG, "start playing failed", e);
            player.release();
            if (listener != null) {
                listener.onPlayError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
            if (internalCallback != null) {
                // On failure the listener gets onPlayError but no onPlayStop, while the internal
                // callback still gets onPlayFinished.
                internalCallback.onPlayFinished(path, showType);
            }
        }
    }

    private synchronized void finishPlaying(MediaPlayer mp, int showType) {
        // Ignores a player that has already been finished or replaced, so the same playback is
        // never released or reported twice.
        if (mp != mediaPlayer) {
            return;
        }
        String path = playPath;
        mp.release();
        mediaPlayer = null;
        if (listener != null) {
            listener.onPlayStop(path);
        }
        if (internalCallback != null) {
            internalCallback.onPlayFinished(path, showType);
        }
    }

    public synchronized void stopPlaying() {
        if (mediaPlayer == null) {
            return;
        }
        MediaPlayer player = mediaPlayer;
        try {
            player.stop();
        } catch (IllegalStateException e) {
            Log.w(TAG, "stop playing failed", e);
        }
        // Always reports showType 0, even for a playback started with progress shown.
        finishPlaying(player, 0);
    }

    public synchronized boolean isPlaying() {
        try {
            // MediaPlayer.isPlaying can throw in some player states; that case counts as not
            // playing.
            return mediaPlayer != null && mediaPlayer.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    public synchronized int getCurrentPosition() {
        try {
            return mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
        } catch (IllegalStateException e) {
            return 0;
        }
    }
}
