package com.melverel.cloudoffice.UI.recruit.mvp.presenter;

import androidx.annotation.NonNull;

import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.RecruitHistoryContract;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.AdminInfo;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.OptionApi;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Loads a status from the repository and forwards the result to a weakly held view.
 */

public class RecruitStatusPresenter2 extends RxPresenter implements RecruitHistoryContract.RecruitHistoryViewContract {

    private final OptionApi repository;
    /**
     * The view is held weakly so a pending status request does not keep the screen alive. This
     * class gives no way to clear it apart from setView.
     */
    private Reference<RecruitHistoryContract.RecruitHistoryView> view;

    public RecruitStatusPresenter2(RecruitHistoryContract.RecruitHistoryView view,
                                   @NonNull OptionApi repository) {

        this.repository = repository;
        setView(view);
    }

    @Override
    public void loadStatus(int id) {
        addSubscription(repository.getOption(id)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .subscribe(this::onStatusLoaded,
                        this::onStatusError));
    }

    /**
     * A status result arriving after the view is gone is dropped.
     */
    private void onStatusLoaded(AdminInfo adminInfo) {
        if (isViewAttached()) {
            getView().onAdminLoaded(adminInfo);
        }
    }

    /**
     * Only an AdminInfo carried by the throwable is passed on with its code and message; any other
     * failure produces no view callback.
     */
    private void onStatusError(Throwable throwable) {
        Object unwrapped = RxSimpleThrowable.unwrap(throwable);
        if (unwrapped != null && unwrapped instanceof AdminInfo) {
            AdminInfo error = (AdminInfo) unwrapped;
            if (isViewAttached()) {
                getView().onError(error.getCode(), error.getMessage());
            }
        }
    }

    /**
     * Callers check isViewAttached first; this assumes the reference is set.
     */
    public RecruitHistoryContract.RecruitHistoryView getView() {
        return view.get();
    }

    public boolean isViewAttached() {
        return view != null && view.get() != null;
    }

    public void setView(RecruitHistoryContract.RecruitHistoryView view) {
        this.view = new WeakReference<>(view);
    }
}
