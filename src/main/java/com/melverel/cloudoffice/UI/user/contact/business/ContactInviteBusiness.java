/*
 * Invites a batch of existing accounts into an organisation and posts a ContactInviteResult. The
 * user ids are sent comma-joined. The parsed reply on success, or a failure result built by hand,
 * is signed with fillSignature and then posted.
 */
package com.melverel.cloudoffice.UI.user.contact.business;

import android.content.Context;
import android.text.TextUtils;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactInviteResult;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactHelper;

import java.util.List;

/**
 * 把一批已有账号邀请进组织请求
 *
 */
public class ContactInviteBusiness extends ContactBaseBusiness {

    public ContactInviteBusiness(Context context, List userIds, String groupId) {
        super(context, groupId);
        requestParams = new RequestParams();
        // As with member removal, a null list still sends user_ids, with an empty value.
        requestParams.put("user_ids", userIds == null ? "" : TextUtils.join(",", userIds));
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        ContactHelper.log("邀请联系人success, statusCode:" + statusCode + ", " + content);
        ContactInviteResult result = ContactInviteResult.fromJson(content);
        fillSignature(result);
        result.postEvent();
    }

    @Override
    public String getUrl() {
        return buildPathUrl("/contact/add_users");
    }

    @Override
    public void onFailure(int statusCode, String content) {
        ContactHelper.log("邀请联系人fail, statusCode:" + statusCode + ", " + content);
        // A failure keeps only the raw body as its message; the status code appears only in the
        // log.
        ContactInviteResult result = new ContactInviteResult();
        result.success = false;
        result.message = content;
        fillSignature(result);
        result.postEvent();
    }
}
