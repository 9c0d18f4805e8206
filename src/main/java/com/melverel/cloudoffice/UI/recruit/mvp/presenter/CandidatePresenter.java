package com.melverel.cloudoffice.UI.recruit.mvp.presenter;

import androidx.annotation.NonNull;

import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.Me.entity.CertifiedFounderInfo;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.RecruitFormContract;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.EnterpriseAuthInfo;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.IdCardVerify;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitQuerySource;
import com.melverel.a.http.RequestParams;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Runs five independent lookups; each has its own success and error path into the view, and the
 * view is held weakly.
 */
public class CandidatePresenter extends RxPresenter implements RecruitFormContract.FormListener {

    private final RecruitQuerySource repository;
    private Reference<RecruitFormContract.FormView> viewRef;

    public CandidatePresenter(RecruitFormContract.FormView formView, @NonNull RecruitQuerySource repository) {
        this.repository = repository;
        attachView(formView);
    }

    @Override
    public void loadByEntity(CertifiedFounderInfo info, String yvtoken) {
        // The lambdas route results through private methods, so each query's view calls sit in one
        // place.
        Action1<EnterpriseAuthInfo> actionSuccess = d -> CandidatePresenter.this.onEntityLoaded(d);
        Action1<Throwable> actionError = e -> CandidatePresenter.this.onEntityError(e);

        Subscription subscription = repository.queryByMember(info, yvtoken)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .subscribe(actionSuccess, actionError);
        addSubscription(subscription);
    }

    private void onEntityLoaded(EnterpriseAuthInfo info) {
        if (isViewAttached()) getView().onAuthInfoSubmitted(info);
    }

    /**
     * A failure whose unwrapped value is not an EnterpriseAuthInfo carrying code and message is
     * ignored and never shown.
     */
    private void onEntityError(Throwable e) {
        Object result = RxSimpleThrowable.unwrap(e);
        if (result != null && result instanceof EnterpriseAuthInfo) {
            EnterpriseAuthInfo info = (EnterpriseAuthInfo) result;
            if (isViewAttached()) getView().onAuthInfoSubmitFailed(info.getCode(), info.getMessage());
        }
    }

    @Override
    public void loadByName(String keyword) {
        Action1<EnterpriseAuthInfo> actionSuccess = d -> CandidatePresenter.this.onNameLoaded(d);
        Action1<Throwable> actionError = e -> CandidatePresenter.this.onNameError(e);
        // No loading state is shown for these queries, unlike the other presenters in this
        // package.
        Subscription subscription = repository.queryByName(keyword)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .subscribe(actionSuccess, actionError);
        addSubscription(subscription);
    }

    private void onNameLoaded(EnterpriseAuthInfo info) {
        if (isViewAttached()) getView().onAuthInfoLoaded(info);
    }

    private void onNameError(Throwable e) {
        Object result = RxSimpleThrowable.unwrap(e);
        if (result != null && result instanceof EnterpriseAuthInfo) {
            EnterpriseAuthInfo info = (EnterpriseAuthInfo) result;
            if (isViewAttached()) getView().onAuthInfoLoadFailed(info.getCode(), info.getMessage());
        }
    }

    @Override
    public void loadByCode(String keyword) {
        Action1<IdCardVerify> actionSuccess = i -> CandidatePresenter.this.onCodeLoaded(i);
        Action1<Throwable> actionError = e -> CandidatePresenter.this.onCodeError(e);
        // The code lookup reports an IdCardVerify, not an EnterpriseAuthInfo, so its error path
        // checks that type.
        Subscription subscription = repository.queryStats(keyword)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .subscribe(actionSuccess, actionError);
        addSubscription(subscription);
    }

    private void onCodeLoaded(IdCardVerify idCard) {
        if (isViewAttached()) getView().onIdCardVerified(idCard);
    }

    /**
     * Same rule as the other error handlers: only an unwrapped IdCardVerify reaches showCodeError.
     */
    private void onCodeError(Throwable e) {
        Object result = RxSimpleThrowable.unwrap(e);
        if (result != null && result instanceof IdCardVerify) {
            IdCardVerify idCard = (IdCardVerify) result;
            if (isViewAttached()) getView().onIdCardVerifyFailed(idCard.getCode(), idCard.getMessage());
        }
    }

    @Override
    public void loadSummary(RequestParams params, String idCard) {
        Action1<IdCardVerify> actionSuccess = i -> CandidatePresenter.this.onSummaryLoaded(i);
        Action1<Throwable> actionError = e -> CandidatePresenter.this.onSummaryError(e);
        // Results reach onIdCardInfoLoaded and onIdCardInfoFailed, kept apart from the code lookup although
        // both use IdCardVerify.
        Subscription subscription = repository.queryPage(params, idCard)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .subscribe(actionSuccess, actionError);
        addSubscription(subscription);
    }

    private void onSummaryLoaded(IdCardVerify idCard) {
        if (isViewAttached()) getView().onIdCardInfoLoaded(idCard);
    }

    private void onSummaryError(Throwable e) {
        Object result = RxSimpleThrowable.unwrap(e);
        if (result != null && result instanceof IdCardVerify) {
            IdCardVerify idCard = (IdCardVerify) result;
            if (isViewAttached()) getView().onIdCardInfoFailed(idCard.getCode(), idCard.getMessage());
        }
    }

    @Override
    public void loadByKey(String keyword) {
        Action1<EnterpriseAuthInfo> actionSuccess = d -> CandidatePresenter.this.onKeyLoaded(d);
        Action1<Throwable> actionError = e -> CandidatePresenter.this.onKeyError(e);
        Subscription subscription = repository.queryAll(keyword)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .subscribe(actionSuccess, actionError);
        addSubscription(subscription);
    }

    private void onKeyLoaded(EnterpriseAuthInfo info) {
        if (isViewAttached()) getView().onCertificationLoaded(info);
    }

    private void onKeyError(Throwable e) {
        Object result = RxSimpleThrowable.unwrap(e);
        if (result != null && result instanceof EnterpriseAuthInfo) {
            EnterpriseAuthInfo info = (EnterpriseAuthInfo) result;
            if (isViewAttached()) getView().onCertificationFailed(info.getCode(), info.getMessage());
        }
    }

    @Override
    public RecruitFormContract.FormView getView() {
        // Null-safe, unlike the other presenters, so it returns null rather than throwing when no
        // view was attached.
        if (viewRef != null) return viewRef.get();
        return null;
    }

    @Override
    public boolean isViewAttached() {
        return viewRef != null && viewRef.get() != null;
    }

    @Override
    public void attachView(RecruitFormContract.FormView view) {
        viewRef = new WeakReference<>(view);
    }
}
