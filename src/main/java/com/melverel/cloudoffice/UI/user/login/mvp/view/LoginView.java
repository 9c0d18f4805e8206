package com.melverel.cloudoffice.UI.user.login.mvp.view;

import android.content.Context;

/**
 * 登录视图
 */
public interface LoginView {

    /**
     * 通知状态改变
     *
     * @param event 事件
     */
    void onStateChanged(int event);

    /**
     * 结果通知
     *
     * @param event  事件
     * @param result 结果
     */
    void onResult(int event, Object result);

    /**
     * 步骤的提示信息：presenter 在请求发出后传入要显示的进度文字
     *
     * @param event        事件
     * @param errorMessage 提示信息
     */
    void onErrorMessage(int event, String errorMessage);

    /**
     * 事件结果
     *
     * @param event event 事件
     * @param entry 事件封装类
     */
    void onEventResult(int event, Object entry);

    Context getContext();

}
