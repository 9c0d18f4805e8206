/*
 * Saves a group's name and parent through /contact/cate_save and reports through the
 * ContactDetail2's own event on both paths; parseResponse returns null.
 */
package com.melverel.cloudoffice.UI.user.contact.fetch;

import android.content.Context;

import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactDetail2;

/**
 * 保存分组的名称与上级分组，结果以 ContactDetail2 发出
 */
public class GroupSaveRequest extends ContactBaseRequest {

    public GroupSaveRequest(Context context, CloudGroup group) {
        // A null group passes a null gid to the base request and sends no group parameters.
        super(context, group == null ? null : group.getGid());
        if (group != null) {
            params.put("cate_id", group.getCateId());
            params.put("cate_name", group.getCateName());
            params.put("parent_id", group.getParentId());
        }
    }

    @Override
    public Object parseResponse(int statusCode, String content) {
        CloudContactHelper.logInfo("保存分组信息success, statusCode:" + statusCode + ", " + content);
        ContactDetail2 result = ContactDetail2.fromJson(content);
        // Signed before posting, as the failure path also is.
        fillSignature(result);
        result.postEvent();
        return null;
    }

    @Override
    public void onFailure(int statusCode, String errorMessage) {
        CloudContactHelper.logInfo("保存分组信息fail, statusCode:" + statusCode + ", " + errorMessage);
        ContactDetail2 result = new ContactDetail2();
        // Failure sets the state and, through setMessage, the message; the HTTP status is only
        // logged.
        result.state = false;
        result.setMessage(errorMessage);
        fillSignature(result);
        result.postEvent();
    }

    @Override
    public String detach() {
        return getStringRes() + "/contact/cate_save";
    }
}
