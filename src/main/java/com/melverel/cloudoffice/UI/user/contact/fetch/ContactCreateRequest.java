/*
 * Creates or edits a group and its member list in one call: an empty cate_id picks
 * /contact/cate_add, otherwise /contact/cate_edit. Success and failure both build a
 * ContactDeleteResult, stamp it with fillSignature and post it as its own event; parseResponse
 * returns null.
 */
package com.melverel.cloudoffice.UI.user.contact.fetch;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactDeleteResult;

import java.util.List;

/**
 * 新建或修改分组（cate_id 为空时新建），并设置分组成员；结果以 ContactDeleteResult 发出
 */
public class ContactCreateRequest extends ContactBaseRequest {

    /**
     * Kept to choose the endpoint and to fill the result's group id when the reply has none.
     */
    private final String cateId;

    public ContactCreateRequest(Context context, String gid, String cateId, String cateName, List<String> userIds, String parentId) {
        super(context, gid);
        this.cateId = cateId;
        if (!TextUtils.isEmpty(cateId)) {
            params.put("cate_id", cateId);
        }
        params.put("cate_name", cateName);
        // A null list leaves user_ids out entirely, while an empty list sends an empty string.
        if (userIds != null) {
            params.put("user_ids", TextUtils.join(",", userIds));
        }
        if (!TextUtils.isEmpty(parentId)) {
            params.put("parent_id", parentId);
        }
    }

    @Override
    public Object parseResponse(int statusCode, String content) {
        CloudContactHelper.logInfo("保存分组success, statusCode:" + statusCode + ", " + content);
        ContactDeleteResult result = ContactDeleteResult.fromJson(content);
        // A new group's id comes from the reply; if the reply lacks one, the requested id (empty
        // or null when adding) is used instead.
        if (TextUtils.isEmpty(result.cateId)) {
            result.cateId = cateId;
        }
        fillSignature(result);
        result.postEvent();
        return null;
    }

    @Override
    public void onFailure(int statusCode, String errorMessage) {
        CloudContactHelper.logInfo("保存分组fail, statusCode:" + statusCode + ", " + errorMessage);
        ContactDeleteResult result = new ContactDeleteResult();
        result.state = false;
        result.cateId = cateId;
        result.errorCode = statusCode;
        result.errorMessage = errorMessage;
        fillSignature(result);
        result.postEvent();
    }

    @Override
    public String detach() {
        return getStringRes() + (TextUtils.isEmpty(cateId) ? "/contact/cate_add" : "/contact/cate_edit");
    }
}
