/*
 * Loads one user's contact detail from fetchGid's organisation and stamps the result with
 * displayGid and the user id. Because both success and failure results carry these two values, a
 * receiver can match any reply to the screen that asked for it.
 */
package com.melverel.cloudoffice.UI.user.contact.target;

import android.content.Context;

import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactInfo;

/**
 * 从 fetchGid 所在组织读取联系人详情（不经本地缓存），结果记在显示用的 displayGid 下
 */
public class TargetContactLoader extends BaseContactLoader<ContactInfo> {

    private final String displayGid;
    private final String userId;
    private final boolean isMy;

    public TargetContactLoader(Context context, String fetchGid, String displayGid, String userId, boolean isMy) {
        // Only fetchGid reaches the base loader, so the request goes to that organisation while
        // displayGid only labels the result.
        super(context, fetchGid);
        this.displayGid = displayGid;
        this.userId = userId;
        this.isMy = isMy;
        params.put("user_id", userId);
        // feed is always "1". is_my is added only for the own profile and is left out otherwise,
        // not sent as "0".
        params.put("feed", "1");
        if (isMy) {
            params.put("is_my", "1");
        }
    }

    @Override
    protected Object onSuccess(int code, String message) {
        CloudContactHelper.logInfo("获取联系人详情success, statusCode:" + code + ", " + message);
        ContactInfo result = ContactInfo.parse(message);
        // Whatever gid and user id the reply held are overwritten with the requested ones.
        result.gid = displayGid;
        result.userId = userId;
        return result;
    }

    @Override
    protected Object onFailureResult(int code, String message) {
        CloudContactHelper.logInfo("获取联系人详情fail, statusCode:" + code + ", " + message);
        // The failure result carries the same gid and user id, so it can be matched like a
        // success.
        ContactInfo result = new ContactInfo();
        result.gid = displayGid;
        result.userId = userId;
        result.setState(false);
        result.setErrorCode(code);
        result.setErrorMessage(message);
        return result;
    }

    @Override
    public String getTitle() {
        return resolveString() + "/contact/detail";
    }
}
