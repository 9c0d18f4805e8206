package com.melverel.cloudoffice.UI.File.video.model;

import com.melverel.cloudoffice.Download.New.task.DownloadStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * Resume position and total length, read only through getters.
 */
public class VideoResume extends DownloadStatus {
    private int seconds;
    private int duration;
    private List<MovieEpisode> items = new ArrayList<>();

    public int getSeconds() {
        return seconds;
    }

    public int getDuration() {
        return duration;
    }

    public List<MovieEpisode> getItems() {
        return items;
    }
}
