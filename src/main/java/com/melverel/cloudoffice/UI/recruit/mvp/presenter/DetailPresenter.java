package com.melverel.cloudoffice.UI.recruit.mvp.presenter;

import androidx.annotation.NonNull;

import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.RecruitSettingsContract;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitRepository2;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobModel;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitFilterModel;
import com.melverel.a.http.RequestParams;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import rx.functions.Action1;

/**
 * Presenter for tag and record loading, keeping its view behind a weak reference.
 */
public class DetailPresenter extends RxPresenter implements RecruitSettingsContract.RecruitSettingsViewContract {

    private Reference<RecruitSettingsContract.RecruitSettingsView> viewRef;

    private final RecruitRepository2 repository;

    public DetailPresenter(RecruitSettingsContract.RecruitSettingsView view, @NonNull RecruitRepository2 globalSource) {
        this.repository = globalSource;

        attachView(view);
    }

    /**
     * searchKey is not used; the repository is asked for all tags.
     */
    @Override
    public void loadTags(String searchKey) {
        Action1<RecruitFilterModel> getTags = recruitFilterModel -> showTags(recruitFilterModel);
        Action1<Throwable> getTagsError = throwable -> logTagsError(throwable);

        addSubscription(repository.loadAll()
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .subscribe(getTags, getTagsError));
    }

    private void showTags(RecruitFilterModel recruitFilterModel) {
        if (isViewAttached()) {
            getView().onFilterUpdated(recruitFilterModel);
        }
    }

    /**
     * Static, so it cannot reach the view: a tag-list failure is unwrapped but never shown to the
     * user.
     */
    private static void logTagsError(Throwable throwable) {
        Object object = RxSimpleThrowable.unwrap(throwable);
        // 请求回调异常
        if (object != null && object instanceof RecruitFilterModel) {
            RecruitFilterModel result = (RecruitFilterModel) object;
        }
    }

    /**
     * code is passed straight to loadById as the lookup key.
     */
    @Override
    public void setTabIndex(final int code) {
        Action1<RecruitFilterModel> getTag = model -> showTag(model);
        Action1<Throwable> getTagError = throwable -> logTagError(throwable);

        addSubscription(repository.loadById(code)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .subscribe(getTag, getTagError));
    }

    private void showTag(RecruitFilterModel recruitFilterModel) {
        if (isViewAttached()) {
            getView().onFilterUpdated(recruitFilterModel);
        }
    }

    /**
     * Like logTagsError, this swallows the failure with no view callback.
     */
    private static void logTagError(Throwable throwable) {
        Object object = RxSimpleThrowable.unwrap(throwable);
        // 请求回调异常
        if (object != null && object instanceof RecruitFilterModel) {
            RecruitFilterModel result = (RecruitFilterModel) object;
        }
    }

    public void loadRecord(RequestParams params) {
        Action1<JobModel> getRecord = jobModel -> showRecord(jobModel);
        Action1<Throwable> getRecordError = throwable -> showRecordError(throwable);

        addSubscription(repository.loadByRequest(params)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .subscribe(getRecord, getRecordError));
    }

    private void showRecord(JobModel jobModel) {
        if (isViewAttached()) {
            getView().onJobLoaded(jobModel);
        }
    }

    /**
     * Only a JobModel cause carries a code and message the view can show; other errors are
     * dropped.
     */
    private void showRecordError(Throwable throwable) {
        Object object = RxSimpleThrowable.unwrap(throwable);
        // 请求回调异常
        if (object != null && object instanceof JobModel) {
            JobModel result = (JobModel) object;
            if (isViewAttached()) {
                getView().onError(result.getCode(), result.getMessage());
            }
        }
    }

    /**
     * No null check on viewRef, unlike isViewAttached; call only after that check passes.
     */
    public RecruitSettingsContract.RecruitSettingsView getView() {
        return viewRef.get();
    }

    public boolean isViewAttached() {
        return viewRef != null && viewRef.get() != null;
    }

    public void attachView(RecruitSettingsContract.RecruitSettingsView view) {
        viewRef = new WeakReference<>(view);
    }
}
