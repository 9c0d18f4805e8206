package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Message.model.PagedListResponse;

/**
 * 消息附件加载回调接口
 */
public interface MessageAttachCallback extends MvpView {
    /**
     * 消息附件加载成功
     */
    void onAttachLoaded(PagedListResponse response);
    
    /**
     * 消息附件加载失败
     */
    void onAttachLoadFailed(int errorCode, String errorMessage);
}
