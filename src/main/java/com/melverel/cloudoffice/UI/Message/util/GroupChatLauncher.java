package com.melverel.cloudoffice.UI.Message.util;

import android.text.TextUtils;

import com.melverel.cloudoffice.UI.Message.entity.BaseMessage;
import com.melverel.cloudoffice.UI.Message.entity.FriendInfoModel;
import com.melverel.cloudoffice.UI.Message.entity.MsgUserInfo;

/**
 * The group chat launcher of the chat part.
 */
public class GroupChatLauncher {

    public GroupChatLauncher() {
    }

    /**
     * The sender as the message itself carries it (name and avatar of the group member), or
     * null when the message has no sender info with a name. The member's gid is the chat's gid.
     */
    public static FriendInfoModel getMemberInfo(String gid, BaseMessage message, boolean showMemberInfo) {
        MsgUserInfo sender = message.getSenderInfo();
        if (sender == null || TextUtils.isEmpty(sender.getUserName())) {
            return null;
        }
        String face = TextUtils.isEmpty(sender.getAvatar()) ? message.getSenderAvatar() : sender.getAvatar();
        return new FriendInfoModel(face, gid, null, sender.getUserName());
    }
}
