package com.melverel.cloudoffice.UI.Me.entity.model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

import com.melverel.cloudoffice.Base.New.JsonResponse;

/**
 * Per-user file usage. Size is a long, and missing keys become 0 or an empty string.
 */
public class UserFileInfo extends JsonResponse{
    private long fileSize;
    private String userId, userName, groupId, faceL;

    public UserFileInfo(){}

    @Override
    public void parseData ( JSONObject jsonObject ) {
        MethodBeat.i(76762);
        setFileSize(jsonObject.optLong("total_file_size"));
        setUserId(jsonObject.optString("user_id"));
        setUserName(jsonObject.optString("user_name"));
        setGroupId(jsonObject.optString("group_id"));
        faceL = jsonObject.optString("face_l");
        MethodBeat.o(76762);
    }

    public String getFaceL() {
        return faceL;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
