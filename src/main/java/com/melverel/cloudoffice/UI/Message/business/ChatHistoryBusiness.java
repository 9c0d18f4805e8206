package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.JsonResponse;
import com.melverel.cloudoffice.Base.ValuePresenter;
import com.melverel.cloudoffice.UI.Message.cache.MessageStore;
import com.melverel.cloudoffice.UI.Message.entity.PictureMessage;
import com.melverel.cloudoffice.UI.Message.event.ItemListEvent;

import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * 读取本地消息列表并通过事件发送
 */
public class ChatHistoryBusiness extends ValuePresenter {

    private String chatId;
    private int chatType;

    public ChatHistoryBusiness(Context context, String chatId) {
        super(context);
        this.chatId = chatId;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    @Override
    protected Object checkViewAttached() {
        MethodBeat.i(57000);
        JsonResponse object = prepareRequest();
        MethodBeat.o(57000);
        return object;
    }

    /**
     * Reads picture messages from the local store and posts them as an ItemListEvent titled with
     * the chat id.
     */
    protected JsonResponse prepareRequest() {
        MethodBeat.i(56999);
        List<PictureMessage> list = MessageStore.getInstance().getPictureMessages(chatId, chatType);
        // No event is posted when the store returns null; an empty list is still posted.
        if (list != null) {
            ItemListEvent event = new ItemListEvent();
            event.setTitle(chatId);
            event.setItems(list);
            EventBus.getDefault().post(event);
        }
        // Always returns null; the outcome is only delivered by the event.
        MethodBeat.o(56999);
        return null;
    }
}
