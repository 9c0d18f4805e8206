package com.melverel.cloudoffice.UI.File.video.model;

import java.io.Serializable;

/**
 * 播放器配置项: 播放速度、音量大小、亮度
 */
public class PlayerSettings implements Serializable {
    private float speed;
    private int volume;
    private boolean muted;
    private int brightness;
    private boolean autoPlay;
    private int repeatMode;
    private int subtitleTrack = 0;

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public int getRepeatMode() {
        return repeatMode;
    }

    /**
     * Stored as given; no range check is made here.
     */
    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    public int getSubtitleTrack() {
        return subtitleTrack;
    }

    public void setSubtitleTrack(int subtitleTrack) {
        this.subtitleTrack = subtitleTrack;
    }

    public int getBrightness() {
        // Clamps into 0..255 on read and stores the result, so a setter value like 300 reads back
        // as 255 and stays 255.
        brightness = Math.min(255, Math.max(0, brightness));
        return brightness;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }
}
