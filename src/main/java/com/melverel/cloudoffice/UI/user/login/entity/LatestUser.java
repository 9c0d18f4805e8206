package com.melverel.cloudoffice.UI.user.login.entity;

import android.text.TextUtils;

public class LatestUser {

    public LatestUser() {

    }

    /**
     * A null account leaves every field null. If the face prefix or face URL is null, the text
     * "null" is joined in, so avatarUrl is never empty for an existing account.
     */
    public LatestUser(Account account) {
        if (account != null) {
            userId = account.getUserId();
            avatarUrl = account.getFacePrefix() + account.getUserFaceUrl();

            Account.Group group = account.getCurrentGroup();
            if (group != null) {
                groupName = group.getName();
                groupAvatar = group.getAvatar();
            }
        }

    }

    public String userId;

    public String avatarUrl;

    public String groupName;

    public String groupAvatar;

    /**
     * Group details are optional; only the user id and avatar URL are required.
     */
    public boolean isComplete() {
        return !TextUtils.isEmpty(userId) && !TextUtils.isEmpty(avatarUrl);
    }

}
