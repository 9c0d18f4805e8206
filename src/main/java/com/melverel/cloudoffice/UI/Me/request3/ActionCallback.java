package com.melverel.cloudoffice.UI.Me.request3;

import com.melverel.cloudoffice.UI.Me.entity.crm.CrmPermission;

/**
 * Every callback is empty. Users override only what they need.
 */
public class ActionCallback {
    /**
     * 更新带message
     *
     * @param enabled 状态
     * @param message 描述
     */
    public void onStateChangedWithMessage(boolean enabled, String message) {

    }

    /**
     * 内容的返回
     *
     * @param permission 权限
     * @param result     状态
     * @param message    返回
     */
    public void onResult(CrmPermission permission, int result, String message) {

    }

    /**
     * 状态发生改变
     */
    public void onStateChanged(boolean enabled) {

    }
}
