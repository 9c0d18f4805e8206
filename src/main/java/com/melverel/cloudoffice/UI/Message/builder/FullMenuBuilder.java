package com.melverel.cloudoffice.UI.Message.builder;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;

/**
 * 显示全部的menu
 *
 */
public class FullMenuBuilder extends MessageIdsBuilder {
    public FullMenuBuilder(Context context) {
        super(context);
    }

    /**
     * Entries are added to textIds and iconIds in pairs, keeping the two lists aligned by index;
     * the order here is the menu order.
     */
    @Override
    public void collectIds() {
        MethodBeat.i(61846);
        if (canPin) {
            textIds.add(R.string.b9w);
            iconIds.add(R.drawable.yu);
        }
        // Type 0 messages are the only ones that can offer the canDelete entry.
        if (message.type == 0) {
            if (canDelete) {
                textIds.add(R.string.bs4);
                iconIds.add(R.drawable.z6);
            }
        }

        textIds.add(R.string.ap7);
        iconIds.add(R.drawable.yq);

        textIds.add(R.string.cpc);
        iconIds.add(R.drawable.z8);

        textIds.add(R.string.c7b);
        iconIds.add(R.drawable.z9);

        if (MessageUtils.hasSingleEmotionTag(message.getContent())) {
            textIds.add(R.string.dn);
            iconIds.add(R.drawable.z7);
        }

        // In groups, this entry needs manager or creator rights in an unmuted group, or chat type
        // 2; other chats always show it.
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

        if (canFavorite) {
            textIds.add(R.string.a7i);
            iconIds.add(R.drawable.yx);
        }

        if (canRecall(message)) {
            textIds.add(R.string.dg0);
            iconIds.add(R.drawable.z5);
        }
        if (canMark) {
            textIds.add(R.string.a8c);
            iconIds.add(R.drawable.yy);
        }


        MethodBeat.o(61846);
    }

    public boolean canDelete;
    public boolean canFavorite;
    public boolean canMark;
    public boolean canPin;
}
