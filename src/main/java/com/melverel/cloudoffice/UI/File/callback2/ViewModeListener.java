package com.melverel.cloudoffice.UI.File.callback2;

import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;

/**
 * @annotation 变换视图模式监听器
 */
public interface ViewModeListener {

    /**
     * 当视图模式改变时触发
     */
    public void onViewModeChanged(MessageItem fileItem, int viewMode);
}
