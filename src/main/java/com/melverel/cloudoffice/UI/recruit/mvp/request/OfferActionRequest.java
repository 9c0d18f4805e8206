package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitApplyInfo;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.Util.AccountUtil;

/**
 * Posts an action on one offer for the current user in the given group.
 */
public class OfferActionRequest extends RecruitRequest {

    public OfferActionRequest(Context context, String gid, String offerId) {
        // The group id goes to the base constructor and is also sent again as the gid param.
        super(context, gid);
        putParam("gid", gid);
        // The user id is read at construction time, so it records whoever was signed in when the
        // request was made.
        putParam("user_id", AccountUtil.getCurrentUid());
        putParam("offer_id", offerId);
    }

    @Override
    protected RecruitApplyInfo parseModel(int code, String result) {
        return (RecruitApplyInfo) new RecruitApplyInfo().parse(result);
    }

    @Override
    protected RecruitApplyInfo buildModel(int code, String result) {
        // Without parsing, this apply info holds only the status code and the raw text.
        RecruitApplyInfo applyInfo = new RecruitApplyInfo();
        applyInfo.setCode(code);
        applyInfo.setMessage(result);
        return applyInfo;
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.Post;
    }

    @Override
    protected int getConfigHost() {
        return R.string.cbt;
    }
}
