package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ApplyOffer;
import com.melverel.cloudoffice.Util.AccountUtil;

/**
 * 简历调动请求
 */
public class ResumeChangeRequest extends RecruitRequest {
    /**
     * Builds the resume transfer request. The group id goes both to the base class and into the
     * form as "gid". The user id is read from the current account at construction time.
     */
    public ResumeChangeRequest(Context context, String gid, String applyId, String reason, String actionUids, String actionCates) {
        super(context, gid);
        MethodBeat.i(36053);
        putParam("gid", gid);
        putParam("user_id", AccountUtil.getCurrentUid());
        putParam("resume_id", applyId);
        putParam("client", "2");
        // Empty or null reasons are left out of the form. A non-empty reason is sent twice, as
        // "change_reason" and as "reason_desc".
        if (reason != null && !"".equals(reason)) {
            putParam("change_reason", reason);
            putParam("reason_desc", reason);
        }

        // Null or empty id and category strings are left out of the form, so no blank field is
        // posted.
        if(!TextUtils.isEmpty(actionUids)){
            putParam("action_uids", actionUids);
        }

        if(!TextUtils.isEmpty(actionCates)){
            putParam("action_cates", actionCates);
        }
        MethodBeat.o(36053);
    }

    @Override
    protected ApplyOffer parseModel(int code, String response) {
        MethodBeat.i(36054);
        ApplyOffer model = (ApplyOffer) new ApplyOffer().parse(response);
        MethodBeat.o(36054);
        return model;
    }

    @Override
    protected ApplyOffer buildModel(int code, String message) {
        MethodBeat.i(36055);
        ApplyOffer model = new ApplyOffer();
        model.setCode(code);
        model.setMessage(message);
        MethodBeat.o(36055);
        return model;
    }

    @Override
    protected int getConfigHost() {
        return R.string.c_5;
    }

    @Override
    protected HttpMethod isConfigAltHostEnabled() {
        return HttpMethod.Post;
    }
}
