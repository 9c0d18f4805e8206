/*
 * Sends a request that removes a list of members from an organisation and reports the outcome as a
 * ContactDeleteResult event. The constructor fills the parameters and getUrl gives the path. The
 * reply then arrives in onSuccess or onFailure, and either one posts a result stamped with this
 * request's signature, so listeners can tell which request it answers.
 */
package com.melverel.cloudoffice.UI.user.contact.business;

import android.content.Context;
import android.text.TextUtils;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactDeleteResult;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactHelper;

import java.util.List;

/**
 * 把成员移出组织请求
 *
 */
public class ContactDeleteBusiness extends ContactBaseBusiness {

    public ContactDeleteBusiness(Context context, String groupId, List userIds) {
        super(context, groupId);
        requestParams = new RequestParams();
        // A null list still sends user_ids, with an empty value. Ids are joined with commas, so
        // ["a","b"] becomes "a,b".
        requestParams.put("user_ids", userIds == null ? "" : TextUtils.join(",", userIds));
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        ContactHelper.log("删除联系人success, statusCode:" + statusCode + ", " + content);
        ContactDeleteResult result = ContactDeleteResult.fromJson(content);
        result.setSignature(getSignature());
        result.postEvent();
    }

    @Override
    public String getUrl() {
        return buildPathUrl("/contact/remove");
    }

    @Override
    public void onFailure(int statusCode, String content) {
        ContactHelper.log("删除联系人fail, statusCode:" + statusCode + ", " + content);
        // A failure result is built by hand: state false, the HTTP status as errorCode and the raw
        // response body as errorMessage.
        ContactDeleteResult result = new ContactDeleteResult();
        result.state = false;
        result.errorCode = statusCode;
        result.errorMessage = content;
        result.setSignature(getSignature());
        result.postEvent();
    }
}
