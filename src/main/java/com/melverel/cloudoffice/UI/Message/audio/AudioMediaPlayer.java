package com.melverel.cloudoffice.UI.Message.audio;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.log.Logger;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Plays recorded audio files through one reusable MediaPlayer, feeds capture levels from an
 * AudioVisualizer, and reports progress, completion and errors to the controller on the background
 * handler.
 */
public class AudioMediaPlayer extends AbstractAudioMediaControl {
    private MediaPlayer player;
    private AudioVisualizer visualizer;
    private Timer progressTimer;
    private int position;
    private String currentPath;
    /**
     * Holds the last deferred playback so a later request can be queued behind it.
     */
    public Runnable pendingRunnable;

    public AudioMediaPlayer(Context context, MediaEventListener controller, AudioFocusController focusController) {
        super(context, controller, focusController);
    }

    // region : audio playback

    public boolean initPlayer() {
        MethodBeat.i(58658);

        // A player counts as ready only when the visualizer also exists. Otherwise a fresh player
        // and visualizer are built.
        if (this.player != null && visualizer != null) {
            // re-use MediaPlayer instance if neither Samsung nor Huawei devices
            if (!AudioFiles.isSamsungOrHuawei()) {
                player.reset();
                resetAudioMode();
            } else {
                // On the listed device brands the player is not reused. It is released and then
                // rebuilt by the recursive call, which takes the else branch because release()
                // nulls both fields.
                release();
                initPlayer();
            }
        } else {
            this.player = new MediaPlayer();
            this.player.setOnErrorListener(new ErrorListener());
            this.player.setOnCompletionListener(new CompletionListener());
            try {
                // Visualizer creation can throw a RuntimeException. When it does, init reports
                // failure, so callers must not touch the player.
                setupVisualizer();
            } catch (RuntimeException e) {
                // A null player is passed because the failure did not come from a MediaPlayer
                // callback.
                postPlayerError(null, 2457, 0);
                Logger.error("AbstractAudioMediaControl", String.format("init() MediaPlayer exception : %s", e.toString()));
                MethodBeat.o(58658);
                return false;
            }
        }

        MethodBeat.o(58658);
        return true;
    }

    public void startPlaybackFile(String path, boolean duringCalling, boolean speaker, boolean reusePlayer) {
        MethodBeat.i(58659);
        Logger.debug("AbstractAudioMediaControl", String.format("Playing a file : %s,speaker : %s,isSensor : %s", path, speaker, reusePlayer));
        File file = AudioFiles.getFile(path);
        if (file != null && file.exists()) {
            // initPlayer() leaves the player reset, so setDataSource below is legal again.
            if (initPlayer()) {
                currentPath = path;
                try {
                    player.setDataSource(path);
                    // Speaker output uses the music stream. Otherwise the voice-call stream routes
                    // audio to the earpiece.
                    player.setAudioStreamType(speaker ? AudioManager.STREAM_MUSIC : AudioManager.STREAM_VOICE_CALL);
                    player.prepare();
                    // A call-driven restart always begins at 0. Any other start resumes from the
                    // saved position.
                    player.seekTo(duringCalling ? 0 : position);

                    // This runs after seekTo has consumed the saved position, so clearing it only
                    // affects the next start.
                    resetPositionIfNeeded(reusePlayer);
                    setSpeakerphone(speaker);

                    // A reused player already holds focus from the playback it replaces.
                    if (!reusePlayer) {
                        requestAudioFocus();
                    }

                    player.start();

                    startProgressTimer();

                    setVisualizerEnabled(true);

                    // Listeners are notified only after start() succeeded. Any failure above
                    // reports error code 2457 instead.
                    postBackgroundTask(this::notifyFinished);
                } catch (Exception e) {
                    postPlayerError(null, 2457, 0);
                    Logger.error("AbstractAudioMediaControl", String.format("Start playing exception : %s", e.toString()));
                }
            }
        }
        MethodBeat.o(58659);
    }

    private void notifyFinished() {
        MethodBeat.i(58680);
        controller.onRecordFinished(currentPath);
        MethodBeat.o(58680);
    }

    public void pausePlayback() {
        MethodBeat.i(58660);

        Logger.debug("AbstractAudioMediaControl", String.format("Pause playing a file : %s", currentPath));
        // The isPlaying() guard makes pausing an idle or released player a no-op.
        if (player != null && isPlaying()) {
            player.pause();
            stopProgressTimer();

            setVisualizerEnabled(false);
            abandonAudioFocus();
        }

        MethodBeat.o(58660);
    }

    public void stopPlayback() {
        MethodBeat.i(58661);

        stopPlayback(false);

        MethodBeat.o(58661);
    }


    public void stopPlayback(boolean reusePlayer) {
        MethodBeat.i(58662);
        Logger.debug("AbstractAudioMediaControl", String.format("Stop playing a file : %s, isPlaying = %s,isSensor = %s", currentPath, "" + isPlaying(), reusePlayer));
        // Stopping is skipped unless the player is currently playing, so stopping after completion
        // does nothing.
        if (player != null && isPlaying()) {
            player.stop();
            stopProgressTimer();
            setVisualizerEnabled(false);

            // A reuse stop keeps the saved position and the audio focus for the restart that
            // follows.
            if (!reusePlayer) {
                setPlaybackPosition(0);
                abandonAudioFocus();
                cancelPendingPlayback();
            }
        }
        MethodBeat.o(58662);
    }

    public void release() {
        MethodBeat.i(58663);
        // The visualizer is released first because it is bound to the player's audio session.
        if (visualizer != null) {
            visualizer.release();
            visualizer = null;
        }
        if (player != null) {
            player.release();
            // After this, initPlayer() must run before any playback, since the player is null.
            player = null;
        }
        MethodBeat.o(58663);
    }


    // endregion : audio playback

    // region : audio playback amplitude/level

    private boolean setupVisualizer() {
        MethodBeat.i(58664);
        if (visualizer == null) {
            // The visualizer is tied to this player's audio session id, so it must be rebuilt
            // whenever the player is.
            visualizer = new AudioVisualizer(context, player.getAudioSessionId(), this::onVisualizerAmplitude);
            visualizer.setCaptureEnabled(true);
        }
        MethodBeat.o(58664);
        return true;
    }

    /**
     * Visualizer callbacks are moved onto the background handler before reaching the controller.
     */
    private void onVisualizerAmplitude(final int amp) {
        MethodBeat.i(58678);
        postBackgroundTask(() -> dispatchAmplitude(amp));
        MethodBeat.o(58678);
    }

    private void dispatchAmplitude(int amp) {
        MethodBeat.i(58679);
        // Levels that arrive after pause or stop are dropped.
        if (isPlaying()) {
            controller.onAmplitudeChanged(amp, amplitudeDb(amp));
        }
        MethodBeat.o(58679);
    }

    /**
     * The dB value is 20·log10(amp), so amp 100 gives 40 dB. Values of 0 or 1 return 0 instead of
     * a non-positive log.
     */
    private double amplitudeDb(int amp) {
        MethodBeat.i(58665);
        double db = 0;
        if (amp > 1) {
            db = 20 * Math.log10((double) amp);
        }
        MethodBeat.o(58665);
        return db;
    }

    private void setVisualizerEnabled(boolean enabled) {
        MethodBeat.i(58666);
        if (visualizer != null) {
            visualizer.setCaptureEnabled(enabled);
        }
        MethodBeat.o(58666);
    }

    // endregion : audio playback amplitude/level

    // region : audio playback progress

    public boolean isPlaying() {
        MethodBeat.i(58667);
        // MediaPlayer throws IllegalStateException in some states, for example after an error.
        // That case is treated as not playing.
        try {
            boolean play = player != null && player.isPlaying();
            MethodBeat.o(58667);
            return play;
        } catch (IllegalStateException e) {
            Logger.debug("AbstractAudioMediaControl", String.format("isPlaying() fail! exception : %s", e.toString()));
        }
        MethodBeat.o(58667);
        return false;
    }

    private void setPlaybackPosition(int position) {
        this.position = position;
    }

    public int getPlaybackPosition() {
        return position;
    }

    /**
     * Returns -1 for a null player or an illegal state, so callers can tell it apart from a real
     * duration.
     */
    private int getDuration(MediaPlayer player) {
        MethodBeat.i(58668);
        if (player != null) {
            try {
                int duration = player.getDuration();
                MethodBeat.o(58668);
                return duration;
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        MethodBeat.o(58668);
        return -1;
    }

    private class ProgressTask extends TimerTask {
        @Override
        public void run() {
            MethodBeat.i(58628);
            if (isPlaying()) {
                // The position is read on the timer thread, then handed to the controller on the
                // background handler.
                int position = getCurrentPosition();
                postBackgroundTask(() -> notifyProgress(position));
            }
            MethodBeat.o(58628);
        }

        private void notifyProgress(int position) {
            MethodBeat.i(58629);
            controller.onRecordStateChanged(position);
            MethodBeat.o(58629);
        }
    }

    private void startProgressTimer() {
        MethodBeat.i(58669);
        // Any earlier timer is cancelled first, so repeated starts never leave two timers ticking.
        stopProgressTimer();
        progressTimer = new Timer();
        // Progress is reported every 100 ms, starting 100 ms after playback begins.
        progressTimer.scheduleAtFixedRate(new ProgressTask(), 100, 100);
        MethodBeat.o(58669);
    }

    private void stopProgressTimer() {
        MethodBeat.i(58670);

        if (progressTimer != null) {
            progressTimer.cancel();
            // Cancelled Timer objects cannot be reused, so the field is cleared and a new Timer is
            // made on the next start.
            progressTimer.purge();
            progressTimer = null;
        }

        MethodBeat.o(58670);
    }

    public int getCurrentPosition() {
        MethodBeat.i(58671);

        int position = 0;
        try {
            // Reports 0 when the player is idle rather than its last position.
            if (player != null && player.isPlaying()) {
                position = player.getCurrentPosition();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        MethodBeat.o(58671);
        return position;
    }

    // endregion : audio playback progress

    public void restorePausedProgress() {
        MethodBeat.i(58672);
        if (player != null) {
            try {
                // Nothing is saved within the last 100 ms, so near-finished audio restarts from
                // the saved or zero position.
                if (player.getCurrentPosition() < player.getDuration() - 100) {
                    Logger.debug("AbstractAudioMediaControl", "restorePausedProgress() position=" + (player.getCurrentPosition() / 1000f) + "(s),duration()=" + (player.getDuration() / 1000f) + "(s)");
                    // Clips longer than 2 s rewind 1 s but never below 100 ms. For example,
                    // position 5000 gives 4000, and position 600 gives 100. Shorter clips resume
                    // at 100 ms.
                    setPlaybackPosition(player.getDuration() > 2000 ? Math.max(player.getCurrentPosition() - 1000, 100) : 100);
                }
            } catch (Exception e) {
                Logger.error("AbstractAudioMediaControl", String.format("restoreProgress() fail! exception : %s", e.toString()));
                setPlaybackPosition(0);
            }
        }
        MethodBeat.o(58672);
    }

    // region : MediaPlayer events listeners

    private class ErrorListener implements MediaPlayer.OnErrorListener {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            MethodBeat.i(58688);
            Logger.error("AbstractAudioMediaControl",
                    String.format("PlayerErrorListener onError() what : %s, extra : %s",
                            describeMediaError(what), describeMediaErrorExtra(extra)));
            postPlayerError(mp, what, extra);
            setVisualizerEnabled(false);

            setPlaybackPosition(0);

            // The player is released after an error, so the next start builds a new one.
            release();

            MethodBeat.o(58688);
            // Returning true marks the error handled, so MediaPlayer does not also call
            // onCompletion.
            return true;
        }
    }

    private void postPlayerError(MediaPlayer player, int what, int extra) {
        MethodBeat.i(58673);
        postBackgroundTask(() -> dispatchPlayerError(player, what, extra));
        MethodBeat.o(58673);
    }

    private void dispatchPlayerError(MediaPlayer player, int what, int extra) {
        MethodBeat.i(58677);
        controller.onPlayerError(player, what, extra);
        MethodBeat.o(58677);
    }

    private class CompletionListener implements MediaPlayer.OnCompletionListener {
        @Override
        public void onCompletion(final MediaPlayer mp) {
            MethodBeat.i(58621);
            Logger.debug("AbstractAudioMediaControl", String.format("PlayerCompletedListener onCompletion() , file : %s", currentPath));

            setVisualizerEnabled(false);

            final int duration = getDuration(mp);
            // The duration is captured before release(), which would make the player unusable.
            postBackgroundTask(() -> notifyFileProgress(duration));
            setPlaybackPosition(0);
            // The end beep is delayed 100 ms and uses the current speaker routing.
            postDelayedTask(this::playEndBeep, 100);

            release();

            MethodBeat.o(58621);
        }

        private void notifyFileProgress(int duration) {
            MethodBeat.i(58623);
            controller.onFileProgress(currentPath, duration);
            MethodBeat.o(58623);
        }

        private void playEndBeep() {
            MethodBeat.i(58622);
            playEndBeep2(context, R.raw.e, isSpeakerphone());
            MethodBeat.o(58622);
        }
    }

    // endregion : MediaPlayer events listeners

    private void resetPositionIfNeeded(boolean reusePlayer) {
        MethodBeat.i(58674);
        // Saved position survives only on a reuse start on the listed device brands. Every other
        // start clears it.
        if (!reusePlayer) {
            setPlaybackPosition(0);
        } else if (!AudioFiles.isSamsungOrHuawei()) {
            setPlaybackPosition(0);
        }
        MethodBeat.o(58674);
    }


    private class PlaybackRunnable implements Runnable {
        private String path;
        private boolean speaker;
        private boolean fromStart;
        private boolean sensor;

        public PlaybackRunnable(String path, boolean fromStart, boolean speaker, boolean sensor) {
            this.path = path;
            this.speaker = speaker;
            this.fromStart = fromStart;
            this.sensor = sensor;
        }

        @Override
        public void run() {
            MethodBeat.i(58640);
            // The order is save the resume point, then stop with reuse, then restart, so the stop
            // keeps the saved position.
            restorePausedProgress();
            stopPlayback(sensor);
            startPlaybackFile(path, fromStart, speaker, sensor);
            MethodBeat.o(58640);
        }
    }

    public void startDeferredPlayback(boolean goesToCall, boolean duringCalling, boolean notifyFromCallCallback) {
        MethodBeat.i(58675);
        cancelPendingPlayback();
        // The current path is replayed with the new routing. The argument order differs from the
        // constructor's parameter names.
        pendingRunnable = new PlaybackRunnable(currentPath, duringCalling, goesToCall, notifyFromCallCallback);
        postBackgroundTask(pendingRunnable);
        MethodBeat.o(58675);
    }

    private void cancelPendingPlayback() {
        MethodBeat.i(58676);
        if (pendingRunnable != null) {
            postTask(pendingRunnable);
        }
        MethodBeat.o(58676);
    }
}
