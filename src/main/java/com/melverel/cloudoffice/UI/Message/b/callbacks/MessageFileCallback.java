package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Message.model.ShareLinkResponse;

/**
 * 消息文件加载回调接口
 */
public interface MessageFileCallback extends MvpView {
    /**
     * 消息文件加载成功
     */
    void onFileLoaded(ShareLinkResponse response);
    
    /**
     * 消息文件加载失败
     */
    void onFileLoadFailed(int errorCode, String errorMessage);
}
