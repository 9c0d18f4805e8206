/*
 * View contract for circle pages that also receives a request failure's code and message.
 */
package com.melverel.cloudoffice.UI.circle.presenter;

/**
 * 圈子页面的基础 View：加载状态与消息之外，还接收请求失败的错误码和提示
 */
public interface BaseView<T> extends LoadingView<T> {
    void showError(int code, String message);
}
