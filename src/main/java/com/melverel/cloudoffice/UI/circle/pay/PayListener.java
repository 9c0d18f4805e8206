package com.melverel.cloudoffice.UI.circle.pay;

/**
 * 用于是否操作选择确认的回调接口
 */
public interface PayListener extends PayBaseListener {

    /**
     * Called when the user confirms.
     */
    void onSelected(String host);

    /**
     * Called when the user cancels, with a message.
     */
    void onCancelled(String msg);
}
