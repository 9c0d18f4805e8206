package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;

import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ApplyOffer;
import com.melverel.cloudoffice.Util.AccountUtil;

public class OfferChangeRequest extends RecruitRequest {

    /**
     * Sends an offer change for approval as a POST; type arrives as a local action value and is
     * remapped before it is sent.
     */
    public OfferChangeRequest(Context _context, String gid, String offerId, int type, String approveUserId, String changeReason, String actionUids, String actionCates) {
        super(_context, gid);
        // Map the local action type to the type code the server expects
        switch (type) {
            case 1:
                type = 3;
                break;
            case 0:
            case 4:
                type = 4;
                break;
            case 2:
                type = 5;
                break;
            case 3:
                type = 2;
                break;
        }

        putParam("gid", gid);
        // The acting user is always the current account, whatever the caller passes.
        putParam("user_id", AccountUtil.getCurrentUid());
        putParam("offer_id", offerId);
        putParam("type", type);
        putParam("approve_user_id", approveUserId);
        putParam("change_reason", changeReason);
        // The client field is always the fixed value "2".
        putParam("client", "2");
        putParam("action_uids", actionUids);
        putParam("action_cates", actionCates);
    }

    @Override
    protected ApplyOffer parseResult(int code, String body) {
        return new ApplyOffer().parse(body);
    }

    @Override
    protected ApplyOffer buildResult(int code, String msg) {
        ApplyOffer entity = new ApplyOffer();
        entity.setCode(code);
        entity.setMessage(msg);
        return entity;
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.Post;
    }

    @Override
    protected int getConfigHost() {
        return R.string.ceu;
    }
}
