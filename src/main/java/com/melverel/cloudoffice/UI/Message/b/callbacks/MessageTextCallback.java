package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Message.model.MessageListResponse;

/**
 * 消息文本加载回调接口
 */
public interface MessageTextCallback extends MvpView {
    /**
     * 消息文本加载成功
     */
    void onTextLoaded(MessageListResponse list);
    
    /**
     * 消息文本加载失败
     */
    void onTextLoadFailed(int code, String message);
}
