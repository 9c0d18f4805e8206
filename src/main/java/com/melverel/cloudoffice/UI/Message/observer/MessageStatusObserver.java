package com.melverel.cloudoffice.UI.Message.observer;

/**
 * MessageStatus 状态更改的观察者
 */

public interface MessageStatusObserver extends Observer {

    void onChanged(MessageStatusNotifier observable, Object... data);
}
