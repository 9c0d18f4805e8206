package com.melverel.cloudoffice.UI.Message.util;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Coordinates voice recording and playback through the shared MediaImpl instance. Start and stop
 * requests run on a cached thread pool, and elapsed-time and loudness updates are posted back
 * through a Handler.
 */
public class MediaAMRManager {

    /**
     * Ends with a separator because createMediaFile joins the folder and file name by plain
     * concatenation.
     */
    public static final String voiceDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "voice" + File.separator;
    private final String TAG = "MediaAMRManager";
    MediaImpl mediaImpl = null;
    ExecutorService executor = null;
    Handler handler = null;
    AtomicBoolean playing = new AtomicBoolean(false);
    AtomicBoolean recording = new AtomicBoolean(false);
    MediaCallbackListener listener = null;
    int recordSeconds = 0;


    public boolean isRecording() {
        return recording.get();
    }

    public MediaAMRManager(Context context, MediaCallbackListener listener) {
        executor = Executors.newCachedThreadPool();
        mediaImpl = MediaImpl.getInstance();
        setListener(context, listener);
        registerInternalCallback();
        createHandler();
    }

    // Message codes: 115 = recording counter, 116 = playback counter, 114 = amplitude poll
    private void createHandler() {
        // The Handler binds to the Looper of the thread that builds this manager, so construction
        // must happen on a Looper thread. All listener callbacks from this Handler arrive on that
        // thread.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 115) {
                    int seconds = msg.arg1;
                    if (listener != null)
                        listener.onRecordTime(seconds);
                    // recordings are capped at 60 seconds
                    if (seconds >= 60) {
                        // Only queues the stop on the executor, so another tick may arrive before
                        // recording actually ends.
                        stopRecording();
                    }
                    return true;
                } else if (msg.what == 116) {
                    int seconds = msg.arg1;
                    if (listener != null)
                        listener.onPlayTime(seconds);
                    return true;
                } else if (msg.what == 114) {
                    if (listener != null) {
                        MediaRecorder mediaRecorder = mediaImpl.getMediaRecorder();
                        if (mediaRecorder != null) {
                            // getMaxAmplitude tops out at 32767, so dividing by 327.68 maps it to
                            // about 0-100. For example, 16384 gives 50.
                            int amplitude = (int) (mediaRecorder.getMaxAmplitude() / 327.68);
                            listener.onAmplitude(amplitude);
                        }
                        // Re-polls every 200 ms only while recording. stopRecording also removes
                        // any pending poll.
                        if (recording.get()) {
                            handler.sendEmptyMessageDelayed(114, 200);
                        }
                    }
                    return true;
                }
                return false;
            }
        });
    }

    private void setListener(Context context, MediaCallbackListener listener) {
        this.listener = listener;
        if (mediaImpl != null) {
            mediaImpl.init(context, listener);
        }
    }

    private void registerInternalCallback() {
        if (mediaImpl != null) {
            mediaImpl.setInternalCallback(new MediaImpl.internelCallback() {
                @Override
                public void onRecordFinished(String filePath, int showType) {
                    recording.set(false);
                }

                @Override
                public void onPlayFinished(String filePath, int showType) {
                    playing.set(false);
                }
            });

        }
    }

    public void startRecordingWithTimestamp() {
        startRecording(voiceDir, System.currentTimeMillis() + "");
    }

    /**
     * Each queued task takes this manager's monitor, so start and stop bodies never interleave on
     * the pool threads.
     */
    public synchronized void startRecording(final String filePath, final String fileName) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (MediaAMRManager.this) {
                    String voicePath = createMediaFile(filePath, fileName);
                    if (voicePath == null) {
                        return;
                    }
                    if (mediaImpl != null) {
                        // Playback is stopped first so that recording and playback are never
                        // active together.
                        mediaImpl.stopPlaying();
                        playing.set(false);
                        if (mediaImpl.startRecording(voicePath)) {
                            recording.set(true);

                            // Starts the amplitude polling loop. The loop keeps itself going
                            // through message 114.
                            handler.sendEmptyMessage(114);
                            // Counts the seconds that are later passed to finishRecording and that
                            // trigger the 60-second cap.
                            executor.execute(new RecordingCounterUpdater(MediaAMRManager.this));
                        }
                    }
                }
            }
        });
    }

    public synchronized void stopRecording() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (MediaAMRManager.this) {
                    if (mediaImpl != null) {
                        handler.removeMessages(114);
                        // Passes the elapsed seconds from RecordingCounterUpdater.
                        mediaImpl.finishRecording(recordSeconds);
                        recording.set(false);
                    }
                }
            }
        });
    }

    public synchronized void startPlaying(final String filePath, final boolean showProgress) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (MediaAMRManager.this) {
                    // An empty path reports code 2456 and a missing file reports 2454. In both
                    // cases no player is involved, so the player argument is null and extra is 0.
                    if (TextUtils.isEmpty(filePath)) {
                        if (listener != null)
                            listener.onPlayError(null, 2456, 0);
                        return;
                    } else if (!new File(filePath).exists()) {
                        if (listener != null)
                            listener.onPlayError(null, 2454, 0);
                        return;
                    }
                    if (mediaImpl != null) {
                        // Any recording is stopped first so that playback and recording never
                        // overlap.
                        mediaImpl.stopRecording();
                        recording.set(false);
                        mediaImpl.startPlaying(filePath, true, showProgress);
                        playing.set(true);
                        // Ends when playing turns false, either here or through the onPlayFinished
                        // internal callback.
                        executor.execute(new PlaybackCounterUpdater(MediaAMRManager.this));
                    }
                }
            }
        });
    }

    public synchronized void stopPlaying() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (MediaAMRManager.this) {
                    if (mediaImpl != null) {
                        mediaImpl.stopPlaying();
                        playing.set(false);
                    }
                }
            }
        });
    }

    /**
     * filePath must end with a separator. For example, "/sd/voice/" plus "1234" gives
     * "/sd/voice/1234". The path is returned even if file creation failed.
     */
    final String createMediaFile(String filePath, String fileName) {
        File parentFolder = new File(filePath);
        if (!parentFolder.exists()) {
            parentFolder.mkdirs();
        }

        File voiceFile = new File(filePath + fileName);
        try {
            if (!voiceFile.exists()) {
                voiceFile.createNewFile();
            }
        } catch (IOException e) {
            Log.d(TAG, "Unable to create media file!");
            e.printStackTrace();
        }
        return voiceFile.getAbsolutePath();
    }

    /**
     * The seconds value travels in arg1, and what selects the counter type (115 or 116).
     */
    private void postCounterUpdate(int seconds, int what) {
        Log.d(TAG, String.format("posting counter update of:%d", seconds));
        Message duration = Message.obtain(handler, what, seconds, 0);
        handler.sendMessage(duration);
    }

    public boolean isPlaying() {
        return mediaImpl.isPlaying();
    }

    /**
     * Runs as a plain Runnable on the executor. It is never started as its own thread.
     */
    static class PlaybackCounterUpdater extends Thread {
        final MediaAMRManager manager;

        PlaybackCounterUpdater(MediaAMRManager manager) {
            this.manager = manager;
        }

        @Override
        public void run() {
            try {
                while (manager.playing.get()) {
                    // Converts the position from milliseconds to whole seconds. For example, 2500
                    // ms becomes 2.
                    int seconds = manager.mediaImpl.getCurrentPosition() / 1000;
                    manager.postCounterUpdate(seconds, 116);
                    Thread.sleep(1000);
                }
            } catch (InterruptedException e) {
                Log.w("MediaAMRManager", "CounterUpdater Thread has ben interrupted");
                Thread.currentThread().interrupt();
                return;
            }

        }
    }

    static final class RecordingCounterUpdater implements Runnable {
        final MediaAMRManager manager;

        RecordingCounterUpdater(MediaAMRManager manager) {
            this.manager = manager;
        }

        @Override
        public void run() {
            // Starts from zero, so the first post is 0 and the cap of 60 is reached after about 60
            // one-second sleeps.
            manager.recordSeconds = 0;
            while (manager.recording.get()) {
                manager.postCounterUpdate(manager.recordSeconds, 115);
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
                // Increments after the sleep, so each posted value is the number of full seconds
                // already elapsed.
                manager.recordSeconds++;
            }
        }
    }

}
