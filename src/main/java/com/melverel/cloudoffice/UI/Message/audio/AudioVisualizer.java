package com.melverel.cloudoffice.UI.Message.audio;

import android.content.Context;
import android.media.audiofx.Visualizer;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;

public class AudioVisualizer {
    private Visualizer visualizer;
    private Visualizer.OnDataCaptureListener captureListener;

    private int captureRate;
    private long soundStartTime;

    public AudioVisualizer(@NonNull Context context, int audioSessionId, @NonNull final AmplitudeListener listener) {
        MethodBeat.i(58615);
        visualizer = new Visualizer(audioSessionId);
        visualizer.setEnabled(false);
        // Uses the largest capture size the device supports, and half the maximum capture rate, to
        // limit the callback load.
        visualizer.setCaptureSize(Visualizer.getCaptureSizeRange()[1]);
        captureRate = Visualizer.getMaxCaptureRate() / 2;
        captureListener = new Visualizer.OnDataCaptureListener() {
            @Override
            public void onWaveFormDataCapture(Visualizer visualizer, byte[] waveform, int samplingRate) {

            }

            @Override
            public void onFftDataCapture(Visualizer visualizer, byte[] fft, int samplingRate) {
                MethodBeat.i(58687);
                boolean hasSound = AudioUtils.hasSound(fft);
                // Tracks how long sound has lasted: a silent frame restarts the timer. After 500
                // ms of continuous sound, FFT capture is enabled again and the timer resets.
                if (soundStartTime == 0L) {
                    if (hasSound)
                        soundStartTime = System.currentTimeMillis();
                } else {
                    if (!hasSound)
                        soundStartTime = 0L;
                    else if (System.currentTimeMillis() - soundStartTime >= 500L) {
                        setCaptureEnabled(true);
                        soundStartTime = 0L;
                    }
                }

                // An amplitude is reported for every FFT frame, whether or not sound was detected.
                int amplitude = AudioUtils.getAmplitude(fft);
                listener.onFftDataCaptureAmplitude(amplitude);
                MethodBeat.o(58687);
            }
        };

        // Enabled without a capture listener, so no data is delivered until
        // setCaptureEnabled(true).
        visualizer.setEnabled(true);
        MethodBeat.o(58615);
    }

    public void release() {
        MethodBeat.i(58616);
        visualizer.setEnabled(false);
        visualizer.release();
        // Set to null so setCaptureEnabled after release returns early; calling release twice
        // would dereference null.
        visualizer = null;
        MethodBeat.o(58616);
    }

    public void setCaptureEnabled(boolean show) {
        MethodBeat.i(58617);
        if (visualizer == null) {
            MethodBeat.o(58617);
            return;
        }

        // The visualizer is disabled while its listener is swapped, then enabled again.
        visualizer.setEnabled(false);
        if (show) {
            visualizer.setDataCaptureListener(captureListener, captureRate, false, true);
        } else {
            visualizer.setDataCaptureListener(null, captureRate, false, false);
        }
        visualizer.setEnabled(true);
        MethodBeat.o(58617);
    }

    public interface AmplitudeListener {
        void onFftDataCaptureAmplitude(int amplitude);
    }
}
