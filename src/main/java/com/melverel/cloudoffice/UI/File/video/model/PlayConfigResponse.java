package com.melverel.cloudoffice.UI.File.video.model;

import com.melverel.cloudoffice.Download.New.task.DownloadStatus;

import org.json.JSONObject;

public class PlayConfigResponse extends DownloadStatus {
    @Override
    public void parseJson(JSONObject json) {
        super.parseJson(json);
        if (json != null) {
            // The reassignment is local only, so nothing beyond the base class parse is kept.
            json = json.optJSONObject("data");
        }
    }
}
