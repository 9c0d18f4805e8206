package com.melverel.cloudoffice.UI.Message.builder;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;

/**
 * 消息菜单建造者
 *
 */

public class SimpleMenuBuilder2 extends MessageIdsBuilder {
    public SimpleMenuBuilder2(Context context) {
        super(context);
    }

    /**
     * Pin is optional here, there is no delete entry, and two fixed entries always follow pin.
     */
    @Override
    public void collectIds() {
        MethodBeat.i(61830);
        if (canPin) {
            textIds.add(R.string.b9w);
            iconIds.add(R.drawable.yu);
        }

        textIds.add(R.string.ap7);
        iconIds.add(R.drawable.yq);

        textIds.add(R.string.cpc);
        iconIds.add(R.drawable.z8);

        // A manager or creator needs an unmuted group; otherwise only chat type 2 shows this
        // entry.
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


        MethodBeat.o(61830);
    }

    public boolean canMark;
    public boolean canPin;
}
