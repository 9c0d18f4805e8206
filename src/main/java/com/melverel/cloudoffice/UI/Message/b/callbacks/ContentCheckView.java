package com.melverel.cloudoffice.UI.Message.b.callbacks;

/**
 * The content check view of the chat part.
 */
public interface ContentCheckView {

    void onContentChecked(String arg0);
    void showError(int code, String message);
}
