package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.model.PickCodeResult;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.FileFolderMessage;
import com.melverel.cloudoffice.UI.Message.event2.ItemDetailEvent;
import com.melverel.cloudoffice.UI.Message.cache.MessageStore;
import com.melverel.a.http.RequestParams;

public class ConversationSaver extends TgroupBaseBusiness {

    private boolean useAlternate;

    private FileFolderMessage fileMessage;

    private String groupId;

    private String messageId;

    /**
     * groupId, messageId and fileMessage are set afterwards through setters, and buildEntity reads
     * them, so set them before the response is handled.
     */
    public ConversationSaver(RequestParams requestParams, Context context, String str, boolean useAlternate) {
        super(requestParams, context, str);
        this.useAlternate = useAlternate;
    }

    public void setFileMessage(FileFolderMessage fileFolderMessage) {
        this.fileMessage = fileFolderMessage;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    protected PickCodeResult buildEntity(int i, String str) {
        MethodBeat.i(57149);
        // The extra text is set before parse, so parse may replace it.
        PickCodeResult pickCodeResult = new PickCodeResult(this.fileMessage);
        pickCodeResult.setExtraText(this.messageId);
        pickCodeResult.parse(str);
        if (pickCodeResult.isSuccess()) {
            // A file that quotes another message updates the quoted parent, otherwise the message itself
            if (this.fileMessage == null || TextUtils.isEmpty(this.fileMessage.getQuoteParentMsgId())) {
                // Posts the event with no file payload, then stores the file on the message itself
                // if that message is in the store.
                ItemDetailEvent.post(this.groupId, this.messageId, null);
                ChatMessage3 message = MessageStore.getInstance().getMessage(this.groupId, this.messageId);
                if (message != null) {
                    message.setFileFolder(this.fileMessage);
                    MessageStore.getInstance().saveMessage(message);
                }
            } else {
                // Posts the event with the file, and the quoted parent, not this message, gets the
                // file as its quote file.
                ItemDetailEvent.post(this.groupId, this.messageId, this.fileMessage);
                ChatMessage3 parentMessage = MessageStore.getInstance().getMessage(this.groupId, this.fileMessage.getQuoteParentMsgId());
                if (parentMessage != null) {
                    parentMessage.setQuoteFileFolder(this.fileMessage);
                    MessageStore.getInstance().saveMessage(parentMessage);
                }
            }
        }
        MethodBeat.o(57149);
        return pickCodeResult;
    }

    protected PickCodeResult createEntity(int i, String str) {
        MethodBeat.i(57150);
        PickCodeResult pickCodeResult = new PickCodeResult(false, i, str);
        MethodBeat.o(57150);
        return pickCodeResult;
    }

    @Override
    public String detach() {
        MethodBeat.i(57151);
        // Uses a formatted title, not buildKey, built from getView() and one of two strings chosen
        // by useAlternate.
        String title = formatTitle(getView(), this.useAlternate ? R.string.nw : R.string.ig);
        MethodBeat.o(57151);
        return title;
    }

    @Override
    protected Object parseError(int i, String str) {
        MethodBeat.i(57153);
        PickCodeResult entity = buildEntity(i, str);
        MethodBeat.o(57153);
        return entity;
    }

    @Override
    protected Object parseFailureResponse(int i, String str) {
        MethodBeat.i(57152);
        PickCodeResult entity = createEntity(i, str);
        MethodBeat.o(57152);
        return entity;
    }

    private String view;

    public String getView() {
        return view;
    }
}
