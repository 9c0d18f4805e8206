package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.Logger;

/**
 * Request whose outcome is only logged; neither success nor failure reaches the caller.
 */
public class CrossGroupDeleteFaceToFaceInviteBusiness extends BaseMessageBusiness2 {
    public CrossGroupDeleteFaceToFaceInviteBusiness(RequestParams params, Context context) {
        super(params, context);
    }

    @Override
    public Object parseResponse(int resCode, String json) {
        Logger.debug("crossGroupInvite", "CrossGroupDeleteFaceToFaceInviteBusiness:delete success");
        return null;
    }

    @Override
    public void onFailure(int reqCode, String msg) {
        Logger.debug("crossGroupInvite", "CrossGroupDeleteFaceToFaceInviteBusiness:delete fail");
        Logger.debug("crossGroupInvite", "CrossGroupDeleteFaceToFaceInviteBusiness:errorMessage=" + msg);
    }

    @Override
    public String detach() {
        return getTenantString(R.string.ky);
    }
}
