/*
 * Deletes one or more contact categories of a group and posts a ContactGroupDeleteResult. The
 * category ids are sent comma-joined. The reply is parsed on success or built by hand on failure,
 * and in both cases it gets this request's signature through fillSignature before it is posted.
 */
package com.melverel.cloudoffice.UI.user.contact.business;

import android.content.Context;
import android.text.TextUtils;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroupDeleteResult;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactHelper;

import java.util.List;

/**
 * 删除分组请求
 *
 */
public class ContactGroupDeleteBusiness extends ContactBaseBusiness {

    public ContactGroupDeleteBusiness(Context context, String groupId, List cateIds) {
        super(context, groupId);
        requestParams = new RequestParams();
        // A null list sends no cate_ids parameter.
        if (cateIds != null) {
            // The ids are comma-joined, so ["3","7"] becomes "3,7"; an empty list sends an empty
            // string.
            requestParams.put("cate_ids", TextUtils.join(",", cateIds));
        }
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        ContactHelper.log("删除分组success, statusCode:" + statusCode + ", " + content);
        ContactGroupDeleteResult result = ContactGroupDeleteResult.fromJson(content);
        fillSignature(result);
        result.postEvent();
    }

    @Override
    public String getUrl() {
        return buildPathUrl("/contact/cate_del");
    }

    @Override
    public void onFailure(int statusCode, String content) {
        ContactHelper.log("删除分组fail, statusCode:" + statusCode + ", " + content);
        // On failure only success and message are set; the status code appears in the log but not
        // in the result.
        ContactGroupDeleteResult result = new ContactGroupDeleteResult();
        result.success = false;
        result.message = content;
        fillSignature(result);
        result.postEvent();
    }
}
