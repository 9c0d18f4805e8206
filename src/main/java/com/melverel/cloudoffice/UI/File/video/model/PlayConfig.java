package com.melverel.cloudoffice.UI.File.video.model;

import com.melverel.cloudoffice.Download.New.task.DownloadStatus;

import org.json.JSONObject;

public class PlayConfig extends DownloadStatus {
    public boolean isProgressBarShown;
    public double playSpeed;
    public int playMode;

    @Override
    public void parseJson(JSONObject json) {
        super.parseJson(json);
        // The base class parses the whole object first; fields here come only from its "data"
        // child and keep their defaults when it is absent.
        if (json != null) {
            json = json.optJSONObject("data");
            if (json != null) {
                // Only the exact value 1 counts as shown; a missing key reads as 0 and so as
                // hidden.
                isProgressBarShown = json.optInt("video_progress_bar") == 1;
                playMode = json.optInt("video_play_mode");
                // A missing "play_speed" yields NaN, not 0.
                playSpeed = json.optDouble("play_speed");
            }
        }
    }
}
