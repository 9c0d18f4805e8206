package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Message.api.response.ChatInfoResponse;

/**
 * 消息阅读状态回调接口
 */
public interface MessageReadCallback extends MvpView {
    /**
     * 读取状态加载成功
     */
    void onReadLoaded(ChatInfoResponse response);
    
    /**
     * 读取状态加载失败
     */
    void onReadLoadFailed(int errorCode, String errorMessage);
}
