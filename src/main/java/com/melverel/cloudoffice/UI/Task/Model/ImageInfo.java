package com.melverel.cloudoffice.UI.Task.Model;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One picture of a reply: its full-size address, its thumbnail and its size in pixels, as the
 * reply JSON gives them.
 */
public class ImageInfo implements Serializable {
    private String url;
    private String thumbUrl;
    private int width;
    private int height;

    public ImageInfo() {
    }

    public ImageInfo(JSONObject json) {
        url = json.optString("url", json.optString("img_url"));
        thumbUrl = json.optString("thumb", url);
        width = json.optInt("width");
        height = json.optInt("height");
    }

    public String getUrl() {
        return url;
    }
}
