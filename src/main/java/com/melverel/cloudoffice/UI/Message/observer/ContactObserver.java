package com.melverel.cloudoffice.UI.Message.observer;

/**
 * One observer type serves two subjects; the overload picks which one fired.
 */
public interface ContactObserver extends Observer {
    void onChanged(ContactNotifier contactNotifier, Object... args);
    void onChanged(ContactEditNotifier contactEditNotifier, Object... args);

}
