package com.melverel.cloudoffice.UI.user.contact.entity;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

public class InviteInfo extends BaseResponse {

    private String inviteUrl;

    public String getInviteUrl() {
        return inviteUrl;
    }

    /**
     * Any parse failure is swallowed, so callers always get an instance; inviteUrl stays null when
     * "data" is absent or the content is not valid JSON.
     */
    public static InviteInfo parse(String content) {
        MethodBeat.i(63008);
        JSONObject json;
        InviteInfo inviteInfo = new InviteInfo();
        try {
            json = new JSONObject(content);

            parseBaseFields(inviteInfo, json);

            JSONObject data = json.optJSONObject("data");
            if (null != data) {
                inviteInfo.inviteUrl = data.optString("invite_url");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(63008);
        return inviteInfo;
    }

}
