package com.melverel.cloudoffice.UI.recruit.mvp.presenter;

import androidx.annotation.NonNull;

import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.RecruitReportContract;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.CategoryList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.ConfigApi;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Loads the configuration from the repository and forwards the result to a weakly held view.
 */

public class RecruitSettingPresenter extends RxPresenter implements RecruitReportContract.RecruitReportViewContract {

    private final ConfigApi repository;
    /**
     * Weak reference to the view, so a pending configuration request does not keep the screen
     * alive.
     */
    private Reference<RecruitReportContract.RecruitReportView> view;

    public RecruitSettingPresenter(RecruitReportContract.RecruitReportView view,
                                   @NonNull ConfigApi repository) {

        this.repository = repository;
        setView(view);
    }

    public void loadSettings() {
        addSubscription(repository.getConfig()
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .subscribe(this::onSettingsLoaded,
                        this::onSettingsError));
    }

    /**
     * The configuration arrives as a CategoryList and is dropped if the view is gone.
     */
    private void onSettingsLoaded(CategoryList modelResult) {
        if (isViewAttached()) {
            getView().onCategoriesLoaded(modelResult);
        }
    }

    /**
     * Only a CategoryList carried by the throwable is shown with its code and message; any other
     * failure is ignored.
     */
    private void onSettingsError(Throwable throwable) {
        Object unwrapped = RxSimpleThrowable.unwrap(throwable);
        if (unwrapped != null && unwrapped instanceof CategoryList) {
            CategoryList error = (CategoryList) unwrapped;
            if (isViewAttached()) {
                getView().onError(error.getCode(), error.getMessage());
            }
        }
    }

    /**
     * Callers check isViewAttached first; this assumes the reference is set.
     */
    public RecruitReportContract.RecruitReportView getView() {
        return view.get();
    }

    public boolean isViewAttached() {
        return view != null && view.get() != null;
    }

    public void setView(RecruitReportContract.RecruitReportView view) {
        this.view = new WeakReference<>(view);
    }
}
