package com.melverel.cloudoffice.UI.Me.request3;

import com.melverel.cloudoffice.Base.PresenterListener;
import com.melverel.cloudoffice.Base.ResultHolder;
import com.melverel.cloudoffice.UI.Me.entity.CloudCardInfoProvider;
import com.melverel.cloudoffice.UI.Me.presenter.AbstractAhPresenter;
import com.melverel.cloudoffice.UI.Me.view2.EmptyView;

/**
 * Binds the result type to Object, the request target to PrivacyRequestPresenter and the view to
 * EmptyView.
 */
public class PrivacyPresenter extends PresenterListener<Object, AbstractAhPresenter, EmptyView> {

    public PrivacyPresenter(AbstractAhPresenter requestTarget) {
        super(requestTarget);
    }

    public void onResultPrivacy(EmptyView view, ResultHolder<CloudCardInfoProvider> result, CloudCardInfoProvider data) {
    }
}
