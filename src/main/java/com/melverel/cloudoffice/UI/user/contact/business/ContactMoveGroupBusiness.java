package com.melverel.cloudoffice.UI.user.contact.business;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.UI.user.contact.event2.ContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactMoveGroupResult;
import com.melverel.cloudoffice.UI.user.contact.event.ContactMoveGroupEvent;
import com.melverel.cloudoffice.Util.HttpUtils;

import java.util.List;

/**
 * 移动联系人到另一个分组请求
 *
 */
public class ContactMoveGroupBusiness extends ContactBaseBusiness {

    private String categoryId;

    /**
     * userIds is a raw List whose elements are cast to String; a non-String element throws
     * ClassCastException.
     */
    public ContactMoveGroupBusiness(Context context, String categoryId, List userIds) {
        super(context);
        this.categoryId = categoryId;
        requestParams = new RequestParams();
        StringBuilder userSb = new StringBuilder();
        // A null list sends an empty user_ids string instead of failing.
        if (userIds != null) {
            int size = userIds.size();
            for (int i = 0; i < size; i++) {
                userSb.append((String) userIds.get(i));
                // Joins without a trailing comma, for example ["a","b","c"] becomes "a,b,c"; one
                // id yields no comma.
                if (i < size - 1) {
                    userSb.append(",");
                }
            }
        }
        requestParams.put("user_ids", userSb.toString());
        requestParams.put("cate_id", categoryId);
    }

    @Override
    public void onSuccess(int statusCode, String content) {
        ContactHelper.log("移动分组success:" + content);
        ContactMoveGroupResult result = ContactMoveGroupResult.fromJson(content);

        ContactMoveGroupEvent.postMoveGroup(result, getSignature());

    }

    @Override
    public String getUrl() {
        return HttpUtils.buildCurrentUserUrl(2131165565);
    }


    @Override
    public void onFailure(int statusCode, String content) {
        ContactHelper.log("移动分组fail:" + content);
        ContactMoveGroupResult result = new ContactMoveGroupResult();
        result.success = false;
        // The raw response body becomes the message, so listeners can show whatever the server or
        // transport returned.
        result.message = content;

        ContactMoveGroupEvent.postMoveGroup(result, getSignature());
    }
}
