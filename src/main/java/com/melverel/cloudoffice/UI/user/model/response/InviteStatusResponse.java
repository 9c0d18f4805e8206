package com.melverel.cloudoffice.UI.user.model.response;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.user.api.BaseResponse;

import org.json.JSONObject;

/**
 * <p>
 * 每日首次改动可以邀请标识
 */

public class InviteStatusResponse extends BaseResponse{

    private int firstRenewChange;
    private int canInvite;

    public int getFirstRenewChange() {
        return firstRenewChange;
    }

    public void setFirstRenewChange(int firstRenewChange) {
        this.firstRenewChange = firstRenewChange;
    }

    public int getCanInvite() {
        return canInvite;
    }

    public void setCanInvite(int canInvite) {
        this.canInvite = canInvite;
    }

    /**
     * Both fields default to 0 when the key is missing or the object is null, because optInt falls
     * back to 0.
     */
    @Override
    protected void onParseObject(JSONObject obj) {
        MethodBeat.i(66989);
        if (obj!= null){
            setFirstRenewChange(obj.optInt("first_renew_change"));
            setCanInvite(obj.optInt("can_invite"));
        }
        MethodBeat.o(66989);
    }
}
