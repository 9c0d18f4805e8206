package com.melverel.cloudoffice.UI.recruit.mvp.request;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ApplyOffer;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.Util.AccountUtil;

/**
 * Posts an apply or status change for one resume in the group, sending only the optional fields
 * that have a value.
 */
public class ResumeApplyRequest extends RecruitRequest {

    public ResumeApplyRequest(Context context, String gid, String resumeId, String changeReason, String applyStatus, String mail, boolean onboard) {
        super(context, gid);
        putParam("gid", gid);
        putParam("user_id", AccountUtil.getCurrentUid());
        putParam("resume_id", resumeId);
        putParam("client", "2");

        // An empty or null reason is left out, so no change_reason key is sent at all.
        if (changeReason != null && !"".equals(changeReason)) {
            putParam("change_reason", changeReason);
        }

        // When onboard is set, apply_status is always "0", whatever applyStatus holds.
        if (onboard) {
            putParam("apply_status", "0");
        }

        // applyStatus goes out as action_uids, not as apply_status; mail goes out as action_cates.
        if (!TextUtils.isEmpty(applyStatus)) {
            putParam("action_uids", applyStatus);
        }

        if (!TextUtils.isEmpty(mail)) {
            putParam("action_cates", mail);
        }
    }

    @Override
    protected ApplyOffer parseModel(int code, String result) {
        // Used for a parsed response; buildModel instead wraps the status code and raw text
        // without parsing.
        return (ApplyOffer) new ApplyOffer().parse(result);
    }

    @Override
    protected ApplyOffer buildModel(int code, String result) {
        ApplyOffer applyOffer = new ApplyOffer();
        applyOffer.setCode(code);
        applyOffer.setMessage(result);
        return applyOffer;
    }

    @Override
    protected HttpMethod getHttpMethod() {
        return HttpMethod.Post;
    }

    @Override
    protected int getConfigHost() {
        return R.string.cgs;
    }
}
