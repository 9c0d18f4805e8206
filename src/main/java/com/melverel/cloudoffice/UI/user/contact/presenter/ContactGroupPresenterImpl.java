package com.melverel.cloudoffice.UI.user.contact.presenter;

import androidx.annotation.NonNull;

import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactCreateResult;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactGroup2;
import com.melverel.cloudoffice.UI.user.contact.model.ContactInviteListResponse;
import com.melverel.cloudoffice.UI.user.contact.presenter.ContactGroupContract.ContactGroupPresenter;
import com.melverel.cloudoffice.UI.user.contact.remote2.ContactRepository;

import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class ContactGroupPresenterImpl extends RxPresenter implements ContactGroupPresenter {

    @NonNull
    private ContactGroupContract.ContactGroupView view;
    @NonNull
    private final ContactRepository repository;

    public ContactGroupPresenterImpl(@NonNull ContactGroupContract.ContactGroupView view, @NonNull ContactRepository repository) {
        this.view = view;
        this.repository = repository;
        // Registers itself with the view from the constructor.
        view.setPresenter(this);
    }

    @Override
    public void updateGroup(String groupId, String groupName, int groupCount) {
        addSubscription(repository.searchContacts(groupId, groupName, groupCount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::startUpdating)
                .subscribe(new Subscriber<ContactGroup2>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The indicator is cleared on every error; only a ContactGroup2 failure
                        // also reaches showErrorWithGroup.
                        view.showLoading(false);
                        Object ex = RxSimpleThrowable.unwrap(e);
                        if (ex instanceof ContactGroup2) {
                            ContactGroup2 contactGroupResult3 = (ContactGroup2) ex;
                            view.showErrorWithGroup(contactGroupResult3.getErrorCode(), contactGroupResult3.getErrorMessage(), contactGroupResult3);
                        }
                    }

                    @Override
                    public void onNext(ContactGroup2 contactGroupResult3) {
                        view.showLoading(false);
                        view.showGroup(contactGroupResult3);
                    }
                }));
    }

    private void startUpdating() {
        view.showLoading(true);
    }

    private void startCreating() {
        view.showLoading(true);
    }

    /**
     * Shows loading on subscribe, then handleCreateResult or handleCreateError clears it on the
     * main thread.
     */
    @Override
    public void createGroup(String parentId, String name, String description) {
        Action0 onStart = this::startCreating;

        Action1<ContactCreateResult> onSuccess = createResult -> handleCreateResult(createResult);

        Action1<Throwable> onError = throwable -> handleCreateError(throwable);

        addSubscription(repository.updateRemarkName(parentId, name, description)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .doOnSubscribe(onStart)
                .subscribe(onSuccess, onError));
    }

    /**
     * A result delivered as a success may still be a failure, so isSuccess decides between
     * showStatus and showError.
     */
    private void handleCreateResult(ContactCreateResult createResult) {
        view.showLoading(false);

        if (createResult.isSuccess()) {
            view.showStatus(createResult);
        } else {
            view.showError(createResult.getErrorCode(), createResult.getErrorMessage());
        }

    }

    /**
     * Errors that do not unwrap to a ContactCreateResult only hide the indicator.
     */
    private void handleCreateError(Throwable throwable) {
        view.showLoading(false);

        Object ex = RxSimpleThrowable.unwrap(throwable);
        if (ex instanceof ContactCreateResult) {
            ContactCreateResult contactCreateResult = (ContactCreateResult) ex;
            view.showError(contactCreateResult.getErrorCode(), contactCreateResult.getErrorMessage());
        }
    }

    private void startRefreshing() {
        view.showRefreshing(true);
    }

    /**
     * This path uses the refresh indicator, not the loading one, so the view must clear
     * showRefreshing for it.
     */
    @Override
    public void loadGroup(String content) {
        Action0 onStart = this::startRefreshing;

        Action1<ContactInviteListResponse> onSuccess = response -> handleLoadResult(response);

        Action1<Throwable> onError = throwable -> handleLoadError(throwable);

        addSubscription(repository.loadContactProfile(content)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .doOnSubscribe(onStart)
                .subscribe(onSuccess, onError));
    }

    /**
     * A response that reports failure goes to the same showError as a thrown failure.
     */
    private void handleLoadResult(ContactInviteListResponse response) {
        view.showRefreshing(false);
        if (response.isSuccess()) {
            view.showInfo(response);
        } else {
            view.showError(response.getErrorCode(), response.getErrorMessage());
        }
    }

    /**
     * Errors that do not unwrap to a ContactInviteListResponse only stop refreshing, with no
     * message.
     */
    private void handleLoadError(Throwable throwable) {
        view.showRefreshing(false);

        Object ex = RxSimpleThrowable.unwrap(throwable);
        if (ex instanceof ContactInviteListResponse) {
            ContactInviteListResponse contactInviteListResponse = (ContactInviteListResponse) ex;
            view.showError(contactInviteListResponse.getErrorCode(), contactInviteListResponse.getErrorMessage());
        }
    }
}
