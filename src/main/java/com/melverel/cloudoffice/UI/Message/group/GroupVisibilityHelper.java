package com.melverel.cloudoffice.UI.Message.group;

import android.content.Context;

import com.melverel.cloudoffice.UI.Message.model.ContactSettingResult;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;

/**
 * The group visibility helper of the chat part.
 */
public class GroupVisibilityHelper {

    public GroupVisibilityHelper() {
    }

    private static volatile GroupVisibilityHelper instance;

    public static GroupVisibilityHelper getInstance() {
        if (instance == null) {
            synchronized (GroupVisibilityHelper.class) {
                if (instance == null) {
                    instance = new GroupVisibilityHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Whether the group is hidden by the user: its entry in the cached contact hide settings says
     * so. A group with no entry (or with no settings loaded yet) is shown.
     */
    public boolean isHidden(Context context, String groupId) {
        ContactSettingResult.ContactSetting setting = MessageUtils.findHiddenContact(groupId);
        return setting != null && setting.hidden;
    }
}
