package com.melverel.cloudoffice.UI.Message.builder;

import android.content.Context;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;

public class MemberMenuBuilder extends MessageIdsBuilder {
    public MemberMenuBuilder(Context context) {
        super(context);
    }

    @Override
    public void collectIds() {
        // Pin is always offered here and does not depend on canPin.
        titleIds.add(R.string.b9w);
        iconIds.add(R.drawable.yu);

        // Mute needs status 0 as well as canMute.
        if (message.status == 0 && canMute) {
            titleIds.add(R.string.bs4);
            iconIds.add(R.drawable.z6);
        }

        titleIds.add(R.string.dn);
        iconIds.add(R.drawable.z7);

        // A manager or creator of a muted group loses this entry unless the chat type is 2;
        // outside groups it always appears.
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
    public boolean canRemove;
}
