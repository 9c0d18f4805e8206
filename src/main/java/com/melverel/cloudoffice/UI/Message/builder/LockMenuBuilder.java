package com.melverel.cloudoffice.UI.Message.builder;

import android.content.Context;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;

/**
 * The menu of a message whose view is locked while the menu is open: only delete and recall.
 */
public class LockMenuBuilder extends MessageIdsBuilder {

    public LockMenuBuilder(Context context) {
        super(context);
    }

    @Override
    public void collectIds() {
        // In a group only managers, creators and chat type 2 may delete; other chats always may.
        if (MessageUtils.getMessageType(message.getGid()) != ChatMessage3.MessageType.MSG_TYPE_GROUP
                || MessageUtils.isManagerOrCreator(message.getGid()) || message.getChatType() == 2) {
            titleIds.add(R.string.au7);
            iconIds.add(R.drawable.yr);
        }
        if (canRecall(message)) {
            titleIds.add(R.string.dg0);
            iconIds.add(R.drawable.z5);
        }
    }
}
