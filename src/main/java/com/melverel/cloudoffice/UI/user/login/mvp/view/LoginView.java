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
     * 错误信息
     *
     * @param event        事件
     * @param errorMessage 错误信息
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
