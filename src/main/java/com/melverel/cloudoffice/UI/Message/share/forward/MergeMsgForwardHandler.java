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
 * Merges a list of chat messages into one forward to the first share item only; any further items
 * are ignored.
 */
public class MergeMsgForwardHandler extends ForwardHandler {
    private int mode;

    public MergeMsgForwardHandler(Context context, int actionId, int mode) {
        this(context, actionId);
        this.mode = mode;
    }

    public MergeMsgForwardHandler(Context context, int actionId) {
        super(context, actionId);
    }

    @Override
    public void forwardMessages(ArrayList<ShareItem> items, Object object, TaggedText tagText) {
        MethodBeat.i(62112);
        // The payload must be an ArrayList of ChatMessage3; any other type fails here with
        // ClassCastException.
        ArrayList<ChatMessage3> messages = (ArrayList<ChatMessage3>) object;
        // An empty list sends nothing and starts no service.
        if (messages.size() > 0) {
            // The group id handed to the service is the chat id of the first message whose chat id
            // is non-empty, kept for the rest of the loop.
            String gid = null;
            for (ChatMessage3 obj : messages) {
                if (TextUtils.isEmpty(gid)) {
                    gid = obj.getChatId();
                }
                // Each message keeps its server id as its local id, unlike the other handlers,
                // which generate fresh ids.
                obj.setLocalMsgId(obj.getMsgId());
                obj.setTargetId(items.get(0).getChatId());
                obj.setGid(items.get(0).getGid());
                // The source id is the chat the message came from, so it must be read before
                // anything rewrites the chat id.
                obj.setSourceId(obj.getChatId());
                obj.setUserId(YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId());
            }

            // The extra note message is sent only when the tagged text is non-empty; otherwise
            // null goes in its place.
            if (!TextUtils.isEmpty(tagText.getText())) {
                extraMessage.setContent(tagText.getText());
                extraMessage.setTargetId(items.get(0).getChatId());
                // The note's source and target are both the destination chat, because the note is
                // written there rather than forwarded.
                extraMessage.setSourceId(items.get(0).getChatId());
                extraMessage.setGid(items.get(0).getGid());
                extraMessage.setFlagged(tagText.isFlagged());
                extraMessage.setUserId(YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId());
                ShareMsgService.startForwardMsg(context, gid, actionId, items.get(0), messages, extraMessage, mode);
            } else {
                ShareMsgService.startForwardMsg(context, gid, actionId, items.get(0), messages, null, mode);
            }
        }
        MethodBeat.o(62112);
    }

    /**
     * Same as forwardMessages but passes source and destination names to the service, and does not
     * stamp the current user id on the forwarded messages.
     */
    public void forwardMessagesWithNames(ArrayList<ShareItem> items, Object object, TaggedText tagText, String srcName, String dstName) {
        MethodBeat.i(62113);
        ArrayList<ChatMessage3> messages = (ArrayList<ChatMessage3>) object;
        if (messages.size() > 0) {
            String gid = null;
            for (ChatMessage3 obj : messages) {
                if (TextUtils.isEmpty(gid)) {
                    gid = obj.getChatId();
                }
                obj.setLocalMsgId(obj.getMsgId());
                obj.setTargetId(items.get(0).getChatId());
                obj.setGid(items.get(0).getGid());
                obj.setSourceId(obj.getChatId());
            }

            if (!TextUtils.isEmpty(tagText.getText())) {
                extraMessage.setContent(tagText.getText());
                extraMessage.setTargetId(items.get(0).getChatId());
                extraMessage.setSourceId(items.get(0).getChatId());
                extraMessage.setGid(items.get(0).getGid());
                extraMessage.setFlagged(tagText.isFlagged());
                extraMessage.setUserId(YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId());
                ShareMsgService.startForwardMargeMsg(context, gid, actionId, items.get(0), messages, extraMessage, srcName, dstName, mode);
            } else {
                ShareMsgService.startForwardMargeMsg(context, gid, actionId, items.get(0), messages, null, srcName, dstName, mode);
            }
        }
        MethodBeat.o(62113);
    }
}
