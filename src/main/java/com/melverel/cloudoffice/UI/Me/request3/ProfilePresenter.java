package com.melverel.cloudoffice.UI.Me.request3;

import com.melverel.cloudoffice.Base.PresenterListener;
import com.melverel.cloudoffice.Base.ResultHolder;
import com.melverel.cloudoffice.UI.Me.entity.DataStringResultProvider;
import com.melverel.cloudoffice.UI.Me.entity.ModuleSettingsFactory;
import com.melverel.cloudoffice.UI.Me.presenter.AbstractItemPresenter;
import com.melverel.cloudoffice.UI.Me.view2.ListLoadCallback;

/**
 * Binds module settings results to an AbstractItemPresenter. ProfileRequester requires this type.
 */
public class ProfilePresenter extends PresenterListener<ModuleSettingsFactory, AbstractItemPresenter, ListLoadCallback>{
    public ProfilePresenter(AbstractItemPresenter presenter) {
        super(presenter);
    }

    /**
     * Left empty, so data results arriving here are ignored.
     */
    public void onDataLoaded(ListLoadCallback identifier, ResultHolder<DataStringResultProvider> holder, DataStringResultProvider result) {

    }
}
