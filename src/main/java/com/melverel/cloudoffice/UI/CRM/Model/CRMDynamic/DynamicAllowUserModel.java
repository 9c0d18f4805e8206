package com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic;

import android.text.SpannableString;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.spans.StrikethroughText;

import org.json.JSONObject;

public class DynamicAllowUserModel {

    private String userName;
    private String userId;
    private String userFace;
    private boolean deleted;

    private SpannableString spannableName;

    /**
     * Missing keys give empty strings. Only an is_del value of exactly 1 marks the user as
     * deleted, which strikes the display name through.
     */
    public DynamicAllowUserModel(JSONObject jsonObject) {
        MethodBeat.i(52861);
        userName = jsonObject.optString("user_name");
        userId = jsonObject.optString("uid");
        userFace = jsonObject.optString("user_face");
        deleted = jsonObject.optInt("is_del") == 1;

        StrikethroughText text = new StrikethroughText(userName);
        if (deleted)
            text.setStrikethrough(true);
        spannableName = text;
        MethodBeat.o(52861);
    }

    /**
     * The spannable name is stored as given and is not derived from userName or deleted.
     */
    public DynamicAllowUserModel(String userName, String userId, String userFace, boolean deleted, SpannableString spannableName) {
        this.userName = userName;
        this.userId = userId;
        this.userFace = userFace;
        this.deleted = deleted;
        this.spannableName = spannableName;
    }

    public SpannableString getSpannableName() {
        return spannableName;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserFace() {
        return userFace;
    }

    public boolean isDeleted() {
        return deleted;
    }

    @Override
    public String toString() {
        MethodBeat.i(52862);
        String string = "DynamicAllowUserModel{" +
                "user_name='" + userName + '\'' +
                ", user_id='" + userId + '\'' +
                ", user_face='" + userFace + '\'' +
                '}';
        MethodBeat.o(52862);
        return string;
    }
}
