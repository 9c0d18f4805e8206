package com.melverel.cloudoffice.UI.circle.presenter;

import android.os.Message;

/**
 * Message-display callbacks, including one that takes a raw android.os.Message.
 */
public interface MessageView {
    void showText(String message, String title);

    void showMessage(Message msg);

    /**
     * The order here is message then code, the reverse of LoadingView.showMessage(int, String).
     */
    void showErrorCode(String message, int errorCode);

}
