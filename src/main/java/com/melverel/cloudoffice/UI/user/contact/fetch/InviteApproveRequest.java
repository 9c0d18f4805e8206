/*
 * Approves one invite through /invite/approve, placing the applicant in the chosen group, and
 * returns an InviteResult on both paths with its count set to the approved state.
 */
package com.melverel.cloudoffice.UI.user.contact.fetch;

import android.content.Context;

import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.InviteResult;
import com.melverel.cloudoffice.UI.user.contact.target.BaseContactLoader;

/**
 * 审核通过邀请申请，并把申请人放入所选分组（cate_id）
 */
public class InviteApproveRequest extends BaseContactLoader<InviteResult> {

    /**
     * The state an approved invite takes; the result carries it back as its count.
     */
    private static final int APPROVED = 2;

    public InviteApproveRequest(Context context, String gid, String inviteId, String cateId) {
        super(context, gid);
        // Both ids are sent as given; null values are not filtered out here.
        params.put("invite_id", inviteId);
        params.put("cate_id", cateId);
    }

    @Override
    protected Object onSuccess(int code, String message) {
        CloudContactHelper.logInfo("审核邀请success, statusCode:" + code + ", " + message);
        InviteResult ok = InviteResult.fromJson(message);
        // Overwrites whatever count the reply parsed, on success as on the failure path below.
        ok.count = APPROVED;
        return ok;
    }

    @Override
    protected Object onFailureResult(int code, String message) {
        CloudContactHelper.logInfo("审核邀请fail, statusCode:" + code + ", " + message);
        // Failure copies the HTTP status and message into a fresh result rather than parsing the
        // body.
        InviteResult result = new InviteResult();
        result.setState(false);
        result.setErrorCode(code);
        result.setErrorMessage(message);
        result.count = APPROVED;
        return result;
    }

    @Override
    public String getTitle() {
        return resolveString() + "/invite/approve";
    }
}
