/*
 * Answers a pending invitation, with the action chosen by the integer type, and posts a
 * ContactInviteDealResult through ContactInviteDealResultEvent. The type is stored so that both
 * reply paths can copy it into dealResult. The request is built without a group id, and its URL
 * comes from HttpUtils.buildApiUrl instead of the base class's helpers.
 */
package com.melverel.cloudoffice.UI.user.contact.business;

import android.content.Context;
import android.text.TextUtils;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactInviteDealResult;
import com.melverel.cloudoffice.UI.user.contact.event.ContactInviteDealResultEvent;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactHelper;
import com.melverel.cloudoffice.Util.HttpUtils;

/**
 * 处理邀请请求（同意、拒绝等，由 type 区分）
 *
 */
public class ContactInviteDealBusiness extends ContactBaseBusiness {

    /**
     * The action code sent to the server, kept for the replies; the reply body is not relied on to
     * say which action it answers.
     */
    private int type;

    public ContactInviteDealBusiness(Context context, String userId, String inviteId, int type) {
        super(context);
        this.type = type;
        requestParams = new RequestParams();
        // The user id is optional; callers dealing with their own invites pass null.
        if (!TextUtils.isEmpty(userId)) {
            requestParams.put("user_id", userId);
        }
        requestParams.put("invite_id", inviteId);
        // Sent as text, so type 2 goes out as "2".
        requestParams.put("type", String.valueOf(type));
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        ContactHelper.log("处理邀请success, statusCode:" + statusCode + ", " + content);
        ContactInviteDealResult result = ContactInviteDealResult.fromJson(content);
        // dealResult echoes the requested type, so the view knows which action succeeded.
        result.dealResult = type;
        ContactInviteDealResultEvent.postInviteDealResult(result, getSignature());
    }

    @Override
    public String getUrl() {
        return HttpUtils.buildApiUrl(new int[]{R.string.api_group_invite_url});
    }

    @Override
    public void onFailure(int statusCode, String content) {
        ContactHelper.log("处理邀请fail, statusCode:" + statusCode + ", " + content);
        // A failure posts the same result type with success false, so one listener handles both
        // outcomes and can read dealResult in either case.
        ContactInviteDealResult result = new ContactInviteDealResult();
        result.success = false;
        result.dealResult = type;
        result.message = content;
        ContactInviteDealResultEvent.postInviteDealResult(result, getSignature());
    }
}
