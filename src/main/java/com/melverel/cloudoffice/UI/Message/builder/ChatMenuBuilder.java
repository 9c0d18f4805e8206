package com.melverel.cloudoffice.UI.Message.builder;

import android.content.Context;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;

public class ChatMenuBuilder extends MessageIdsBuilder {

    public ChatMenuBuilder(Context context) {
        super(context);
    }

    @Override
    public void collectIds() {
        // Entries are added in a fixed order, so the menu order follows this method. The title and
        // icon lists must grow together.
        if (canPin) {
            titleIds.add(R.string.b9w);
            iconIds.add(R.drawable.yu);
        }

        if (message.status == 0 && canMute) {
            titleIds.add(R.string.bs4);
            iconIds.add(R.drawable.z6);
        }

        titleIds.add(R.string.ap7);
        iconIds.add(R.drawable.yq);

        titleIds.add(R.string.cpc);
        iconIds.add(R.drawable.z8);

        // In a group, managers and creators see this entry only when the group is not muted; other
        // members need chat type 2.
        if (MessageUtils.getMessageType(message.getGid()) == ChatMessage3.MessageType.MSG_TYPE_GROUP) {
            if (MessageUtils.isManagerOrCreator(message.getGid()) && !MessageUtils.isGroupMuted(message.getGid())) {
                titleIds.add(R.string.au7);
                iconIds.add(R.drawable.yr);
            } else if (message.getChatType() == 2) {
                titleIds.add(R.string.au7);
                iconIds.add(R.drawable.yr);
            }
        } else {
            titleIds.add(R.string.au7);
            iconIds.add(R.drawable.yr);
        }

        if (canRecall(message)) {
            titleIds.add(R.string.dg0);
            iconIds.add(R.drawable.z5);
        }

        if (canRemove) {
            titleIds.add(R.string.a8c);
            iconIds.add(R.drawable.yy);
        }
    }

    public boolean canMute;
    public boolean canPin;
    public boolean canRemove;
}
