package com.melverel.cloudoffice.UI.Task.presenter;

/**
 * Has one callback for the text and one for an error message.
 */
public interface TextCallback {
    void onText(String text);

    void onError(String text);
}
