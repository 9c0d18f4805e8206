package com.melverel.cloudoffice.UI.user.contact.mvp.presenter;

import com.melverel.cloudoffice.UI.user.contact.event.ChoiceDispatchUIEvent;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactChoiceView;

import de.greenrobot.event.EventBus;

public class ContactChoicePresenterImpl implements ContactChoicePresenter {

    private ContactChoiceView choiceView;
    
    /**
     * The view is required because every choice result is pushed straight to it.
     */
    public ContactChoicePresenterImpl(ContactChoiceView choiceView) {
        if (choiceView == null) {
            throw new IllegalArgumentException("choiceView must not be null!");
        }
        this.choiceView = choiceView;
    }

    @Override
    public void register() {
        // EventBus rejects registering the same subscriber twice, so the registered check keeps
        // repeated register calls harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void unregister() {
        // Only unregister when registered, so an unbalanced unregister call does nothing.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread; events without a result are dropped so the view never receives
     * null.
     */
    public void onEventMainThread(ChoiceDispatchUIEvent event) {
        if (event != null && event.result != null) {
            choiceView.showChoiceResult(event.result);
        }
    }
}
