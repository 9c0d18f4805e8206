package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.melverel.cloudoffice.Base.ValuePresenter;
import com.melverel.cloudoffice.UI.Message.cache.MessageStore;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.model.SyncResult;
import com.melverel.cloudoffice.Util.Logger;

import java.util.List;

/**
 * 清除无效聊天.
 */
public class CleanUnavailableMsgTask extends ValuePresenter {

    public CleanUnavailableMsgTask(Context context) {
        super(context);
    }

    @Override
    protected Object checkViewAttached() {
        return cleanMessages();
    }

    /**
     * Runs locally with no request: every pending message gets state 2 and all are saved in one
     * batch.
     */
    protected SyncResult cleanMessages() {
        Logger.debug("getLastContactsTopics CleanUnavailableMsgBusiness");
        List<ChatMessage3> messages = MessageStore.getInstance().getPendingMessages();
        // When the store returns null there is nothing to save, and an empty result is still
        // returned.
        if (messages != null) {
            for (int i = 0; i < messages.size(); i++) {
                ChatMessage3 message = messages.get(i);
                message.setState(2);
            }
            MessageStore.getInstance().saveMessages(messages);
        }
        // The result is always empty, so callers learn nothing about how many messages changed.
        return new SyncResult();
    }

}
