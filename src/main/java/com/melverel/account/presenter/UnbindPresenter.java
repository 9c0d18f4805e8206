package com.melverel.account.presenter;

import androidx.annotation.NonNull;

import com.melverel.account.auth.ThrowableUnwrapper;
import com.melverel.cache.DataApi;
import com.melverel.account.model.CountryCodeList;
import com.melverel.cloudoffice.Base.RxPresenter;

/**
 * Runs the unbind request and reports loading state and the result through the view callback.
 */
public class UnbindPresenter extends RxPresenter implements UnbindContract.UnbindView {

    @NonNull
    private final UnbindContract.Callback view;
    @NonNull
    private final DataApi repository;

    public UnbindPresenter(@NonNull UnbindContract.Callback view, @NonNull DataApi repository) {
        this.view = view;
        this.repository = repository;
        view.attach(this);
    }

    @Override
    public void unbind() {
        addSubscription(repository.fetchCategories()
                .compose(ioTransformer())
                .doOnSubscribe(this::showLoading)
                .subscribe(this::onUnbindSuccess, this::onUnbindError));
    }

    private void onUnbindSuccess(CountryCodeList entity) {
        // Loading is cleared before the result is delivered, so the view sees the finished state
        // first.
        view.setLoading(false);
        view.onUnbindSuccess(entity);
    }

    private void onUnbindError(Throwable t) {
        view.setLoading(false);
        // Only an error that unwraps to a CountryCodeList is passed to onUnbindError; other errors
        // end loading and are otherwise dropped.
        Object error = ThrowableUnwrapper.unwrap(t);
        if (error != null && error instanceof CountryCodeList) {
            CountryCodeList presenter = (CountryCodeList) error;
            view.onUnbindError(presenter.getCode(), presenter.getMessage(), presenter);
        }
    }

    private void showLoading() {
        view.setLoading(true);
    }
}
