package com.melverel.cloudoffice.UI.Me.request3;

import com.melverel.cloudoffice.Base.PresenterListener;
import com.melverel.cloudoffice.UI.Me.entity.file.FileListResponse;
import com.melverel.cloudoffice.UI.Me.presenter.DetailPresenter;
import com.melverel.cloudoffice.UI.Me.view2.AccountView;

/**
 * Binds file list responses to a DetailPresenter and AccountView. It adds nothing beyond the base
 * class.
 */
public class ListPresenter extends PresenterListener<FileListResponse, DetailPresenter, AccountView> {
    public ListPresenter(DetailPresenter presenter) {
        super(presenter);
    }
}
