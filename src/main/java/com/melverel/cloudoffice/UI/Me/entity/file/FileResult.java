package com.melverel.cloudoffice.UI.Me.entity.file;

import org.json.JSONObject;

/**
 * Reply of the file list request: the folder and its files (under "data").
 */
public class FileResult {
    private final FileEntity entity;

    public FileResult(String json) throws org.json.JSONException {
        entity = new FileEntity(new JSONObject(json).optJSONObject("data"));
    }

    public FileEntity getEntity() {
        return entity;
    }
}
