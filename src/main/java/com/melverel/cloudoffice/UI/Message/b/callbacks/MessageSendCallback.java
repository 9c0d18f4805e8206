package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Message.model.UnreadNoticeResponse;

/**
 * 发送消息回调接口
 */
public interface MessageSendCallback extends MvpView {
    /**
     * 消息发送成功
     */
    void onMessageSent(UnreadNoticeResponse response);
}
