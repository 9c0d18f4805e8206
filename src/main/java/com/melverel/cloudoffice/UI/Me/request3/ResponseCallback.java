package com.melverel.cloudoffice.UI.Me.request3;

import com.melverel.cloudoffice.UI.Me.entity.GroupInfo;

public class ResponseCallback {
    /**
     * 返回结果
     */
    public void onSuccess(GroupInfo groupInfo) {
    }

    /**
     * 返回错误
     */
    public void onFailure(Exception e) {
    }

    /**
     * 是否取消
     */
    public boolean isCanceled() {
        // Never cancelled unless a subclass overrides this.
        return false;
    }
}
