package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.UI.Message.model.FailMessageCountResult;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Message.model.UnreadCountResponse;

/**
 * 消息详情加载回调接口
 */
public interface MessageDetailCallback extends MvpView {
    /**
     * 消息详情加载成功
     */
    void onDetailLoaded(FailMessageCountResult event);
}
