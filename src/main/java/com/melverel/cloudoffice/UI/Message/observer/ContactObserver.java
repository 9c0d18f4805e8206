package com.melverel.cloudoffice.UI.Message.observer;

/**
 * One observer type serves two subjects; the overload picks which one fired.
 */
public interface ContactObserver extends Observer {
    void onChanged(ContactNotifier subject, Object... args);
    void onChanged(ContactEditNotifier subject, Object... args);

}
