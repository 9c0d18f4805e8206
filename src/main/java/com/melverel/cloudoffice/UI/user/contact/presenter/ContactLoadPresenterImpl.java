package com.melverel.cloudoffice.UI.user.contact.presenter;

import androidx.annotation.NonNull;

import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroupResult2;
import com.melverel.cloudoffice.UI.user.contact.presenter.ContactLoadContract.ContactLoadPresenter;
import com.melverel.cloudoffice.UI.user.contact.presenter.ContactLoadContract.ContactLoadView;
import com.melverel.cloudoffice.UI.user.contact.remote2.ContactRepository;

import rx.Subscriber;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class ContactLoadPresenterImpl extends RxPresenter implements ContactLoadPresenter {

    @NonNull
    private final ContactLoadView view;
    @NonNull
    private final ContactRepository repository;

    public ContactLoadPresenterImpl(@NonNull ContactLoadView view, @NonNull ContactRepository repository) {
        this.view = view;
        this.repository = repository;
        // Registers itself with the view from the constructor, so the view can reach the presenter
        // before any load starts.
        view.setPresenter(this);
    }


    @Override
    public void loadContact(String contactId) {
        // The cached contact is handed to removeContact as a side effect, then still passed on to
        // the view.
        addSubscription(repository.loadCachedContact(contactId)
                .doOnNext((Action1<ContactGroupResult2>) repository::removeContact)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::startLoading)
                .subscribe(new Subscriber<ContactGroupResult2>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The indicator is cleared on every error, even one that is not reported.
                        view.showLoading(false);
                        Object ex = RxSimpleThrowable.unwrap(e);
                        // Only errors that unwrap to a ContactGroupResult2 reach showError; any
                        // other failure ends with just the indicator hidden.
                        if (ex instanceof ContactGroupResult2) {
                            ContactGroupResult2 result2 = (ContactGroupResult2) ex;
                            view.showError(result2.getErrorCode(), result2.getErrorMessage(), result2);
                        }
                    }

                    @Override
                    public void onNext(ContactGroupResult2 contactGroupResult2) {
                        view.showLoading(false);
                        view.showContact(contactGroupResult2);
                    }
                })
        );
    }

    private void startLoading() {
        view.showLoading(true);
    }
}
