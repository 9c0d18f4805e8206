package com.melverel.cloudoffice.UI.Message.builder;

import android.content.Context;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;

public class OwnerMenuBuilder extends MessageIdsBuilder {
    public OwnerMenuBuilder(Context context) {
        super(context);
    }

    @Override
    public void collectIds() {
        // Pin, mute and the two fixed entries appear only for chat type 0.
        if (message.getChatType() == 0) {
            if (canPin) {
                titleIds.add(R.string.b9w);
                iconIds.add(R.drawable.yu);
            }

            if (canMute) {
                titleIds.add(R.string.bs4);
                iconIds.add(R.drawable.z6);
            }

            titleIds.add(R.string.cpc);
            iconIds.add(R.drawable.z8);

            titleIds.add(R.string.dn);
            iconIds.add(R.drawable.z7);
        }

        //是否是管理员 创建者
        if (MessageUtils.getMessageType(message.getGid()) == ChatMessage3.MessageType.MSG_TYPE_GROUP) {
            // In a group, managers and creators get this entry only while the group is not muted;
            // otherwise chat type 2 still shows it. Outside groups it always shows.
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
