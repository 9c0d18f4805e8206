package com.melverel.cloudoffice.UI.Message.builder2;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.Logger;

/**
 * Base for builders that fill one ChatMessage3 created with the builder; every build call on the
 * same instance changes and returns that same object.
 */
public abstract class MessageBuilder {

    protected ChatMessage3 message = new ChatMessage3();

    protected boolean flag;

    /**
     * 消息构造器基类
     *
     * @param originId 消息所属组织Id
     * @param toId     消息接收者Id
     */
    public MessageBuilder(String originId, String toId, boolean flag) {
        // The two-argument constructor runs first, so id, sender and send time are already set
        // when flag is stored.
        this(originId, toId);
        this.flag = flag;
    }

    public MessageBuilder() {
        message.setSenderCode(YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId());
        // One generated id is used as tid, msgId and sha1, so all three match on every message
        // built here.
        String sha1 = MessageUtils.generateMessageId() + "";
        Logger.debug("MsgBuilder sha1=" + sha1);
        message.setTid(sha1);
        message.setMsgId(sha1);
        message.setSha1(sha1);
        // Send time is in whole seconds, not milliseconds.
        message.setSendTime(System.currentTimeMillis() / 1000);
        message.setSenderUid(AccountUtil.getCurrentUid());
    }

    /**
     * toName is set to the receiver id itself, not to a display name.
     */
    public MessageBuilder(String originId, String toId) {
        message.setSenderCode(YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId());
        message.setToId(toId);
        message.setToName(toId);
        String sha1 = MessageUtils.generateMessageId() + "";
        Logger.debug("MsgBuilder sha1=" + sha1);
        message.setTid(sha1);
        message.setMsgId(sha1);
        message.setSha1(sha1);
        message.setOriginId(originId);
        message.setSendTime(System.currentTimeMillis() / 1000);
        message.setSenderUid(AccountUtil.getCurrentUid());
    }

    /**
     * 构造具体的消息
     *
     * @param data 指定类型的数据
     * @return 构造的消息
     */
    abstract public ChatMessage3 build(Object data);


}
