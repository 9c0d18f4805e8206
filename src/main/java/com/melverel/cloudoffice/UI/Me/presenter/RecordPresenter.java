package com.melverel.cloudoffice.UI.Me.presenter;

import com.melverel.cloudoffice.Base.ViewPresenter;
import com.melverel.cloudoffice.UI.Me.view2.AccountView;

/**
 * Subclasses receive a page of records together with count, hasMore and per values.
 */
public abstract class RecordPresenter extends ViewPresenter<AccountView> {

    public RecordPresenter(AccountView view) {
        super(view);
    }

    public abstract void onRecordLoaded(int type, String message, int count, int hasMore, String title, int per);

}
