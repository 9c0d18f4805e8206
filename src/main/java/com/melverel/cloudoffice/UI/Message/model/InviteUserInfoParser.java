/*
 * Fills in user name, face and group for the not-invited entries of an InviteListResponse that was
 * parsed earlier. Each is looked up in this JSON under its user id as a string key. It edits those
 * InviteInfo objects in place, so the list must be parsed first.
 */
package com.melverel.cloudoffice.UI.Message.model;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.JsonResponse;
import com.melverel.cloudoffice.UI.Message.entity.InviteInfo;

import org.json.JSONObject;

public class InviteUserInfoParser extends JsonResponse {
    private InviteListResponse invitations;
    
    public InviteUserInfoParser(InviteListResponse req) {
        invitations = req;
    }
    
    @Override
    protected void parseJson(JSONObject json) {
        MethodBeat.i(53677);
        for (InviteInfo invite : invitations.getInvites()) {
            if (!invite.isInvited()) {
                JSONObject info = json.optJSONObject(String.valueOf(invite.getUserId()));
                // Users missing from this reply keep the values they already had.
                if (info == null) {
                    continue;
                }
                invite.setUserName(info.optString("user_name"));
                invite.setFaceL(info.optString("face_l"));
                invite.setInviteGid(info.optInt("invite_gid"));
            }
        }
        MethodBeat.o(53677);
    }
}
