package com.melverel.cloudoffice.UI.Message.share.forward;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.TaggedText;
import com.melverel.cloudoffice.UI.Message.service.ShareMsgService;

import java.util.ArrayList;

/**
 * 多条消息转发处理
 */

public class MultiMsgShareHandler extends ForwardHandler {

    public MultiMsgShareHandler(Context context, int actionId) {
        super(context, actionId);
    }

    @Override
    public void forwardMessages(ArrayList<ShareItem> targetItems, Object data, TaggedText comment) {
        MethodBeat.i(62107);

        // The caller must pass an ArrayList of ChatMessage3; an empty list sends nothing.
        ArrayList<ChatMessage3> messages = (ArrayList<ChatMessage3>) data;

        if (messages.size() > 0) {
            String fid = null;
            for (ChatMessage3 message : messages) {
                // The fid is taken from the first message that has a non-empty one and is used for
                // the whole batch.
                if (TextUtils.isEmpty(fid)) {
                    fid = message.getFid();
                }

                message.setMid(message.getMid());
                // Only the first target is used; every message is readdressed to its group and
                // chat id and stamped with the current user's uid.
                message.setGid(targetItems.get(0).getGid());
                message.setName(targetItems.get(0).getChatId());
                message.setFid(message.getFid());
                message.setUid(YYWCloudOfficeApplication.getInstance().getCurrentUser().getUid());
            }
            if (!TextUtils.isEmpty(comment.getText())) {
                extraMessage.setText(comment.getText());
                extraMessage.setGid(targetItems.get(0).getGid());
                // The comment's fid is set to the target gid, not to a message fid.
                extraMessage.setFid(targetItems.get(0).getGid());
                extraMessage.setName(targetItems.get(0).getChatId());
                extraMessage.setFlagged(comment.isFlagged());
                extraMessage.setUid(YYWCloudOfficeApplication.getInstance().getCurrentUser().getUid());

                ShareMsgService.startForwardMsg(context, fid, actionId, targetItems.get(0), messages, extraMessage, 0);
            } else {
                ShareMsgService.startForwardMsg(context, fid, actionId, targetItems.get(0), messages, null, 0);
            }
        }

        MethodBeat.o(62107);
    }

}
