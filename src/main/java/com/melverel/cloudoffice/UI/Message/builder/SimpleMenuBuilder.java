package com.melverel.cloudoffice.UI.Message.builder;

import android.content.Context;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;

public class SimpleMenuBuilder extends MessageIdsBuilder {

    public SimpleMenuBuilder(Context context) {
        super(context);
    }

    @Override
    public void collectIds() {
        // Leaves out pin and the fixed entries; it starts with mute, which needs status 0 and
        // canMute.
        if (message.status == 0 && canMute) {
            titleIds.add(R.string.bs4);
            iconIds.add(R.drawable.z6);
        }

        if (MessageUtils.getMessageType(message.getGid()) == ChatMessage3.MessageType.MSG_TYPE_GROUP) {
            // The group-mute check is absent here, so managers and creators get the entry even in
            // a muted group.
            if (MessageUtils.isManagerOrCreator(message.getGid())) {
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
    public boolean canRemove;
}
