package com.melverel.cloudoffice.UI.user.contact.model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.JsonResponse;
import com.melverel.cloudoffice.Base.Validatable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 联系人邀请记录的返回结果
 */

public class ContactInviteListResponse extends JsonResponse implements Validatable {

    private Map<String, InviteInfo> invites;

    public ContactInviteListResponse() {
        MethodBeat.i(66087);
        invites = new HashMap<>();
        MethodBeat.o(66087);
    }

    public Map<String, InviteInfo> getInvites() {
        return invites;
    }

    @Override
    protected void parseJson(JSONObject json) throws JSONException {
        MethodBeat.i(66088);
        // getJSONObject throws JSONException when "list" is missing, so a response without it
        // fails to parse.
        JSONObject list = json.getJSONObject("list");
        Iterator<String> keys = list.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // optJSONObject returns null for a value that is not an object, and the optInt call
            // below then throws NullPointerException.
            JSONObject result = list.optJSONObject(key);
            InviteInfo inviteInfo = new InviteInfo();
            inviteInfo.inviteId = key;
            // Seconds become milliseconds, computed in long to avoid int overflow. For example,
            // 1500000000 becomes 1500000000000. A missing value gives 0.
            inviteInfo.joinTime = result.optInt("join_time") * 1000L;
            JSONObject inviter = result.optJSONObject("last_invite_user");
            // Without an inviter object the inviter fields stay null.
            if (inviter != null) {
                inviteInfo.inviterId = inviter.optString("user_id");
                inviteInfo.inviterName = inviter.optString("user_name");
                inviteInfo.inviterRemark = inviter.optString("remark_name");
            }
            // Map keys are invite ids. A duplicate key overwrites the earlier entry.
            invites.put(key, inviteInfo);
        }
        MethodBeat.o(66088);
    }

    @Override
    public boolean isValid() {
        return false;
    }

    public static class InviteInfo {

        private long joinTime;
        private String inviterId;
        private String inviterName;
        private String inviterRemark;
        private String inviteId;

        public long getJoinTime() {
            return joinTime;
        }

        public String getInviterId() {
            return inviterId;
        }

        public String getInviterName() {
            return inviterName;
        }

        public String getInviterRemark() {
            return inviterRemark;
        }

    }
}
