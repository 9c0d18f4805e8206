/*
 * Loads an organisation's member counts, remaining places and invite message into a GroupInfo tied
 * to getView().
 */
package com.melverel.cloudoffice.UI.user.contact.target;

import android.content.Context;

import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.GroupInfo;

/**
 * 读取组织的成员数、剩余名额和邀请语
 */
public class GroupInfoLoader extends BaseContactLoader<GroupInfo> {

    public GroupInfoLoader(Context context, String gid) {
        super(context, gid);
    }

    @Override
    protected Object onSuccess(int code, String message) {
        CloudContactHelper.logInfo("获取组织信息success, statusCode:" + code + ", " + message);
        // The parsed info is tied to getView(), the organisation this loader was built for.
        return GroupInfo.parse(getView(), message);
    }

    @Override
    protected Object onFailureResult(int code, String message) {
        CloudContactHelper.logInfo("获取组织信息fail, statusCode:" + code + ", " + message);
        // Parsing an empty JSON object gives a failed result built by the same path and tied to
        // the same view as a success; only the state and error fields differ.
        GroupInfo info = GroupInfo.parse(getView(), "{}");
        info.setState(false);
        info.setErrorCode(code);
        info.setErrorMessage(message);
        return info;
    }

    @Override
    public String getTitle() {
        return resolveString() + "/contact/group_info";
    }
}
