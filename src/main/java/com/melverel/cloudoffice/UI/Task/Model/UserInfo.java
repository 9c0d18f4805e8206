package com.melverel.cloudoffice.UI.Task.Model;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

public class UserInfo {
    public String userId;

    public String userName;

    public String faceL;

    public String faceM;

    public int vip = 0;

    /**
     * A missing key gives an empty string, or 0 for vip. A non-numeric "is_vip" also reads as 0.
     */
    public static UserInfo fromJson(JSONObject json) {
        MethodBeat.i(83344);
        UserInfo userInfo = new UserInfo();
        userInfo.userId = json.optString("user_id");
        userInfo.userName = json.optString("user_name");
        userInfo.faceL = json.optString("face_l");
        userInfo.faceM = json.optString("face_m");
        userInfo.vip = json.optInt("is_vip");
        MethodBeat.o(83344);
        return userInfo;
    }

}
