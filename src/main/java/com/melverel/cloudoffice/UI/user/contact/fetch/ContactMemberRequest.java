/*
 * Reads one page of an organisation's groups and members from /contact/members, starting at the
 * given index. Both outcomes report through the ContactGroupResult2's own event, and parseResponse
 * returns null.
 */
package com.melverel.cloudoffice.UI.user.contact.fetch;

import android.content.Context;

import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroupResult2;

/**
 * 分页读取组织的分组与成员，结果以 ContactGroupResult2 发出
 */
public class ContactMemberRequest extends ContactBaseRequest {

    /**
     * Kept so it can be passed to parseGroupsWithId along with the reply.
     */
    private final String gid;

    public ContactMemberRequest(Context context, String gid, int index, boolean refresh) {
        super(context, gid);
        this.gid = gid;
        params.put("start", index);
        // The refresh flag is sent as the string "1" or "0", not as a boolean.
        params.put("refresh", refresh ? "1" : "0");
    }

    @Override
    public Object parseResponse(int statusCode, String content) {
        CloudContactHelper.logInfo("获取分组成员success, statusCode:" + statusCode + ", " + content);
        ContactGroupResult2 result = ContactGroupResult2.parseGroupsWithId(content, gid);
        fillSignature(result);
        result.postEvent();
        return null;
    }

    @Override
    public void onFailure(int statusCode, String errorMessage) {
        CloudContactHelper.logInfo("获取分组成员fail, statusCode:" + statusCode + ", " + errorMessage);
        ContactGroupResult2 result = new ContactGroupResult2();
        // The failure result carries the HTTP status and message and is signed like the success
        // result before posting.
        result.state = false;
        result.errorCode = statusCode;
        result.errorMessage = errorMessage;
        fillSignature(result);
        result.postEvent();
    }

    @Override
    public String detach() {
        return getStringRes() + "/contact/members";
    }
}
