package com.melverel.cloudoffice.UI.recruit.mvp.presenter;

import androidx.annotation.NonNull;

import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.RecruitSalaryContract;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobCategoryList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobCategoryResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ManageList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitPageSource;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Loads recruit data from the repository and forwards results to a weakly held view.
 */

public class RecruitDataPresenter extends RxPresenter implements RecruitSalaryContract.RecruitSalaryViewContract {

    /**
     * The view is held weakly so a pending request does not keep a closed screen in memory. It is
     * cleared to null only by detachView.
     */
    private final RecruitPageSource repository;
    private Reference<RecruitSalaryContract.RecruitSalaryView> view;

    /**
     * Attaches the view at construction, so results can reach it before any later setView call.
     */
    public RecruitDataPresenter(RecruitSalaryContract.RecruitSalaryView view,
                                @NonNull RecruitPageSource repository) {

        this.repository = repository;
        setView(view);
    }

    @Override
    public void loadRecruits(int offset, int limit) {
        // The subscription is registered with the base presenter, and every callback below checks
        // the view before using it.
        addSubscription(repository.loadFilterPage(offset, limit)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .doAfterTerminate(this::onRequestFinished)
                .subscribe(this::onRecruitsLoaded,
                        this::onRecruitsError));
    }

    private void onRequestFinished() {
        isViewAttached();
    }

    /**
     * A result that arrives after the view was collected or detached is dropped without notice.
     */
    private void onRecruitsLoaded(ManageList manageList) {
        if (isViewAttached()) {
            getView().onManageLoaded(manageList);
        }
    }

    /**
     * Only an error that unwraps to a ManageList reaches the view, with its code and message. Any
     * other throwable, or a null unwrap, is ignored, so the view gets no error callback for it.
     */
    private void onRecruitsError(Throwable throwable) {
        Object unwrapped = RxSimpleThrowable.unwrap(throwable);
        // The instanceof test alone would already reject null; the explicit null check adds no
        // separate case.
        if (unwrapped != null && unwrapped instanceof ManageList) {
            ManageList error = (ManageList) unwrapped;
            if (isViewAttached()) {
                getView().onManageError(error.getCode(), error.getMessage());
            }
        }
    }

    @Override
    public void loadDetail(int id) {
        addSubscription(repository.loadCategory(id)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .subscribe(this::onDetailLoaded,
                        this::onDetailError));
    }

    private void onDetailLoaded(JobCategoryResult result) {
        if (isViewAttached()) {
            getView().onCategoryResultLoaded(result);
        }
    }

    /**
     * Same rule as the list error: only a JobCategoryResult carried by the throwable is shown;
     * other failures are ignored.
     */
    private void onDetailError(Throwable throwable) {
        Object unwrapped = RxSimpleThrowable.unwrap(throwable);
        if (unwrapped != null && unwrapped instanceof JobCategoryResult) {
            JobCategoryResult error = (JobCategoryResult) unwrapped;
            if (isViewAttached()) {
                getView().onCategoryResultError(error.getCode(), error.getMessage());
            }
        }
    }

    @Override
    public void loadRecruitsByCondition(ManageList.ManageItem body) {
        addSubscription(repository.loadFilter(body)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .subscribe(this::onConditionLoaded,
                        this::onConditionError));
    }

    private void onConditionLoaded(JobCategoryList result) {
        if (isViewAttached()) {
            getView().onCategoryListLoaded(result);
        }
    }

    /**
     * Only a JobCategoryList carried by the throwable reaches the view; other failures are
     * ignored.
     */
    private void onConditionError(Throwable throwable) {
        Object unwrapped = RxSimpleThrowable.unwrap(throwable);
        if (unwrapped != null && unwrapped instanceof JobCategoryList) {
            JobCategoryList error = (JobCategoryList) unwrapped;
            if (isViewAttached()) {
                getView().onError(error.getCode(), error.getMessage());
            }
        }
    }

    @Override
    public void loadByKeyword(String keywords) {
        addSubscription(repository.loadFilterByName(keywords)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .subscribe(this::onKeywordLoaded,
                        this::onKeywordError));
    }

    private void onKeywordLoaded(JobCategoryList result) {
        if (isViewAttached()) {
            getView().onCategoryListUpdated(result);
        }
    }

    /**
     * Keyword search errors follow the same rule as condition errors, with the same
     * JobCategoryList type but a separate view callback.
     */
    private void onKeywordError(Throwable throwable) {
        Object unwrapped = RxSimpleThrowable.unwrap(throwable);
        if (unwrapped != null && unwrapped instanceof JobCategoryList) {
            JobCategoryList error = (JobCategoryList) unwrapped;
            if (isViewAttached()) {
                getView().onCategoryError(error.getCode(), error.getMessage());
            }
        }
    }

    /**
     * Callers check isViewAttached first, because this dereferences the reference field directly.
     */
    public RecruitSalaryContract.RecruitSalaryView getView() {
        return view.get();
    }

    /**
     * True only when a reference exists and its view has not been collected.
     */
    public boolean isViewAttached() {
        return view != null && view.get() != null;
    }

    /**
     * Each call replaces the previous reference; passing null leaves a reference whose view reads
     * as detached.
     */
    public void setView(RecruitSalaryContract.RecruitSalaryView view) {
        this.view = new WeakReference<>(view);
    }

    /**
     * Clears and drops the reference, so later results are discarded by the isViewAttached checks.
     * Calling it twice is harmless.
     */
    public void detachView() {
        if (view != null) {
            view.clear();
            view = null;
        }
    }
}
