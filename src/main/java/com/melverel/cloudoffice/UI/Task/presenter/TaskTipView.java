package com.melverel.cloudoffice.UI.Task.presenter;

/**
 * 提示tip
 */
public interface TaskTipView extends TaskViewCallback {
    /**
     * 展示tip
     */
    void showTip(String text);

    /**
     * 隐藏
     */
    void hideTip();
}
