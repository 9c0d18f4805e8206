/*
 * Requests one page of invitations, optionally filtered by status, and posts a
 * ContactInviteWrapper. The constructor's arguments decide which query parameters are sent. The
 * request carries no group id, and both reply paths sign the wrapper before posting it.
 */
package com.melverel.cloudoffice.UI.user.contact.business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactInviteWrapper;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactHelper;

/**
 * 获取邀请列表请求；参数依调用方的顺序：状态、起始位置、条数
 *
 */
public class ContactInviteListBusiness extends ContactBaseBusiness {

    public ContactInviteListBusiness(Context context, int status, int start, int limit) {
        super(context);
        requestParams = new RequestParams();
        // A zero status, negative start or non-positive limit is left out of the query.
        if (status != 0) {
            requestParams.put("status", String.valueOf(status));
        }
        // Example: status 0, start 0 and limit 20 send only start=0 and limit=20; start 0 is kept
        // because the test is >= 0.
        if (start >= 0) {
            requestParams.put("start", String.valueOf(start));
        }
        if (limit > 0) {
            requestParams.put("limit", String.valueOf(limit));
        }
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        ContactHelper.log("邀请列表success, statusCode:" + statusCode + ", " + content);
        ContactInviteWrapper wrapper = ContactInviteWrapper.fromJson(content);
        fillSignature(wrapper);
        wrapper.postEvent();
    }

    @Override
    public String getUrl() {
        return buildUrl(new int[]{R.string.bed});
    }

    @Override
    public void onFailure(int statusCode, String content) {
        ContactHelper.log("邀请列表fail, statusCode:" + statusCode + ", " + content);
        // A failed load posts an empty wrapper marked unsuccessful, carrying the raw body as its
        // message.
        ContactInviteWrapper wrapper = new ContactInviteWrapper();
        wrapper.success = false;
        wrapper.message = content;
        fillSignature(wrapper);
        wrapper.postEvent();
    }
}
