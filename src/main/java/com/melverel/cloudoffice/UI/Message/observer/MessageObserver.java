package com.melverel.cloudoffice.UI.Message.observer;

/**
 * Callback for MessageNotifier changes; args are whatever the caller passed.
 */
public interface MessageObserver extends Observer {
    void onChanged(MessageNotifier observable, Object... data);

}
