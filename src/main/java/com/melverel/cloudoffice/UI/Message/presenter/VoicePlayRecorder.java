/*
 * Records voice messages and plays them through one AudioPlaybackController, keeping the flags and
 * paths a chat screen reads back. The controller is built on the first setView call, which hands
 * it the events adapter below. The adapter turns controller events into view callbacks and updates
 * the local recording and playing flags, the duration and the RecordState. Until setView runs, and
 * again after onDestroy, every controller-backed method does nothing beyond updating local fields.
 * Callbacks always check view for null, because removeView and onDestroy can clear it while the
 * controller is still reporting.
 */
package com.melverel.cloudoffice.UI.Message.presenter;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import com.melverel.cloudoffice.UI.Message.activity.AbsRecorderAndPlayerActivity;
import com.melverel.cloudoffice.UI.Message.audio.AudioPlaybackController;
import com.melverel.cloudoffice.UI.Message.audio.MediaEventAdapter;
import com.melverel.cloudoffice.UI.Message.entity.MsgVoice;
import com.melverel.cloudoffice.Util.FileUtils;

/**
 * The voice recorder and player of a chat screen: records voice messages and plays them (local files or
 * URLs) through the screen's AudioPlaybackController, on the speaker or the earpiece, and keeps the state
 * the screen shows (recording state, path and length of the last recording, the voice being played).
 */
public class VoicePlayRecorder {

    /** Where a recording stands. */
    public enum RecordState {
        /**
         * Within this class only IDLE (clearState), RECORDING (a record state event) and OVER (a
         * finished recording) are ever set; the other values reach state only through setState.
         */
        IDLE, RECORDING, PAUSE, OVER, SEND, CANCEL
    }

    public VoicePlayRecorder() {
    }

    /**
     * Set by setCurrentPath and by a finished recording, cleared by clearState; setEarpieceMode
     * plays it when no currentVoice is set.
     */
    private String currentPath;
    private MsgVoice currentVoice;
    /** Length of the current recording, in seconds. */
    private int duration;
    private boolean earpieceMode;
    private boolean paused;
    /**
     * Local flag used by isPlaying only when there is no controller; cleared by every finish,
     * error and stop path.
     */
    private boolean playing;
    /**
     * Local flag that can lag behind the controller, so hasRecording also asks the controller
     * directly.
     */
    private boolean recording;
    private RecordState state = RecordState.IDLE;
    private AbsRecorderAndPlayerActivity view;
    private AudioPlaybackController controller;
    private AudioPlaybackController.SpeakerChangeListener speakerListener;
    /**
     * Set only by setEarpieceMode, so isPlaybackFor can match only a playback started there.
     */
    private String playingPath;

    /**
     * Handed to the controller in setView; it is the only route by which controller events reach
     * the view and the fields above.
     */
    private final MediaEventAdapter events = new MediaEventAdapter() {
        @Override
        public void onStatusChanged(int millis) {
            // The same status event means recording progress while recording and playback progress
            // otherwise; recording wins if both flags are set.
            if (recording) {
                // Integer division floors the time, e.g. 2999 ms gives 2 s, and this value is
                // later passed to onRecordFinish.
                duration = millis / 1000;
                if (view != null) {
                    view.onRecordProgress(duration);
                }
            } else if (playing && view != null) {
                view.onPlayProgress(currentVoice, millis);
            }
        }

        @Override
        public void onAmplitudeChanged(int delayMs, double amplitude) {
            if (view == null) {
                return;
            }
            if (recording) {
                view.onRecordVolume(amplitude);
            } else if (playing) {
                view.onPlayVolume(currentVoice, amplitude);
            }
        }

        @Override
        public void onPlayerError(MediaPlayer mp, int what, int extra) {
            playing = false;
            playingPath = null;
            if (view != null) {
                view.onPlayError(mp, what, extra);
            }
        }

        @Override
        public void onRecorderError(MediaRecorder mr, int what, int extra) {
            recording = false;
            if (view != null) {
                view.onRecordError(mr, what, extra);
            }
        }

        @Override
        public void onRecordStateChanged(int status) {
            // The flag is taken from the controller rather than from status, so it matches what
            // hasRecording would report.
            recording = controller != null && controller.isRecording();
            // Only the recording status changes state; any other status leaves it as it was.
            if (status == com.melverel.cloudoffice.UI.Message.audio.AudioRecorder.STATE_RECORDING) {
                state = RecordState.RECORDING;
                if (view != null) {
                    view.onRecordStart(currentPath);
                }
            }
        }

        @Override
        public void onRecordFinished(String voicePath) {
            recording = false;
            currentPath = voicePath;
            // Only RECORDING moves to OVER, so a state set through setState before the finish
            // event (such as CANCEL) is kept.
            if (state == RecordState.RECORDING) {
                state = RecordState.OVER;
            }
            if (view != null) {
                view.onRecordFinish(voicePath, duration);
            }
        }

        @Override
        public void onPlayFinished(String filePath) {
            playing = false;
            playingPath = null;
            if (view != null) {
                view.onPlayComplete(currentVoice, filePath, 0);
            }
        }

        @Override
        public void onAudioFinished() {
            // Clears the flags without telling the view, unlike onPlayFinished.
            playing = false;
            playingPath = null;
        }
    };

    public String getCurrentPath() {
        return currentPath;
    }

    public int getDuration() {
        return duration;
    }

    public RecordState getState() {
        return state;
    }

    public void setState(RecordState state) {
        this.state = state;
    }

    public MsgVoice getVoice() {
        return currentVoice;
    }

    public boolean hasRecording() {
        return recording || (controller != null && controller.isRecording());
    }

    public boolean isPlaying() {
        // With a controller its answer wins; the local flag answers only before setView or after
        // onDestroy.
        return controller != null ? controller.isPlaying() : playing;
    }

    public void setCurrentPath(String currentPath) {
        this.currentPath = currentPath;
    }

    public void setCurrentVoice(MsgVoice currentVoice) {
        this.currentVoice = currentVoice;
    }

    /**
     * Plays the current voice (or, without one, the current path) on the earpiece or the speaker.
     */
    public void setEarpieceMode(boolean earpieceMode) {
        this.earpieceMode = earpieceMode;
        if (controller == null) {
            return;
        }
        // Routes to the speaker when not in earpiece mode, neither forced nor triggered by leaving
        // the ear.
        controller.updateSpeakerMode2(!earpieceMode, false, false);
        // A voice with an existing local file plays that file, otherwise its source; with no
        // voice, currentPath is used.
        String path = currentVoice != null ? (currentVoice.isPathExists() ? currentVoice.getPath() : currentVoice.getSource()) : currentPath;
        if (path == null) {
            return;
        }
        // A URL goes through playUrl keyed by the voice id, or by the URL itself when no voice is
        // set; a local path goes through startPlayback.
        if (FileUtils.isUrl(path)) {
            controller.playUrl(path, currentVoice != null ? currentVoice.getVoiceId() : path, false, true);
        } else {
            controller.startPlayback(path, false);
        }
        // Both flags are set as soon as playback is requested, before any controller event
        // confirms it.
        playing = true;
        playingPath = path;
    }

    public void setSpeakerMode(boolean speaker) {
        // Unlike setEarpieceMode, this only reroutes the sound and starts no playback.
        this.earpieceMode = !speaker;
        if (controller != null) {
            controller.updateSpeakerMode2(speaker, false, false);
        }
    }

    /**
     * Switches a running playback between earpiece and speaker (forced, or because the phone left the ear).
     */
    public void applyMode(boolean useEarpiece, boolean force, boolean away) {
        this.earpieceMode = useEarpiece;
        if (controller != null) {
            controller.updateSpeakerMode2(!useEarpiece, force, away);
        }
    }

    public void setSpeakerChangeListener(AudioPlaybackController.SpeakerChangeListener listener) {
        this.speakerListener = listener;
        // The listener is also stored so that a controller created later by setView receives it.
        if (controller != null) {
            controller.setSpeakListener(listener);
        }
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setView(AbsRecorderAndPlayerActivity view) {
        this.view = view;
        // The controller is created only once and keeps the first view passed in; later calls only
        // replace the view that receives callbacks.
        if (controller == null) {
            controller = new AudioPlaybackController(view, events);
            controller.setSpeakListener(speakerListener);
        }
    }

    public void removeView(AbsRecorderAndPlayerActivity view) {
        // Clears only when the caller is the current view, so an older screen detaching cannot cut
        // off a newer one.
        if (this.view == view) {
            this.view = null;
        }
    }

    public void stopRecording() {
        if (controller != null) {
            controller.stopRecording();
        }
        // The flag is cleared at once, even when there is no controller to stop.
        recording = false;
    }

    public void pauseRecording() {
        if (controller != null) {
            controller.pauseRecording();
        }
        recording = false;
    }

    /**
     * Forgets the last recording.
     */
    public void clearState() {
        // Only resets the fields; the controller and any playback are left untouched.
        state = RecordState.IDLE;
        currentPath = null;
        duration = 0;
        recording = false;
    }

    /**
     * Stops any playback and puts the player back to the start.
     */
    public void reset() {
        if (controller != null) {
            controller.resetPlayback();
        }
        playing = false;
        playingPath = null;
    }

    public void stopPlayer() {
        if (controller != null) {
            controller.stopPlayback();
        }
        playing = false;
        playingPath = null;
    }

    /**
     * The screen went to the background: playback stops.
     */
    public void pause() {
        paused = true;
        // Stops only when playing, asking the controller if there is one.
        if (isPlaying()) {
            stopPlayer();
        }
    }

    public void resume() {
        paused = false;
    }

    /**
     * True while the given file (or URL) is the one playing.
     */
    public boolean isPlaybackFor(String path, boolean debug) {
        boolean result = isPlaying() && path != null && path.equals(playingPath);
        if (debug) {
            com.melverel.cloudoffice.Util.log.Logger.debug("VoicePlayRecorder", "isPlaybackFor " + path + " = " + result);
        }
        return result;
    }

    public void onResume() {
        if (controller != null) {
            // Screen control is started and stopped along with the screen's own resume and pause.
            controller.startScreenControl();
        }
    }

    public void onPause() {
        if (controller != null) {
            controller.stopScreenControl();
        }
    }

    public void onDestroy() {
        if (controller != null) {
            // After the controller is released and dropped, the next setView builds a new one and
            // gives it the stored speaker listener.
            controller.releaseAll();
            controller = null;
        }
        view = null;
    }
}
