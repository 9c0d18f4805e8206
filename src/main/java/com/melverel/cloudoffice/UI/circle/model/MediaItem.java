package com.melverel.cloudoffice.UI.circle.model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

/**
 * A single media entry. Only is_video equal to 1 marks it as a video. A missing src becomes "".
 */
public class MediaItem {
    private String src;
    private boolean isVideo;

    public MediaItem(JSONObject json){
        MethodBeat.i(87759);
        this.src = json.optString("src");
        this.isVideo = json.optInt("is_video") == 1;
        MethodBeat.o(87759);
    }

    public MediaItem(String src, boolean isVideo)
    {
        this.src = src;
        this.isVideo = isVideo;
    }

    public String getSrc()
    {
        return this.src;
    }

    public boolean isVideo()
    {
        return this.isVideo;
    }
}
