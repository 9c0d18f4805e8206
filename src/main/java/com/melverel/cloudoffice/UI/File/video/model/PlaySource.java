package com.melverel.cloudoffice.UI.File.video.model;

import com.melverel.cloudoffice.UI.File.video.subtitle.SubtitleState;

import java.io.Serializable;

/**
 * 播放器视频资源
 */
public class PlaySource implements Serializable {
    public SubtitleState playlist;
    public boolean isSaved;
    public String pickCode;
    public PlayerSettings settings;
    public boolean isOnline;
    public int currentIndex = 0;

    public boolean isPlaylistEmpty() {
        // True when there is no playlist, no subtitle item list, or an empty one, so callers never
        // need their own null checks.
        return playlist == null || playlist.getSrtItems() == null || playlist.getSrtItems().size() <= 0;
    }
}
