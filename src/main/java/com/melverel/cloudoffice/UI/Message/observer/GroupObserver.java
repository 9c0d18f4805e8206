package com.melverel.cloudoffice.UI.Message.observer;

/**
 * Callback for GroupNotifier changes; args are whatever the caller passed.
 */
public interface GroupObserver extends Observer {
    void onChanged(GroupNotifier observable, Object... data);

}
