package com.melverel.cloudoffice.UI.File.video.model;

import com.melverel.cloudoffice.Download.New.task.DownloadStatus;

/**
 * Resume position and total length, read only through getters.
 */
public class VideoResume extends DownloadStatus {
    private int seconds;
    private int duration;

    public int getSeconds() {
        return seconds;
    }

    public int getDuration() {
        return duration;
    }
}
