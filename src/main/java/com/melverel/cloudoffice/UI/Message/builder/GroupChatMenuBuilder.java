package com.melverel.cloudoffice.UI.Message.builder;

import android.content.Context;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;

public class GroupChatMenuBuilder extends MessageIdsBuilder {
    public GroupChatMenuBuilder(Context context) {
        super(context);
    }

    @Override
    public void collectIds() {
        //置顶加入菜单
        if (message != null && message.getReplyInfo() != null) {
            if (canPin) {
                titleIds.add(R.string.b9w);
                iconIds.add(R.drawable.yu);
            }
        }

        //消息免打扰
        if (message != null && message.status == 0 && canMute) {
            titleIds.add(R.string.bs4);
            iconIds.add(R.drawable.z6);
        }

        //是否是管理员 创建者
        if (MessageUtils.getMessageType(message.getGid()) == ChatMessage3.MessageType.MSG_TYPE_GROUP) {
            // In a group, managers and creators get this entry even when the group is muted; other
            // members get it only with chat type 2.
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
    public boolean canPin;
    public boolean canRemove;
}
