package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Message.model.UnreadNoticeResponse;

/**
 * 消息加载回调接口
 */
public interface MessageLoadCallback extends MvpView {
    /**
     * 消息加载成功
     */
    void onMessageLoaded(UnreadNoticeResponse response);
    
    /**
     * 消息加载失败
     */
    void onMessageLoadFailed(int state, String error);
}
