package com.melverel.cloudoffice.UI.Message.builder2;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;

/**
 * Builds a read marker dated just before the given message.
 */
public class ReadStateBuilder extends MessageBuilder {

    /**
     * @param originId 消息所属组织Id
     * @param targetId 消息接收者Id
     */
    public ReadStateBuilder(String originId, String targetId, boolean flag) {
        super(originId, targetId, flag);
    }

    @Override
    public ChatMessage3 build(Object data) {
        MethodBeat.i(58573);
        if(data instanceof ChatMessage3){
            ChatMessage3 base = (ChatMessage3) data;
            message.setRead(true);
            //发送时间比原消息早一秒
            message.setSendTime(base.getSendTime() - 1);
            MethodBeat.o(58573);
            return message;
        }
        MethodBeat.o(58573);
        return null;
    }
}
