package com.melverel.cloudoffice.UI.Me.request3;

import com.melverel.cloudoffice.Base.PresenterListener;
import com.melverel.cloudoffice.Base.ResultHolder;
import com.melverel.cloudoffice.UI.Me.entity.CloudCardInfoProvider;
import com.melverel.cloudoffice.UI.Me.entity.ResultLoader;
import com.melverel.cloudoffice.UI.Me.presenter.AbstractAfPresenter;
import com.melverel.cloudoffice.UI.Me.view2.ContactView;

/**
 * Binds the result type to ResultLoader, the request target to SettingsRequestPresenter and the
 * view to ContactView. The request target is handed to the superclass.
 */
public class SettingsPresenter extends PresenterListener<ResultLoader, AbstractAfPresenter, ContactView> {

    public SettingsPresenter(AbstractAfPresenter requestTarget) {
        super(requestTarget);
    }

    public void onResult(ContactView view, ResultHolder<CloudCardInfoProvider> result, CloudCardInfoProvider data) {
    }
}
