package com.melverel.cloudoffice.UI.Message.b.callbacks;

import android.content.Context;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Message.model.ItemListResponse;

/**
 * 消息列表加载回调接口
 */
public interface MessageListCallback extends MvpView {
    /**
     * 消息列表加载成功
     */
    void onListLoaded(ItemListResponse response);
    
    /**
     * 消息列表加载失败
     */
    void onListLoadFailed(int loadId, String message);

    Context getActivityContext();
    void closePage();
}
