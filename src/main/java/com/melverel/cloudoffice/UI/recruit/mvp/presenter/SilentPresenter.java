/*
 * Sends the three silent-mode requests of a recruit chat through RecruitSubmitRepository and
 * reports to an ActionView held weakly. Each public method calls onRequestStart first, runs the
 * request on the io scheduler, observes on the main scheduler and registers the subscription with
 * the base presenter. A reply with a true state goes to the matching success callback; a false or
 * null reply and an error both go to the matching fail callback with a code and message. Once the
 * view is gone or detached, replies are dropped.
 */
package com.melverel.cloudoffice.UI.recruit.mvp.presenter;

import androidx.annotation.NonNull;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.ActionContract;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.BaseResponse;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.InterviewResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.StatusResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitSubmitRepository;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * 功能：招聘聊天的免打扰开关（设置、取消、读取当前状态）
 * Setting silent goes through submitRecruit, cancelling through submitRecruitDraft and the
 * state through submitRecruitResult of the repository.
 */
public class SilentPresenter extends RxPresenter {

    private RecruitSubmitRepository repository;

    /**
     * Weak so in-flight requests do not keep the screen alive.
     */
    private Reference<ActionContract.ActionView> viewRef;

    /**
     * The view must be kept alive by its owner; the weak reference is the only link to it here.
     */
    public SilentPresenter(ActionContract.ActionView view, @NonNull RecruitSubmitRepository repository) {
        this.repository = repository;
        this.viewRef = new WeakReference<>(view);
    }

    public void setSilent(RequestParams requestParams) {
        notifyStart();
        addSubscription(repository.submitRecruit(requestParams)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .subscribe(result -> {
                    // The view can be collected or detached between request and reply, so each
                    // reply checks before using it.
                    if (!hasView()) {
                        return;
                    }
                    if (result != null && result.isState()) {
                        getView().onSetSilentSuccess(result);
                    } else {
                        // A null reply yields code 0 and a null message.
                        getView().onSetSilentFail(codeOf(result), messageOf(result));
                    }
                }, throwable -> {
                    if (hasView()) {
                        // The unwrapped value is tested for BaseResponse, so a failure that
                        // carries a server reply reports that reply's code and message; otherwise
                        // the code is 0 and the message comes from the throwable.
                        Object value = RxSimpleThrowable.unwrap(throwable);
                        getView().onSetSilentFail(codeOf(value), errorMessage(value, throwable));
                    }
                }));
    }

    public void cancelSilent(RequestParams requestParams) {
        notifyStart();
        addSubscription(repository.submitRecruitDraft(requestParams)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .subscribe(result -> {
                    if (!hasView()) {
                        return;
                    }
                    if (result != null && result.isState()) {
                        getView().onCancelSilentSuccess(result);
                    } else {
                        getView().onCancelSilentFail(codeOf(result), messageOf(result));
                    }
                }, throwable -> {
                    if (hasView()) {
                        Object value = RxSimpleThrowable.unwrap(throwable);
                        getView().onCancelSilentFail(codeOf(value), errorMessage(value, throwable));
                    }
                }));
    }

    public void loadSilentState(RequestParams requestParams) {
        notifyStart();
        addSubscription(repository.submitRecruitResult(requestParams)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .subscribe(result -> {
                    if (!hasView()) {
                        return;
                    }
                    if (result != null && result.isState()) {
                        getView().onSilentStateLoaded(result);
                    } else {
                        getView().onSilentStateFail(codeOf(result), messageOf(result));
                    }
                }, throwable -> {
                    if (hasView()) {
                        Object value = RxSimpleThrowable.unwrap(throwable);
                        getView().onSilentStateFail(codeOf(value), errorMessage(value, throwable));
                    }
                }));
    }

    /**
     * The start is reported before subscribing, so onRequestStart comes before the success or fail
     * callback of that request.
     */
    private void notifyStart() {
        if (hasView()) {
            getView().onRequestStart();
        }
    }

    /**
     * Anything that is not a BaseResponse, null included, yields 0.
     */
    private static int codeOf(Object value) {
        return value instanceof BaseResponse ? ((BaseResponse) value).getCode() : 0;
    }

    private static String messageOf(Object value) {
        return value instanceof BaseResponse ? ((BaseResponse) value).getMessage() : null;
    }

    private static String errorMessage(Object value, Throwable throwable) {
        // Unlike messageOf, this falls back to the throwable's message.
        return value instanceof BaseResponse ? ((BaseResponse) value).getMessage() : throwable.getMessage();
    }

    public ActionContract.ActionView getView() {
        // Null after detachView or once the view is collected; callers check hasView first.
        return viewRef != null ? viewRef.get() : null;
    }

    @Override
    public boolean hasView() {
        return viewRef != null && viewRef.get() != null;
    }

    @Override
    public void detachView() {
        if (viewRef != null) {
            // Clearing and nulling the reference makes hasView false for every reply still in
            // flight.
            viewRef.clear();
            viewRef = null;
        }
    }

    @Override
    public void destroy() {
        // The view is detached first, so replies still pending are dropped whatever the base class
        // does with its subscriptions.
        detachView();
        super.destroy();
    }
}
