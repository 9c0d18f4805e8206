package com.melverel.cloudoffice.UI.recruit.mvp.presenter;

import androidx.annotation.NonNull;

import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.LogContract;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.SearchApi;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitCategoryList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.TemplateListModel;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import rx.functions.Action1;

/**
 * Presenter for candidate counts and resume lists; unlike its siblings it can also drop its view
 * explicitly through detachView.
 */
public class ApplyPresenter extends RxPresenter implements LogContract.LogListener {
    private Reference<LogContract.LogView> viewRef;

    private SearchApi repository;

    public ApplyPresenter(LogContract.LogView logView, @NonNull SearchApi repository) {

        this.repository = repository;

        attachView(logView);
    }

    /**
     * Results and errors are delivered on the main scheduler, and each is forwarded only while the
     * view is still attached.
     */
    public void loadCandidates(String offerId, int pageNum, int favorite, int countSearch) {
        Action1<RecruitCategoryList> postCandidates = categoryList -> showCandidates(categoryList);
        Action1<Throwable> postError = throwable -> showCandidatesError(throwable);

        addSubscription(repository.countSearch(offerId, pageNum, favorite, countSearch)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .subscribe(postCandidates, postError));
    }

    private void showCandidates(RecruitCategoryList recruitCategoryList) {
        if (isViewAttached()) {
            getView().onCandidates(recruitCategoryList);
        }
    }

    /**
     * Only an unwrapped RecruitCategoryList carries the server code and message to the view; other
     * errors are ignored.
     */
    private void showCandidatesError(Throwable throwable) {
        Object object = RxSimpleThrowable.unwrap(throwable);
        // 请求回调异常
        if (object instanceof RecruitCategoryList) {
            RecruitCategoryList result = (RecruitCategoryList) object;
            if (isViewAttached()) {
                getView().onWarning(result.getCode(), result.getMessage());
            }
        }
    }

    /**
     * countSearch is a String here but an int in loadCandidates; both are passed to the repository
     * as given.
     */
    public void loadResumes(String offerId, int pageNum, int favorite, String countSearch, int status, int alertDialog, boolean sendJobRequest) {
        Action1<TemplateListModel> postResumes = templateListModel -> showResumes(templateListModel);
        Action1<Throwable> postError = throwable -> showResumesError(throwable);

        addSubscription(repository.searchList(offerId, pageNum, favorite, countSearch, status, alertDialog, sendJobRequest)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .subscribe(postResumes, postError));
    }

    private void showResumes(TemplateListModel templateListModel) {
        if (isViewAttached()) {
            getView().onTemplatesLoaded(templateListModel);
        }
    }

    private void showResumesError(Throwable throwable) {
        Object object = RxSimpleThrowable.unwrap(throwable);
        // 请求回调异常
        if (object != null && object instanceof TemplateListModel) {
            TemplateListModel result = (TemplateListModel) object;
            if (isViewAttached()) {
                getView().onWarning(result.getCode(), result.getMessage());
            }
        }
    }

    /**
     * Null-safe, so it still works after detachView has cleared the reference.
     */
    public LogContract.LogView getView() {
        if(viewRef!=null){
            return viewRef.get();
        }
        return null;
    }

    public boolean isViewAttached() {
        return viewRef != null && viewRef.get() != null;
    }

    public void attachView(LogContract.LogView view) {
        viewRef = new WeakReference<>(view);
    }

    /**
     * Clears and drops the reference so later callbacks see no view and skip their updates.
     */
    public void detachView() {
        if(viewRef!=null) {
            viewRef.clear();
            viewRef=null;
        }
    }
}
