package com.melverel.cloudoffice.UI.File.callback;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

/**
 * Holds the name, icon and sha1 from a file detail response.
 */
public class FileDetail extends BaseFileResult {

    private String fileName;

    public String getFileName() {
        return fileName;
    }

    private String icon;

    private String sha1;


    public FileDetail() {
    }


    public FileDetail(boolean state, int code, String message) {
        super(state, code, message);
    }

    @Override
    protected void parseData(JSONObject jsonObject) {
        MethodBeat.i(50387);
        fileName = jsonObject.optString("file_name");
        // The icon comes from the key "ico".
        icon = jsonObject.optString("ico");
        sha1 = jsonObject.optString("sha1");
        MethodBeat.o(50387);

    }
}
