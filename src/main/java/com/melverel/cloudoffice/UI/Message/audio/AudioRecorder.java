/*
 * Records a voice message with MediaRecorder into an AMR_NB file and holds audio focus while it
 * runs. startRecording prepares and starts the recorder. amplitudeTask then reports loudness and
 * elapsed milliseconds to the controller every 100 ms while recording is true. stopRecording stops
 * the recorder, tears it down through reset, and reports either STATE_FINISHED with the file path
 * or STATE_CANCELED after deleting the file. reset is the shared teardown that releases the
 * recorder, clears the flag and gives up focus, and the error paths call it too.
 */
package com.melverel.cloudoffice.UI.Message.audio;

import android.content.Context;
import android.media.MediaRecorder;

import com.melverel.cloudoffice.Util.log.Logger;

import java.io.File;

/**
 * 语音消息的录音器：用 MediaRecorder 录成 AMR 文件，录音中定时报告音量，结束时把文件路径交给监听者。
 */
public class AudioRecorder extends AbstractAudioMediaControl {

    /**
     * These are the codes passed to controller.onRecordStateChanged; this class never sends
     * STATE_IDLE.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_RECORDING = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_FINISHED = 3;
    public static final int STATE_CANCELED = 4;
    private static final long AMPLITUDE_INTERVAL = 100L;

    private MediaRecorder recorder;
    private String outputPath;
    private boolean recording;
    private boolean autoCancel;
    private boolean recordBack = true;
    private long startTime;
    /**
     * The task reschedules itself only while recorder is non-null and recording is true, so reset
     * or pause ends the loop at its next tick. If getMaxAmplitude fails, amplitude 0 is reported
     * and the loop goes on.
     */
    private final Runnable amplitudeTask = new Runnable() {
        @Override
        public void run() {
            if (recorder != null && recording) {
                int amplitude = 0;
                try {
                    amplitude = recorder.getMaxAmplitude();
                } catch (RuntimeException e) {
                    Logger.error(tag, "getMaxAmplitude() " + e);
                }
                controller.onAmplitudeChanged((int) AMPLITUDE_INTERVAL, amplitude);
                controller.onStatusChanged((int) (System.currentTimeMillis() - startTime));
                postDelayedTask(this, AMPLITUDE_INTERVAL);
            }
        }
    };

    public AudioRecorder(Context context, MediaEventListener controller, AudioFocusController audioFocus) {
        super(context, controller, audioFocus);
    }

    /**
     * Records into a new file in the voice folder; autoCancel drops a recording that is stopped too early,
     * isRecordBack hands the finished file back to the listener.
     */
    public void startRecording(boolean autoCancel, boolean isRecordBack) {
        this.autoCancel = autoCancel;
        this.recordBack = isRecordBack;
        // The name is the current time in milliseconds, so two starts within the same millisecond
        // would use the same path.
        startRecording(AudioPlaybackController.voiceDir + System.currentTimeMillis() + ".amr");
    }

    public void startRecording(String outFile) {
        // Any earlier recorder is finished first, and it reports its own finished or canceled
        // state before the new recording begins.
        if (recorder != null) {
            stopRecording();
        }
        File file = new File(outFile);
        if (file.getParentFile() != null && !file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        outputPath = outFile;
        recorder = new MediaRecorder();
        recorder.setOnErrorListener((mr, what, extra) -> {
            Logger.error(tag, "MediaRecorder error " + describeRecorderError(what));
            controller.onRecorderError(mr, what, extra);
            reset();
        });
        try {
            // MediaRecorder needs the source, format, encoder and output set in this order, then
            // prepare, then start. Anything that throws lands in the catch, which reports
            // MEDIA_RECORDER_ERROR_UNKNOWN and tears down through reset.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(outFile);
            recorder.prepare();
            // Focus is requested only after prepare succeeds, and reset abandons it on every exit
            // path.
            requestAudioFocus();
            recorder.start();
            recording = true;
            startTime = System.currentTimeMillis();
            controller.onRecordStateChanged(STATE_RECORDING);
            postDelayedTask(amplitudeTask, AMPLITUDE_INTERVAL);
        } catch (Exception e) {
            Logger.error(tag, "startRecording() fail! exception : " + e);
            controller.onRecorderError(recorder, MediaRecorder.MEDIA_RECORDER_ERROR_UNKNOWN, 0);
            reset();
        }
    }

    /**
     * Ends the recording and reports the file; a recording under a second with autoCancel is deleted instead.
     */
    public void stopRecording() {
        if (recorder == null) {
            return;
        }
        // The duration counts from start, including any paused time.
        long duration = System.currentTimeMillis() - startTime;
        boolean stopped = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            stopped = false;
            Logger.error(tag, "stopRecording() exception : " + e);
        }
        String path = outputPath;
        reset();
        // A failed stop, or a stop under 1000 ms with autoCancel set, deletes the file and skips
        // onRecordFinished. For example, 800 ms with autoCancel cancels, while 800 ms without
        // autoCancel finishes.
        if (!stopped || (autoCancel && duration < 1000)) {
            new File(path).delete();
            controller.onRecordStateChanged(STATE_CANCELED);
            return;
        }
        controller.onRecordStateChanged(STATE_FINISHED);
        // When recordBack is false, the listener learns only the finished state and does not get
        // the path.
        if (recordBack) {
            controller.onRecordFinished(path);
        }
    }

    /**
     * Pauses the recording where the system supports it (Android 7 and later).
     */
    public void pauseRecording() {
        // Below API 24, pause does nothing and sends no callback. After a pause, recording is
        // false, so the amplitude loop stops and release skips stop.
        if (recorder != null && recording && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            recorder.pause();
            recording = false;
            controller.onRecordStateChanged(STATE_PAUSED);
        }
    }

    public boolean isRecording() {
        return recording;
    }

    /**
     * Releases the recorder and the audio focus; a recording in progress is discarded.
     */
    public void release() {
        // stop is called only while actively recording, and any exception it throws is ignored;
        // release reports no state and does not delete the file.
        if (recorder != null && recording) {
            try {
                recorder.stop();
            } catch (RuntimeException ignore) {
                // nothing recorded yet
            }
        }
        reset();
    }

    /**
     * This can be called again after teardown, because the null check skips the recorder part.
     * outputPath is left unchanged.
     */
    public void reset() {
        recording = false;
        if (recorder != null) {
            recorder.reset();
            recorder.release();
            recorder = null;
        }
        abandonAudioFocus();
    }
}
