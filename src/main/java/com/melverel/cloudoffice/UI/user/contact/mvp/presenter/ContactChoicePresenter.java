package com.melverel.cloudoffice.UI.user.contact.mvp.presenter;

public interface ContactChoicePresenter {
    
    /**
     * Subscribes this presenter to choice events; calling it twice must be harmless.
     */
    void register();
    
    void unregister();
}
