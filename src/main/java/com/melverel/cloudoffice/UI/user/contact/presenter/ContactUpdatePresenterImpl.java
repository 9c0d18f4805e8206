package com.melverel.cloudoffice.UI.user.contact.presenter;

import androidx.annotation.NonNull;

import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactDetail2;
import com.melverel.cloudoffice.UI.user.contact.presenter.ContactUpdateContract.ContactUpdatePresenter;
import com.melverel.cloudoffice.UI.user.contact.presenter.ContactUpdateContract.ContactUpdateView;
import com.melverel.cloudoffice.UI.user.contact.remote2.ContactRepository;

import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class ContactUpdatePresenterImpl extends RxPresenter implements ContactUpdatePresenter {

    @NonNull
    private final ContactUpdateView view;
    @NonNull
    private final ContactRepository repository;

    public ContactUpdatePresenterImpl(@NonNull ContactUpdateView view, @NonNull ContactRepository repository) {
        this.view = view;
        this.repository = repository;
        // Registers itself with the view from the constructor, so the view can reach the presenter
        // before any work starts.
        view.setPresenter(this);
    }


    @Override
    public void updateContact(String contactId, String name) {
        // Work runs on the io scheduler and the callbacks run on the main thread.
        addSubscription(repository.loadContactsByIds(contactId, name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::startLoading)
                .subscribe(new Subscriber<ContactDetail2>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The indicator is cleared on every error, even one that is not reported.
                        view.showLoading(false);
                        Object ex = RxSimpleThrowable.unwrap(e);

                        // Only a ContactDetail2 failure reaches showError; any other error only
                        // hides the indicator.
                        if (ex instanceof ContactDetail2) {
                            ContactDetail2 contactGroupResult3 = (ContactDetail2) ex;
                            view.showError(contactGroupResult3.getErrorCode(), contactGroupResult3.getErrorMessage(), contactGroupResult3);
                        }
                    }

                    @Override
                    public void onNext(ContactDetail2 contactDetail2) {
                        view.showLoading(false);
                        view.showContact(contactDetail2);
                    }
                }));
    }

    private void startLoading() {
        view.showLoading(true);
    }
}
