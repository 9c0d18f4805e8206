package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.AsyncTaskRunner;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.MessageOption;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.entity.TgroupManager;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;

import de.greenrobot.event.EventBus;

/**
 * 查联系人是否在好友或群里边.
 */
public class ContactDetailTask extends AsyncTaskRunner {

    private String userId;
    private String groupId;

    public ContactDetailTask(Context context) {
        super(context);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    /**
     * Works out locally, with no request, whether the contact can be opened, and posts the answer
     * as a MessageOption.
     */
    @Override
    protected void resetSession() {
        MessageOption option = new MessageOption();
        // The label carries the chat id and the description the user id, so subscribers can match
        // the answer to their request.
        option.setLabel(groupId);
        option.setDescription(userId);
        if (MessageUtils.getMessageType(groupId) == ChatMessage3.MessageType.MSG_TYPE_FRIEND) {
            // In a friend chat the option is enabled only when the contact is the current user;
            // otherwise the URL of the user's account group, if found, goes in the tag.
            option.setEnabled(userId.equals(YYWCloudOfficeApplication.getInstance().getCurrentUserCode()));
            if (!option.isEnabled()) {
                AccountManager2.AccountGroup group = YYWCloudOfficeApplication.getInstance().getCurrentUser().findGroup(userId);
                if (group != null)
                    option.setTag(group.getUrl());
            }
        } else {
            // In a group chat the option is disabled only when the group is known, its gid is not
            // the current user code, and the user has an account group. Every other case is
            // enabled.
            Tgroup tgroup = TgroupManager.getInstance().getTgroupByTid(groupId);
            if (tgroup != null) {
                if (!tgroup.getGid().equals(YYWCloudOfficeApplication.getInstance().getCurrentUserCode())) {
                    AccountManager2.AccountGroup group = YYWCloudOfficeApplication.getInstance().getCurrentUser().findGroup(userId);
                    if (group != null) {
                        option.setEnabled(false);
                        option.setTag(group.getUrl());
                    } else {
                        option.setEnabled(true);
                    }
                } else {
                    option.setEnabled(true);
                }
            } else {
                option.setEnabled(true);
            }
        }

        EventBus.getDefault().post(option);
    }

}
