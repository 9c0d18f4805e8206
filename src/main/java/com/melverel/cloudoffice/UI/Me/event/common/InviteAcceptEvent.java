package com.melverel.cloudoffice.UI.Me.event.common;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Me.event.InviteMessage;
import com.melverel.cloudoffice.UI.Message.cache.MessageStore;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2.AccountGroup;
import com.melverel.cloudoffice.prefs.ThemeHelper;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

public class InviteAcceptEvent {

    AccountGroup user;
    /**
     * With no current user the constructor returns early and user stays null, so handleJson posts
     * nothing.
     */
    public InviteAcceptEvent(JSONObject jsonObject) {
        MethodBeat.i(78197);
        AccountManager2 userMgr = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        if (userMgr == null) {
            MethodBeat.o(78197);
            return;
        }

        user = new AccountGroup(jsonObject);
        // A group with an empty name is discarded: user is set to null and no state changes.
        if (!TextUtils.isEmpty(user.getName())) {
            AccountGroup current = userMgr.getCurrentGroup();
            if (current != null) {
                // The previous current group is cleared before the new one is marked, so only one
                // stays current.
                current.setCurrent(false);
            }
            user.setCurrent(true);
            user.setArchived(true);
            userMgr.addGroup(user);
            userMgr.setCurrentGid(user.getName());
            ThemeHelper.saveAccountInfo(user);
            // 如果有 invite_id 需要处理
            if (jsonObject != null) {
                if (jsonObject.has("invite_id")) {
                    String inviteId = jsonObject.optString("invite_id");
                    InviteMessage message = new InviteMessage(true, InviteMessage.CODE_AGREE, 0, "", inviteId);
                    EventBus.getDefault().post(message);
                }
            }
            // Stored messages for the new group id are removed after it becomes current.
            MessageStore.getInstance().deleteByGid(user.getName());
        } else {
            user = null;
        }
        MethodBeat.o(78197);
    }

    public AccountGroup getUser() {
        return user;
    }

    /**
     * Posts the event only when the JSON produced a usable group.
     */
    public static void handleJson(JSONObject json) {
        MethodBeat.i(78198);
        InviteAcceptEvent event = new InviteAcceptEvent(json);
        if (event.getUser() != null) {
            EventBus.getDefault().post(event);
        }
        MethodBeat.o(78198);
    }
}
