package com.melverel.cloudoffice.UI.Message.b.callbacks;

import com.melverel.cloudoffice.UI.Message.api.response.UnreadRecentContactListResponse;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Message.api.response.RecentContactListResponse;

/**
 * 消息标记回调接口
 */
public interface MessageMarkCallback extends MvpView {
    /**
     * 标记成功
     */
    void onMarked(RecentContactListResponse resp);
    
    /**
     * 取消标记成功
     */
    void onUnmarked(RecentContactListResponse resp);
    
    /**
     * 标记操作完成
     */
    void onMarkComplete();
    
    /**
     * 标记操作失败
     */
    void onMarkFailed(int errorCode, String errorMsg);

    void onRecruitContactsLoaded(UnreadRecentContactListResponse arg0);
}
