package com.melverel.cloudoffice.UI.Message.builder;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;

/**
 * 群组消息菜单
 *
 */

public class GroupMenuBuilder extends MessageIdsBuilder {
    public GroupMenuBuilder(Context context) {
        super(context);
    }

    /**
     * Unlike the full menu, this skips the copy-type entries, and a manager gets the entry here
     * even when the group is muted.
     */
    @Override
    public void collectIds() {
        MethodBeat.i(61875);
        if (canPin) {
            textIds.add(R.string.b9w);
            iconIds.add(R.drawable.yu);
        }
        if (message.type == 0) {
            if (canDelete) {
                textIds.add(R.string.bs4);
                iconIds.add(R.drawable.z6);
            }
        }
        // Chat type 2 gets the entry even without manager rights; non-group chats always get it.
        if (MessageUtils.getMessageType(message.getGroupId()) == ChatMessage3.MessageType.MSG_TYPE_GROUP) {
            if (MessageUtils.isManagerOrCreator(message.getGroupId())) {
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
        MethodBeat.o(61875);
    }

    public boolean canDelete;
    public boolean canMark;
    public boolean canPin;
}
