package com.melverel.cloudoffice.UI.Me.presenter;

import com.melverel.cloudoffice.Base.ViewPresenter;
import com.melverel.cloudoffice.UI.Me.view2.ContactView;

/**
 * Base presenter for contact views, reporting an upload outcome or a failure.
 */
public abstract class AbstractAfPresenter extends ViewPresenter<ContactView> {

    public AbstractAfPresenter(ContactView view) {
        super(view);
    }

    /**
     * The outcome carries a state, a message, a duration in seconds and a URL.
     */
    public abstract void onUpload(int state, String message, long seconds, String url);

    public abstract void onFailure(int code, String msg);
}
