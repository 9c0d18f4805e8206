/*
 * Posts comma-joined user ids to /contact/remove_users and returns a ContactProfile: parsed from
 * the reply on success, or built as a failed profile with the HTTP status and message on failure.
 */
package com.melverel.cloudoffice.UI.user.contact.fetch;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactProfile;
import com.melverel.cloudoffice.UI.user.contact.target.BaseContactLoader;

import java.util.List;

/**
 * 把一批成员移出组织（成员详情的“移出”，其唯一的调用者）
 */
public class ContactMemberAddRequest extends BaseContactLoader<ContactProfile> {

    public ContactMemberAddRequest(Context context, String gid, List<String> userIds) {
        super(context, gid);
        // A null list is sent as an empty string; ids 7 and 9 are sent as "7,9".
        params.put("user_ids", userIds == null ? "" : TextUtils.join(",", userIds));
    }

    @Override
    protected Object onSuccess(int code, String message) {
        CloudContactHelper.logInfo("移出成员success, statusCode:" + code + ", " + message);
        return ContactProfile.fromJson(message);
    }

    @Override
    protected Object onFailureResult(int code, String message) {
        CloudContactHelper.logInfo("移出成员fail, statusCode:" + code + ", " + message);
        // The failure path builds the same type by hand so callers check one state flag for both
        // outcomes.
        ContactProfile profile = new ContactProfile();
        profile.setState(false);
        profile.setErrorCode(code);
        profile.setErrorMessage(message);
        return profile;
    }

    @Override
    public String getTitle() {
        return resolveString() + "/contact/remove_users";
    }
}
