package com.melverel.cloudoffice.UI.Message.reply;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Message.Model.BaseMessage;
import com.melverel.cloudoffice.UI.Message.Model.GroupMessageDetail;
import com.melverel.cloudoffice.Util.SHA1Util;

import java.util.Date;

/**
 * Base for building outgoing messages. Each builder fills one shared GroupMessageDetail, and
 * build() adds the type-specific parts.
 */
public abstract class MsgBuilder {

    protected BaseMessage message;

    public MsgBuilder(String senderId, String content, String id) {
        message = new GroupMessageDetail();
        // The sender field is set from the logged-in account, not from the constructor argument.
        message.setSenderId(YYWCloudOfficeApplication.getInstance().getAccount().getUserId());
        message.setSummary(content);
        message.setSubtitle(content);
        message.setLocalPath(id);
        // The local id hashes the content with the current millisecond time. Identical texts
        // therefore still get distinct ids unless sent within the same millisecond.
        message.setLocalId(SHA1Util.sha1(content + "/" + new Date().getTime()));
        // The source id starts equal to the local id, and MsgResend relies on the same pairing.
        message.setSourceId(message.getLocalId());
        message.setMessageId(senderId);
    }

    public abstract BaseMessage build(Object data);

}
