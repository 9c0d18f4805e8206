/*
 * Creates a contact category or edits an existing one, sets its members, and posts a
 * ContactGroupManageResult. The stored cateId decides both the parameters and the endpoint: empty
 * means add and anything else means edit. The result always names a category id, taking the
 * requested one when the reply has none, so the screen can tell which category was saved.
 */
package com.melverel.cloudoffice.UI.user.contact.business;

import android.content.Context;
import android.text.TextUtils;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroupManageResult;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactHelper;

import java.util.List;

/**
 * 新建或修改分组（cateId 为空时新建），并设置分组成员
 *
 */
public class ContactGroupManageBusiness extends ContactBaseBusiness {

    /**
     * Kept after construction because getUrl, onSuccess and onFailure all read it; null or empty
     * marks a new category.
     */
    private String cateId;

    public ContactGroupManageBusiness(Context context, String cateId, String cateName, List userIds, String groupId) {
        super(context, groupId);
        this.cateId = cateId;
        requestParams = new RequestParams();
        if (!TextUtils.isEmpty(cateId)) {
            requestParams.put("cate_id", cateId);
        }
        requestParams.put("cate_name", cateName);
        // Unlike member removal, a null member list leaves out user_ids entirely; an empty list
        // sends an empty string.
        if (userIds != null) {
            requestParams.put("user_ids", TextUtils.join(",", userIds));
        }
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        ContactHelper.log("保存分组success, statusCode:" + statusCode + ", " + content);
        ContactGroupManageResult result = ContactGroupManageResult.fromJson(content);
        // An edit reply may carry no cate_id; the edited group's id is kept then.
        if (TextUtils.isEmpty(result.cateId)) {
            result.cateId = cateId;
        }
        fillSignature(result);
        result.postEvent();
    }

    @Override
    public String getUrl() {
        // Example: cateId "12" goes to /contact/cate_edit with cate_id=12, while null or "" goes
        // to /contact/cate_add without any cate_id.
        return buildPathUrl(TextUtils.isEmpty(cateId) ? "/contact/cate_add" : "/contact/cate_edit");
    }

    @Override
    public void onFailure(int statusCode, String content) {
        ContactHelper.log("保存分组fail, statusCode:" + statusCode + ", " + content);
        ContactGroupManageResult result = new ContactGroupManageResult();
        result.success = false;
        // The failure result reports the id that was sent, which is null or empty when an add
        // failed.
        result.cateId = cateId;
        result.message = content;
        fillSignature(result);
        result.postEvent();
    }
}
