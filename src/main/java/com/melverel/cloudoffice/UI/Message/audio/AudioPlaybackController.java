package com.melverel.cloudoffice.UI.Message.audio;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Message.business.VoiceDownloadBusiness;
import com.melverel.cloudoffice.UI.Message.model.ItemWrapper;
import com.melverel.cloudoffice.UI.Message.entity.MsgVoice;
import com.melverel.cloudoffice.UI.Message.notify.ProximityScreenController;
import com.melverel.cloudoffice.Util.FileUtils;
import com.melverel.cloudoffice.Util.JsonLogger;
import com.melverel.cloudoffice.Util.log.Logger;
import com.melverel.a.http.RequestParams;

import java.io.File;
import java.util.HashMap;

/**
 * 语言消息控制类
 */
public class AudioPlaybackController {
    /**
     * Recording and playback directory, fixed once at class load under external storage, always
     * ending in a separator so a file name can be appended directly.
     */
    public static final String voiceDir;
    private AudioFocusController audioHelper;
    private AudioRecorder recorder;
    private AudioPlayer player;
    private Context context;

    private String currentFilePath;

    private ProximityScreenController screenController;
    private HashMap<String, String> pathByUrl;
    private HashMap<String, String> urlByPath;
    private HashMap<String, Boolean> switchFlags;
    /**
     * 录音、播放文件夹目录
     */

    static {
        MethodBeat.i(58715);
        voiceDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "voice" + File.separator;
        MethodBeat.o(58715);
    }

    public AudioPlaybackController(Context context, MediaEventListener listener) {
        MethodBeat.i(58689);
        this.context = context;
        audioHelper = new AudioFocusController(this.context);
        recorder = new AudioRecorder(context, listener, audioHelper);
        player = new AudioPlayer(context, listener, audioHelper);
        screenController = new ProximityScreenController(context, new SensorListener());
        pathByUrl = new HashMap<>();
        urlByPath = new HashMap<>();
        switchFlags = new HashMap<>();
        AudioManager.setCurrent(this);

        MethodBeat.o(58689);
    }

    /**
     * 开始录音
     */
    public void startRecording() {
        MethodBeat.i(58690);
        // The current time in milliseconds is the file name, so two recordings started within the
        // same millisecond get the same path.
        startRecordingTo(voiceDir + System.currentTimeMillis());
        MethodBeat.o(58690);
    }

    private void startRecordingTo(String outFile) {
        MethodBeat.i(58691);
        // An empty path is ignored; otherwise playback state is cleared first so the player and
        // the recorder are never active together.
        if (!TextUtils.isEmpty(outFile)) {
            player.clearState();
            recorder.startRecording(outFile);
        }
        MethodBeat.o(58691);
    }

    public void startRecording(boolean autoCancel) {
        MethodBeat.i(58692);
        recorder.startRecording(autoCancel, true);
        MethodBeat.o(58692);
    }

    public void startRecording(boolean autoCancel, boolean isRecordBack) {
        MethodBeat.i(58693);
        recorder.startRecording(autoCancel, isRecordBack);
        MethodBeat.o(58693);
    }

    public void stopRecording() {
        MethodBeat.i(58694);
        recorder.stopRecording();
        MethodBeat.o(58694);
    }

    public void pauseRecording() {
        MethodBeat.i(58695);
        recorder.pauseRecording();
        MethodBeat.o(58695);
    }

    public boolean isRecording() {
        MethodBeat.i(58696);
        boolean isRecording = recorder != null && recorder.isRecording();
        MethodBeat.o(58696);
        return isRecording;
    }

    /**
     * This overload alone is synchronized; the wider overloads it delegates to take no lock when
     * called directly.
     */
    public synchronized void startPlayback(String filePath, boolean hasStartCountDown) {
        MethodBeat.i(58697);
        startPlayback(filePath, hasStartCountDown, true);
        MethodBeat.o(58697);
    }

    public void startPlayback(String filePath, boolean hasStartCountDown, boolean enableMediaProcessCallback) {
        MethodBeat.i(58698);
        startPlayback(filePath, hasStartCountDown, enableMediaProcessCallback, false);
        MethodBeat.o(58698);
    }

    public void startPlayback(String filePath, boolean hasStartCountDown, boolean enableMediaProcessCallback, boolean disableAutoPause) {
        MethodBeat.i(58699);
        // Playback needs either an existing local file or a URL; a missing local path is logged
        // and dropped, and the recorder is left as it is.
        if (TextUtils.isEmpty(filePath) || (!(new File(filePath).exists()) && !FileUtils.isUrl(filePath))) {
            Logger.log("AbstractAudioMediaControl", "executePlayback() filePath为空或者网络地址");
            MethodBeat.o(58699);
            return;
        }
        // The recorder is released before playback begins so the two never hold audio at once.
        recorder.release();
        player.startPlayback(filePath, enableMediaProcessCallback, hasStartCountDown, disableAutoPause);
        MethodBeat.o(58699);
    }

    public void stopPlayback() {
        MethodBeat.i(58700);
        player.stopPlayback();
        MethodBeat.o(58700);
    }

    public void resetPlayback() {
        MethodBeat.i(58701);
        player.reset(false);
        MethodBeat.o(58701);
    }

    public boolean isPlaying() {
        MethodBeat.i(58702);
        boolean isPlaying = player.isPlaying();
        MethodBeat.o(58702);
        return isPlaying;
    }

    public int getPlaybackPosition() {
        MethodBeat.i(58703);
        int pos = player.getPlaybackPosition();
        MethodBeat.o(58703);
        return pos;
    }


    public void playUrl(String url, String voiceId, boolean hasStartCountDown, boolean enableMediaProcessCallback) {
        MethodBeat.i(58704);
        // The cache is keyed by voiceId, not by URL. A miss with a non-URL argument does nothing,
        // and a hit plays the cached path without any request.
        if (TextUtils.isEmpty(pathByUrl.get(voiceId))) {
            if (FileUtils.isUrl(url)) {
                downloadAndPlay(url, voiceId, hasStartCountDown);
            }

        } else
            startPlayback(currentFilePath = pathByUrl.get(voiceId), hasStartCountDown, enableMediaProcessCallback);
        MethodBeat.o(58704);
    }

    private void downloadAndPlay(String url, String voiceId, boolean hasStartCountDown) {
        MethodBeat.i(58705);
        MsgVoice voice = new MsgVoice();
        voice.setVoiceId(voiceId);
        VoiceDownloadBusiness business = new VoiceDownloadBusiness(new RequestParams(), context);
        business.setVoice(voice);
        business.toTestDomain(url);
        // The download callback captures voiceId and the countdown flag, so a finished download
        // plays the voice that asked for it, even if another was requested since.
        business.setCallback(item -> onDownloadFinished(voice, voiceId, hasStartCountDown, item));
        business.execute(HttpMethod.Get);
        MethodBeat.o(58705);

    }

    private void onDownloadFinished(MsgVoice voice, String voiceId, boolean hasStartCountDown, ItemWrapper item) {
        MethodBeat.i(58714);
        // On failure nothing is cached or played, so the next playUrl for the same voiceId tries
        // the download again.
        if (item.isSuccess()) {
            currentFilePath = voice.getPath();
            pathByUrl.put(voiceId, currentFilePath);
            urlByPath.put(currentFilePath, voiceId);
            // This goes through the synchronized overload, so the media process callback is always
            // enabled here.
            startPlayback(voice.getPath(), hasStartCountDown);
        }
        MethodBeat.o(58714);
    }

    public void startScreenControl() {
        MethodBeat.i(58706);
        if (screenController != null)
            screenController.start();

        MethodBeat.o(58706);
    }

    public void stopScreenControl() {
        MethodBeat.i(58707);
        if (screenController != null)
            screenController.stop();

        MethodBeat.o(58707);

    }

    public void setScreenControlEnabled(boolean enabled) {
        MethodBeat.i(58708);
        screenController.setEnabled(enabled);
        MethodBeat.o(58708);
    }

    /**
     * Returns a flag set by the proximity listener. If reset is true, the flag is cleared so it is
     * read once. When AudioUtils reports unavailable, the flag is forced to false and false is
     * returned.
     */
    public boolean consumeFlag(String key, boolean reset) {
        MethodBeat.i(58709);
        if (switchFlags == null) {
            MethodBeat.o(58709);
            return false;
        }
        if (AudioUtils.isAvailable()) {
            // A key never set reads as false, which avoids unboxing a null Boolean.
            if (switchFlags.get(key) == null) {
                MethodBeat.o(58709);
                return false;
            }
            boolean flag = switchFlags.get(key);
            if (reset)
                switchFlags.put(key, false);
            MethodBeat.o(58709);
            return flag;
        }

        switchFlags.put(key, false);
        MethodBeat.o(58709);
        return false;
    }

    public boolean isActive() {
        MethodBeat.i(58710);
        // Playback must have advanced past position 0, so a player that is started but not yet
        // producing sound does not count as active.
        boolean isActive = AudioUtils.isAvailable() && isPlaying() && getPlaybackPosition() > 0;
        MethodBeat.o(58710);
        return isActive;
    }

    public void updateSpeakerMode2(boolean useSpeakerWhenNeed, boolean forceUseSpeaker, boolean isAway) {
        MethodBeat.i(58711);
        player.updateSpeakerMode(useSpeakerWhenNeed, forceUseSpeaker, isAway);
        MethodBeat.o(58711);
    }

    private SpeakerChangeListener speakListener;

    public void setSpeakListener(SpeakerChangeListener listener) {
        this.speakListener = listener;
    }


    public boolean isHeadsetPlugged() {
        MethodBeat.i(58712);
        boolean isheadPlugged = audioHelper.isHeadsetPlugged();
        MethodBeat.o(58712);

        return isheadPlugged;
    }

    public void releaseAll() {
        MethodBeat.i(58713);
        // The screen controller is released first, and the application's screen-off count is reset
        // last, after recorder and player.
        screenController.release();
        recorder.reset();
        player.release();
        YYWCloudOfficeApplication.getInstance().resetScreenOffCount();
        AudioManager.clear(this);
        MethodBeat.o(58713);
    }

    /**
     * Proximity callback. Moving the phone to the ear switches output to the earpiece and turns
     * the screen off; moving away switches back to the speaker.
     */
    private class SensorListener implements ProximityScreenController.ProximityCallback {
        private JsonLogger logger;

        @Override
        public boolean isActive() {
            MethodBeat.i(58618);
            // Looser than the outer isActive: either playing or a nonzero position is enough, and
            // AudioUtils availability is not checked.
            boolean active = player.isPlaying() || getPlaybackPosition() > 0;
            MethodBeat.o(58618);
            return active;
        }

        @Override
        public void onMoveToHeadChanged(boolean moveToHeadset) {
            MethodBeat.i(58619);
            logger = new JsonLogger("onSensorChanged", ">>>");
            // With a headset plugged in, the speaker mode is never changed by proximity.
            if (isHeadsetPlugged()) {
                MethodBeat.o(58619);
                return;
            }
            Logger.log("onSensorChanged", "InnerAudioSensorListener->changeSpeakerMode() call=" + moveToHeadset);

            if (isActive()) {
                boolean screenOn = screenController.getEnabled();
                if (moveToHeadset) {
                    // If the screen is still enabled, the first near event only turns it off and
                    // returns; the earpiece switch happens on a later event.
                    if (screenOn) {
                        screenController.turnScreenOff();
                        MethodBeat.o(58619);
                        return;
                    } else {
                        logger.log("ready to change call");
                    }
                    if (audioHelper.isSpeakerOn()) {
                        if (speakListener != null) {
                            speakListener.sensorSpeakedChange(true, false);
                            logger.log("mediaPlayerSensorListener.sensorSpeakedChange(false)");
                        }
                        // Marks that the sensor turned the speaker off, so
                        // consumeFlag("turn_off_key", ...) can tell a sensor switch from a user
                        // switch.
                        switchFlags.put("turn_off_key", true);
                        screenController.turnScreenOff();
                        logger.log("audioSensorManagerHelpler.setScreenOff()");
                        updateSpeakerMode2(false, false, true);
                        logger.log("updateSpeakerMode(false, false)");


                    }

                } else {
                    // Mirror of the near case: if the screen is still enabled, the first far event
                    // only turns it on.
                    if (screenOn) {
                        screenController.turnScreenOn();
                        MethodBeat.o(58619);
                        return;
                    } else {
                        logger.log("ready to change speaker");
                    }
                    if (!audioHelper.isSpeakerOn()) {
                        updateSpeakerMode2(true, false, true);
                        logger.log("updateSpeakerMode(true, false)");
                        switchFlags.put("turn_on_key", true);
                        screenController.turnScreenOn();
                        logger.log("audioSensorManagerHelpler.setScreenOn()");
                        if (speakListener != null) {
                            speakListener.sensorSpeakedChange(true, true);
                            logger.log("mediaPlayerSensorListener.sensorSpeakedChange(true)");

                        }
                    }
                }
            }
            logger.end();
            MethodBeat.o(58619);
        }

        @Override
        public void onDistanceChanged(float value) {
            MethodBeat.i(58620);
            Logger.log("onSensorChanged", "reset(float value) ,valuel=" + value);
            // Any nonzero distance counts as far. The screen is restored, and both switch flags
            // are cleared so that earlier sensor switches are no longer reported.
            if (value != 0) {
                screenController.turnScreenOn();
                if (speakListener != null) {
                    speakListener.sensorSpeakedChange(false, true);
                }
                switchFlags.put("turn_on_key", false);
                switchFlags.put("turn_off_key", false);
            }
            MethodBeat.o(58620);
        }

    }

    public interface SpeakerChangeListener {
        void sensorSpeakedChange(boolean useSpeakerWhenNeed, boolean forceUseSpeaker);
    }


}
