package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage;

public class MessageSearchLoader extends TgroupBaseBusiness {

    private int messageId;

    private String message;

    private int groupId;

    private int mode;

    private boolean useAlternate;

    /**
     * Zero ids and empty strings are left out of the request; the raw values are still kept for
     * buildEntity, which uses them whether or not they were sent.
     */
    public MessageSearchLoader(Context context, boolean useAlternate, int mode, int messageId, String message, int groupId, String sortedMessage) {
        super(context);
        MethodBeat.i(57386);
        if (messageId != 0) {
            params.putInt("msg_id", messageId);
        }
        if (!TextUtils.isEmpty(message)) {
            params.put("message", message);
        }
        if (!TextUtils.isEmpty(sortedMessage)) {
            params.put("sorted_message", sortedMessage);
        }
        if (groupId != 0) {
            params.putInt("group_id", groupId);
        }
        this.messageId = messageId;
        this.message = message;
        this.groupId = groupId;
        this.mode = mode;
        this.useAlternate = useAlternate;
        MethodBeat.o(57386);
    }

    /**
     * The parsed message always gets the constructor's text, group id and mode, even when these
     * are null or 0; the message id is overwritten only when it is non-zero.
     */
    protected ChatMessage buildEntity(int i, String str) {
        MethodBeat.i(57387);
        ChatMessage chatMessage = (ChatMessage) new ChatMessage().parse(str);
        chatMessage.setContent(this.message);
        chatMessage.setGroupId(this.groupId);
        if (this.messageId != 0) {
            chatMessage.setMessageId(this.messageId);
        }
        chatMessage.setMsgType(this.mode);
        MethodBeat.o(57387);
        return chatMessage;
    }

    protected ChatMessage createEntity(int i, String str) {
        MethodBeat.i(57388);
        ChatMessage chatMessage = new ChatMessage(false, i, str);
        MethodBeat.o(57388);
        return chatMessage;
    }

    @Override
    public String detach() {
        MethodBeat.i(57389);
        // Same layout as the group list key: modes 0 to 2 each have a string, any other mode falls
        // through to the last, and useAlternate picks the second set.
        if (this.useAlternate) {
            if (this.mode == 0) {
                String key = buildKey(R.string.g1);
                MethodBeat.o(57389);
                return key;
            }
            if (this.mode == 1) {
                String key = buildKey(R.string.kh);
                MethodBeat.o(57389);
                return key;
            }
            if (this.mode == 2) {
                String key = buildKey(R.string.jz);
                MethodBeat.o(57389);
                return key;
            }
            String key = buildKey(R.string.r0);
            MethodBeat.o(57389);
            return key;
        }
        if (this.mode == 0) {
            String key = buildKey(R.string.g0);
            MethodBeat.o(57389);
            return key;
        }
        if (this.mode == 1) {
            String key = buildKey(R.string.kg);
            MethodBeat.o(57389);
            return key;
        }
        if (this.mode == 2) {
            String key = buildKey(R.string.jy);
            MethodBeat.o(57389);
            return key;
        }
        String key = buildKey(R.string.qz);
        MethodBeat.o(57389);
        return key;
    }

    @Override
    protected Object parseError(int i, String str) {
        MethodBeat.i(57391);
        ChatMessage entity = buildEntity(i, str);
        MethodBeat.o(57391);
        return entity;
    }

    /**
     * Only the failure wrapper is built here, and the parsed entity comes from parseError.
     */
    @Override
    protected Object parseFailureResponse(int i, String str) {
        MethodBeat.i(57390);
        ChatMessage entity = createEntity(i, str);
        MethodBeat.o(57390);
        return entity;
    }

}
