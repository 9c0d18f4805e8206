package com.melverel.cloudoffice.UI.Message.b.callbacks;

/**
 * The clear messages view of the chat part.
 */
public interface ClearMessagesView {

    void onClearSuccess(String arg0);
    void showError(int arg0, String arg1);
}
