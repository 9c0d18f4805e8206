package com.melverel.cloudoffice.UI.Message.builder;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;

/**
 * 基础消息菜单
 *
 */
public class BasicMenuBuilder extends MessageIdsBuilder {
    public BasicMenuBuilder(Context context) {
        super(context);
    }

    /**
     * Pin is always added, whatever canPin says.
     */
    @Override
    public void collectIds() {
        MethodBeat.i(61845);
        textIds.add(R.string.b9w);
        iconIds.add(R.drawable.yu);
        // This null check does not cover the later uses, which still dereference message directly.
        if (message != null && message.type == 0) {
            if (canDelete) {
                textIds.add(R.string.bs4);
                iconIds.add(R.drawable.z6);
            }
        }
        // Same rule as the other menus: a group needs an unmuted manager or creator, or chat type
        // 2.
        if (MessageUtils.getMessageType(message.getGroupId()) == ChatMessage3.MessageType.MSG_TYPE_GROUP) {
            if (MessageUtils.isManagerOrCreator(message.getGroupId()) && !MessageUtils.isGroupMuted(message.getGroupId())) {
                textIds.add(R.string.au7);
                iconIds.add(R.drawable.yr);
            } else if (message.getChatType() == 2) {
                textIds.add(R.string.au7);
                iconIds.add(R.drawable.yr);
            }
        } else {
            textIds.add(R.string.au7);
            iconIds.add(R.drawable.yr);
        }
        if (canRecall(message)) {
            textIds.add(R.string.dg0);
            iconIds.add(R.drawable.z5);
        }
        if (canMark) {
            textIds.add(R.string.a8c);
            iconIds.add(R.drawable.yy);
        }
        MethodBeat.o(61845);
    }

    public boolean canDelete;
    public boolean canMark;
}
