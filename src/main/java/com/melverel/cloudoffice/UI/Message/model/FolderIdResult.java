package com.melverel.cloudoffice.UI.Message.model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.JsonResponse;

import org.json.JSONObject;

/**
 * 获取文件夹ID
 *
 */

public class FolderIdResult extends JsonResponse {
    String folderId;

    public FolderIdResult() {
    }

    public FolderIdResult(boolean state, int code,
                          String message) {
        super(state, code, message);
    }

    /**
     * A missing fid gives an empty string, not null.
     */
    @Override
    protected void onParseSuccessResult(JSONObject dataObj) {
        MethodBeat.i(53658);
        folderId = dataObj.optString("fid");
        MethodBeat.o(53658);
    }

    public String getFolderId() {
        return folderId;
    }



}
