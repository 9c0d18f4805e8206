package com.melverel.cloudoffice.UI.Message.share.forward;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.model.DetailedMessage;
import com.melverel.cloudoffice.UI.Message.presenter2.MessageContract;
import com.melverel.cloudoffice.UI.Message.api.response.IndexIdResponse;
import com.melverel.cloudoffice.UI.Message.api.proxy.MessageApiForwarder;
import com.melverel.cloudoffice.UI.Message.api.impl.ChatMessageApi;
import com.melverel.cloudoffice.UI.Message.presenter.MessageSharePresenter;
import com.melverel.cloudoffice.UI.Message.entity.TaggedText;
import com.melverel.cloudoffice.UI.Message.service.ShareMsgService;

import java.util.ArrayList;

/**
 * Forwards only the first DetailedMessage; the send waits for the server to return an index id.
 */
public class MultiChatForwardHandler extends ForwardHandler {
    public MultiChatForwardHandler(Context context, int actionId) {
        super(context, actionId);
    }

    @Override
    public void forwardMessages(ArrayList<ShareItem> items, Object object, TaggedText tagText) {
        MethodBeat.i(62104);
        // An empty list throws IndexOutOfBoundsException here.
        final DetailedMessage obj = ((ArrayList<DetailedMessage>) object).get(0);


        MessageSharePresenter getStarkIdPresenter = new MessageSharePresenter(null, new MessageApiForwarder(new ChatMessageApi()));

        getStarkIdPresenter.shareWithCallback(items.get(0).getChatId(), obj.getType() + "", new MessageContract.ContactCallback() {
            @Override
            public void onContactAdded(IndexIdResponse response) {
                MethodBeat.i(62101);
                // The forward info is marked type 8 and given the server index id before sending.
                obj.getMergeInfo().setType(8);
                obj.getMergeInfo().setIndexId(response.getIndexId());

                if (!TextUtils.isEmpty(tagText.getText())) {
                    extraMessage.setContent(tagText.getText());
                    extraMessage.setFlagged(tagText.isFlagged());
                    // The send runs in the callback, so tagText and items must still be valid when
                    // the response arrives.
                    ShareMsgService.startShareMsg(context, actionId, items.get(0), obj, extraMessage);
                } else {
                    ShareMsgService.startShareMsg(context, actionId, items.get(0), obj, null);
                }
                MethodBeat.o(62101);
            }

            // Removal responses are ignored, so nothing is sent in that case.
            @Override
            public void onContactRemoved(IndexIdResponse response) {
            }
        });
        MethodBeat.o(62104);
    }
}
