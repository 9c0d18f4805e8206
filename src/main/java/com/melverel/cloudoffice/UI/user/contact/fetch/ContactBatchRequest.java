/*
 * Posts a batch of user ids, with an optional request id, to /contact/batch. It reports the
 * outcome only through a ContactBlacklistEvent tagged with getView(): parseResponse and onFailure
 * both post the event, and parseResponse returns null.
 */
package com.melverel.cloudoffice.UI.user.contact.fetch;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactModifyResult;
import com.melverel.cloudoffice.UI.user.contact.event.ContactBlacklistEvent;

import java.util.List;

/**
 * 批量修改成员（加入黑名单或处理申请 request_id），结果以 ContactBlacklistEvent 发出
 */
public class ContactBatchRequest extends ContactBaseRequest {

    public ContactBatchRequest(Context context, String gid, List<String> userIds) {
        this(context, gid, null, userIds);
    }

    public ContactBatchRequest(Context context, String gid, String requestId, List<String> userIds) {
        super(context, gid);
        // A null or empty request id leaves the parameter out; the two-argument constructor passes
        // null.
        if (!TextUtils.isEmpty(requestId)) {
            params.put("request_id", requestId);
        }
        // A null list sends an empty string; ids are joined with commas, e.g. u1 and u2 as
        // "u1,u2".
        params.put("user_ids", userIds == null ? "" : TextUtils.join(",", userIds));
    }

    @Override
    public Object parseResponse(int statusCode, String content) {
        CloudContactHelper.logInfo("批量修改成员success, statusCode:" + statusCode + ", " + content);
        ContactBlacklistEvent.post(ContactModifyResult.parse(content), getView());
        return null;
    }

    @Override
    public void onFailure(int statusCode, String errorMessage) {
        CloudContactHelper.logInfo("批量修改成员fail, statusCode:" + statusCode + ", " + errorMessage);
        // Failure builds a result by hand so subscribers get the same type, with the HTTP status
        // as its error code.
        ContactModifyResult result = new ContactModifyResult();
        result.state = false;
        result.errorCode = statusCode;
        result.errorMessage = errorMessage;
        ContactBlacklistEvent.post(result, getView());
    }

    @Override
    public String detach() {
        return getStringRes() + "/contact/batch";
    }
}
