package com.melverel.cloudoffice.UI.user.contact.fetch;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactListResult2;
import com.melverel.cloudoffice.UI.user.contact.event.RoleEvent;

/**
 * Category member request; call toTestDomain and resolveHost before executing so the cate_id and
 * tar_gid parameters are set.
 */
public class CategoryBaseRequest extends ContactBaseRequest {

    protected String categoryId;

    protected String targetGroupId;

    public CategoryBaseRequest(Context context, String groupId) {
        super(context, groupId);
    }

    /**
     * The id is stored even when empty, but the parameter is only sent when it is non-empty.
     */
    public void toTestDomain(String cateId) {
        categoryId = cateId;
        if (!TextUtils.isEmpty(cateId)) {
            putParam("cate_id", cateId);
        }
    }

    public void resolveHost(String gid) {
        targetGroupId = gid;
        if (!TextUtils.isEmpty(gid)) {
            putParam("tar_gid", gid);
        }
    }

    @Override
    public Object parseResponse(int status, String data) {
        // Members are parsed against the target group, while the result is tagged with the
        // resolved group id.
        ContactListResult2 result = ContactListResult2.parseMembers(data, targetGroupId);
        result.markLoaded();
        result.setGroupId(checkViewAttached());

        RoleEvent.send(result, getView());
        return null;
    }

    @Override
    public void onFailure(int statusCode, String error) {
        ContactListResult2 result = new ContactListResult2();
        result.setState(false);
        result.setErrorMessage(error);
        result.setGroupId(checkViewAttached());
        // The category id goes in the group-name field so the view can tell which category failed.
        result.setGroupName(categoryId);
        RoleEvent.send(result, getView());
    }

    @Override
    public String detach() {
        return getStringRes(R.string.bdd);
    }
}
