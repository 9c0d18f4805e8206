package com.melverel.cloudoffice.UI.Message.controller;

import android.content.Context;

import com.melverel.cloudoffice.UI.Message.event.SetManagerEvent;
import com.melverel.cloudoffice.UI.Message.event.UpdateTgroupManagerEvent;

import de.greenrobot.event.EventBus;

/**
 * The tgroup member controller of the chat part: sets or clears a member's manager role through
 * the round-table request and reports the outcome as a SetManagerEvent.
 */
public class TgroupMemberController {

    private MsgRoundTableController roundTableController;
    private String pendingUserId;

    public TgroupMemberController() {
    }

    public TgroupMemberController(Context context) {
        roundTableController = new MsgRoundTableController(context);
    }

    public void setManager(String groupId, boolean manager, String userId) {
        pendingUserId = userId;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        roundTableController.updateTgroupManager(groupId, manager, userId);
    }

    public void onEventMainThread(UpdateTgroupManagerEvent event) {
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().post(new SetManagerEvent(true, event.isSuccess(), event.getMessage(), pendingUserId));
    }
}
