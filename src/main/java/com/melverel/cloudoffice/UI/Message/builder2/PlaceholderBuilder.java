package com.melverel.cloudoffice.UI.Message.builder2;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.MsgNotice;

/**
 * Builds a read reminder notice of type 4; data is ignored.
 */
public class PlaceholderBuilder extends MessageBuilder {

    /**
     * 占位通知消息
     *
     * @param originId 消息所属组织Id
     * @param targetId 消息接收者Id
     */
    public PlaceholderBuilder(String originId, String targetId, boolean flag) {
        super(originId, targetId, flag);
    }

    @Override
    public ChatMessage3 build(Object data) {
        MethodBeat.i(58561);
        MsgNotice notice = new MsgNotice.AtReadRemindFactory().create();
        message.setNotice(notice);
        message.setContent(YYWCloudOfficeApplication.getInstance().getString(R.string.u2));
        message.setMsgType(4);
        // Sets the message's own flag field to 0; the builder's flag is not used here.
        message.flag = 0;
        MethodBeat.o(58561);
        return message;
    }
}
