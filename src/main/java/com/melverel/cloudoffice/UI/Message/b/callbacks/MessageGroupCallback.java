package com.melverel.cloudoffice.UI.Message.b.callbacks;

import java.util.ArrayList;

import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.UI.Message.entity.InviteInfo;

/**
 * 消息群组回调接口
 */
public interface MessageGroupCallback extends MvpView {
    /**
     * 群组加载成功
     */
    void onGroupsLoaded(ArrayList<InviteInfo> infoArrayList);
    
    /**
     * 群组操作错误
     */
    void onGroupError(String error);

    void closeLoadDialog();
}
