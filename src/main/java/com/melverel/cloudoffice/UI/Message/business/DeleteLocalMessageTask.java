package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.melverel.cloudoffice.Base.ValuePresenter;
import com.melverel.cloudoffice.Base.New.JsonResponse;
import com.melverel.cloudoffice.UI.Message.cache.MessageStore;
import com.melverel.cloudoffice.UI.Message.cache.TgroupStore;
import com.melverel.cloudoffice.UI.Message.entity.TgroupManager;

/**
 * Deletes a chat only from local state and sends no request; the id serves as both group tid and
 * chat id.
 */
public class DeleteLocalMessageTask extends ValuePresenter {

    private String messageId;

    public DeleteLocalMessageTask(Context context, String messageId) {
        super(context);
        this.messageId = messageId;
    }

    @Override
    protected Object checkViewAttached() {
        return prepareRequest();
    }

    protected JsonResponse prepareRequest() {
        // Clears the in-memory group first, then the stored group, then the stored messages for
        // that chat.
        TgroupManager.getInstance().removeTgroup(messageId);
        TgroupStore.getInstance().deleteTgroup(messageId);
        MessageStore.getInstance().deleteByChatId(messageId);
        return null;
    }
}
