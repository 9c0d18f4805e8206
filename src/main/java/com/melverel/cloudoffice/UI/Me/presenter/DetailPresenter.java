package com.melverel.cloudoffice.UI.Me.presenter;

import com.melverel.cloudoffice.Base.ViewPresenter;
import com.melverel.cloudoffice.UI.Me.view2.AccountView;

/**
 * Subclasses receive detail data on load and on update; parameters are passed through unchanged.
 */
public abstract class DetailPresenter extends ViewPresenter<AccountView> {

    public DetailPresenter(AccountView view) {
        super(view);
    }

    public abstract void onDetailLoaded(int size, String type, int million, int total, int count, int authType, String d);

    public abstract void onDetailUpdated(int type, String message, int priceType, int total, String d, int part, String key, int size, int count, boolean font, boolean show);

}
