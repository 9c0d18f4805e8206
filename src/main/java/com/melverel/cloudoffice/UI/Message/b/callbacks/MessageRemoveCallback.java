package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Message.api.response.UnreadRecentContactListResponse;

/**
 * 消息删除回调接口
 */
public interface MessageRemoveCallback extends MvpView {
    /**
     * 删除成功
     */
    void onRemoved(UnreadRecentContactListResponse response);
    
    /**
     * 恢复成功
     */
    void onRestored(UnreadRecentContactListResponse response);
    
    /**
     * 删除操作失败
     */
    void onRemoveFailed(int errorCode, String errorMsg);

    /**
     * 删除操作开始
     */
    void onRemoveStart();
}
