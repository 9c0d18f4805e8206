package com.melverel.cloudoffice.UI.user.contact.entity;

import com.tencent.matrix.trace.core.MethodBeat;

import org.json.JSONObject;

public class GroupInfo extends BaseResponse {
    private String groupId;
    private int members;
    private int remain;
    private int realYuncard;
    private int existUsed;

    private String inviteMsg;

    public String getInviteMsg() {
        return inviteMsg;
    }

    /**
     * The group id comes from the caller, so it is set even when the response fails to parse or
     * its state is false.
     */
    public static GroupInfo parse(String gid, String json) {
        MethodBeat.i(63096);
        GroupInfo info = new GroupInfo();
        info.groupId = gid;
        try {
            JSONObject resp = new JSONObject(json);
            parseBaseFields(info, resp);
            if (info.isState()) {
                JSONObject data = resp.optJSONObject("data");
                // Without a data object the counts stay 0 and inviteMsg stays null; a missing
                // invite_msg becomes an empty string.
                if (data != null) {
                    info.members = data.optInt("members");
                    info.remain = data.optInt("remain");
                    info.realYuncard = data.optInt("real_yuncard");
                    info.existUsed = data.optInt("exist_used");
                    info.inviteMsg = data.optString("invite_msg");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        MethodBeat.o(63096);
        return info;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public int getRemain() {
        return remain;
    }

    public int getRealYuncard() {
        return realYuncard;
    }
}
