/*
 * Builds one list of invitations from two JSON arrays. The be_invited entries come first and are
 * marked invited, then the invite entries are marked not invited. Each entry copies its fields
 * into a new InviteInfo, and the two kinds fill different fields: the invite kind carries a user
 * id and number instead of the inviter's group, company and face. InviteUserInfoParser later fills
 * name, face and group for the not-invited entries, looked up by that user id.
 */
package com.melverel.cloudoffice.UI.Message.model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.JsonResponse;
import com.melverel.cloudoffice.UI.Message.entity.InviteInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class InviteListResponse extends JsonResponse {
    /**
     * Replaced by a new list on each parseJson, so a second parse discards earlier entries; null
     * before the first parse.
     */
    private ArrayList<InviteInfo> invites;
    @Override
    protected void parseJson(JSONObject json) {
        MethodBeat.i(53657);
        // Created before either array is read, so getInvites returns an empty list, not null, when
        // both arrays are absent.
        invites = new ArrayList<InviteInfo>();
        JSONArray beInvitedArray = json.optJSONArray("be_invited");
        if (beInvitedArray != null) {
            for (int i = 0; i < beInvitedArray.length(); i++) {
                JSONObject o = beInvitedArray.optJSONObject(i);
                InviteInfo invite = new InviteInfo();
                // InviteUserInfoParser checks this flag to choose which entries to fill in.
                invite.setInvited(true);
                invite.setMessage(o.optString("message"));
                invite.setInviteNumber(o.optString("invite_number"));
                invite.setInviteGid(o.optInt("invite_gid"));
                invite.setInviteUid(o.optInt("invite_uid"));
                invite.setCompanyName(o.optString("company_name"));
                invite.setUserName(o.optString("user_name"));
                invite.setFaceL(o.optString("face_l"));
                invite.setCode(o.optInt("code"));
                invite.setCodeTime(o.optLong("code_time"));
                invite.setId(o.optString("id"));
                invites.add(invite);
            }
        }
        JSONArray inviteArray = json.optJSONArray("invite");
        if (inviteArray != null) {
            for (int i = 0; i < inviteArray.length(); i++) {
                JSONObject o = inviteArray.optJSONObject(i);
                InviteInfo invite = new InviteInfo();
                // Entries of this kind carry user_id, the key later used to look up name and face.
                invite.setInvited(false);
                invite.setUserId(o.optInt("user_id"));
                invite.setNumber(o.optString("number"));
                invite.setMessage(o.optString("message"));
                invite.setCode(o.optInt("code"));
                invite.setCodeTime(o.optLong("code_time"));
                invite.setId(o.optString("id"));
                invites.add(invite);
            }
        }
        MethodBeat.o(53657);
    }

    public ArrayList<InviteInfo> getInvites() {
        return invites;
    }
}
