package com.melverel.cloudoffice.UI.recruit.mvp.presenter;

import androidx.annotation.NonNull;

import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.RecruitEvaluationContract;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.EmptyJsonModel;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.LocationList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.LocationUpdateResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecentLocationUpdate;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.SettingsApi;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Loads and saves settings through the repository and forwards results to a weakly held view.
 */

public class RecruitTabPresenter extends RxPresenter implements RecruitEvaluationContract.RecruitEvaluationViewContract {

    private final SettingsApi repository;
    /**
     * Weak reference to the view, so pending settings requests do not hold the screen.
     */
    private Reference<RecruitEvaluationContract.RecruitEvaluationView> view;

    public RecruitTabPresenter(RecruitEvaluationContract.RecruitEvaluationView view,
                               @NonNull SettingsApi repository) {

        this.repository = repository;
        setView(view);
    }

    @Override
    public void loadTabs() {
        addSubscription(repository.getSettings()
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .subscribe(this::onTabsLoaded,
                        this::onTabsError));
    }

    private void onTabsLoaded(LocationList result) {
        if (isViewAttached()) {
            getView().onLocationsLoaded(result);
        }
    }

    private void onTabsError(Throwable throwable) {
        Object unwrapped = RxSimpleThrowable.unwrap(throwable);
        if (unwrapped != null && unwrapped instanceof LocationList) {
            LocationList error = (LocationList) unwrapped;
            if (isViewAttached()) {
                getView().onError(error.getCode(), error.getMessage());
            }
        }
    }

    /**
     * Despite its name, this saves the item through saveSettings and reports a
     * LocationUpdateResult.
     */
    @Override
    public void loadTabDetail(LocationList.LocationItem item) {
        addSubscription(repository.saveSettings(item)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .subscribe(this::onTabDetailLoaded,
                        this::onTabDetailError));
    }

    private void onTabDetailLoaded(LocationUpdateResult updateResult) {
        if (isViewAttached()) {
            getView().onLocationUpdateResult(updateResult);
        }
    }

    /**
     * Only a LocationUpdateResult carried by the throwable reaches the view; other failures are
     * ignored.
     */
    private void onTabDetailError(Throwable throwable) {
        Object unwrapped = RxSimpleThrowable.unwrap(throwable);
        if (unwrapped != null && unwrapped instanceof LocationUpdateResult) {
            LocationUpdateResult error = (LocationUpdateResult) unwrapped;
            if (isViewAttached()) {
                getView().onUpdateError(error.getCode(), error.getMessage());
            }
        }
    }

    /**
     * Looks up settings by the given key; the result is an EmptyJsonModel.
     */
    @Override
    public void loadTabByKey(String key) {
        addSubscription(repository.getSettingsById(key)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .subscribe(this::onTabByKeyLoaded,
                        this::onTabByKeyError));
    }

    private void onTabByKeyLoaded(EmptyJsonModel modelResult) {
        if (isViewAttached()) {
            getView().onEmptyLoaded(modelResult);
        }
    }

    /**
     * Only an EmptyJsonModel carried by the throwable is passed on; other failures are ignored.
     */
    private void onTabByKeyError(Throwable throwable) {
        Object unwrapped = RxSimpleThrowable.unwrap(throwable);
        if (unwrapped != null && unwrapped instanceof EmptyJsonModel) {
            EmptyJsonModel error = (EmptyJsonModel) unwrapped;
            if (isViewAttached()) {
                getView().onUpdateError(error.getCode(), error.getMessage());
            }
        }
    }

    /**
     * Sends the item through updateSettings, separate from loadTabDetail's saveSettings, and
     * reports a RecentLocationUpdate.
     */
    @Override
    public void saveTab(LocationList.LocationItem item) {
        addSubscription(repository.updateSettings(item)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .subscribe(this::onTabSaved,
                        this::onTabSaveError));
    }

    private void onTabSaved(RecentLocationUpdate modelResult) {
        if (isViewAttached()) {
            getView().onLocationUpdated(modelResult);
        }
    }

    /**
     * Only a RecentLocationUpdate carried by the throwable reaches the view; other failures are
     * ignored.
     */
    private void onTabSaveError(Throwable throwable) {
        Object unwrapped = RxSimpleThrowable.unwrap(throwable);
        if (unwrapped != null && unwrapped instanceof RecentLocationUpdate) {
            RecentLocationUpdate error = (RecentLocationUpdate) unwrapped;
            if (isViewAttached()) {
                getView().onDeleteError(error.getCode(), error.getMessage());
            }
        }
    }

    /**
     * Callers check isViewAttached first; this assumes the reference is set.
     */
    public RecruitEvaluationContract.RecruitEvaluationView getView() {
        return view.get();
    }

    public boolean isViewAttached() {
        return view != null && view.get() != null;
    }

    public void setView(RecruitEvaluationContract.RecruitEvaluationView view) {
        this.view = new WeakReference<>(view);
    }
}
