package com.melverel.cloudoffice.UI.Me.request3;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Me.request.InviteActionRequest;
import com.melverel.cloudoffice.UI.Message.business.GroupLoadTask;
import com.melverel.cloudoffice.UI.Message.business.SendMessageBusiness;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;

/**
 * Sends invite responses as the current user. That identity is read once, at construction.
 */
public class InviteHelper {
    private Context context;
    private String currentUserId;

    public InviteHelper(Context context) {
        MethodBeat.i(76903);
        this.context = context;
        // This is captured once, so a later identity change is not seen by this instance.
        currentUserId = IdentityUtils.identityString(context);
        MethodBeat.o(76903);
    }

    /**
     * 同意
     */
    public void respondToInvite(String messageId, boolean sendMessage) {
        MethodBeat.i(76904);
        // Only agree lets the caller choose whether to send a message; refuse and forever_refuse
        // always pass true.
        new InviteActionRequest(context).sendInvite(messageId, "agree", currentUserId, sendMessage);
        MethodBeat.o(76904);
    }

    /**
     * 拒绝
     */
    public void refuseInvite(String messageId) {
        MethodBeat.i(76905);
        new InviteActionRequest(context).sendInvite(messageId, "refuse", currentUserId, true);
        MethodBeat.o(76905);
    }

    /**
     * 拒绝不再提示
     */
    public void refuseForever(String messageId) {
        MethodBeat.i(76906);
        new InviteActionRequest(context).sendInvite(messageId, "forever_refuse", currentUserId, true);
        MethodBeat.o(76906);
    }

    public void openMessage(String id) {
        MethodBeat.i(76907);
        new SendMessageBusiness(context).toTestDomain(id);
        MethodBeat.o(76907);
    }

    public void showMessages(String path) {
        MethodBeat.i(76908);
        new GroupLoadTask(context).loadGroup(path);
        MethodBeat.o(76908);
    }
}
