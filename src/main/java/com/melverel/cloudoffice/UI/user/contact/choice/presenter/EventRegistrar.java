package com.melverel.cloudoffice.UI.user.contact.choice.presenter;

public interface EventRegistrar {
    /**
     * register and unregister should be called in pairs, tied to the view's lifecycle.
     */
    void register();

    void unregister();
}
