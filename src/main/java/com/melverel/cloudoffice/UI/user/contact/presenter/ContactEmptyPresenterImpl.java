package com.melverel.cloudoffice.UI.user.contact.presenter;

import androidx.annotation.NonNull;

import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.UI.user.contact.presenter.ContactEmptyContract.ContactEmptyPresenter;
import com.melverel.cloudoffice.UI.user.contact.presenter.ContactEmptyContract.ContactEmptyView;
import com.melverel.cloudoffice.UI.user.contact.remote2.ContactRepository;

public class ContactEmptyPresenterImpl extends RxPresenter implements ContactEmptyPresenter {

    @NonNull
    private ContactEmptyView view;
    @NonNull
    private final ContactRepository repository;

    public ContactEmptyPresenterImpl(@NonNull ContactEmptyView view, @NonNull ContactRepository repository) {
        this.view = view;
        this.repository = repository;
        // The view gets this presenter at construction; the stored repository is not called by any
        // method here.
        view.setPresenter(this);
    }



}
