package com.melverel.cloudoffice.UI.Task.presenter.impl;

import android.content.Context;

import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.Task.Model.SimpleResult;
import com.melverel.cloudoffice.UI.Task.presenter.contract.TaskApprovalContract;
import com.melverel.cloudoffice.UI.Task.api2.TaskMemberApi;

public class TaskListPresenter extends TaskApprovalContract.TaskApprovalPresenter {
    public TaskListPresenter(TaskApprovalContract.TaskApprovalView view, TaskMemberApi model) {
        super(view, model);
    }

    /**
     * Review and approval both report through showApproved, so the view cannot tell
     * which request answered.
     */
    public void submitReview(Context context, String gid, String userId, String questionId, String create) {
        rx.functions.Action0 onStart = () -> onRefreshStart();
        rx.functions.Action1<SimpleResult> onSuccess = (SimpleResult result) -> onSearchResult(result);
        rx.functions.Action1<Throwable> onError = (Throwable e) -> onSearchError(e);
        addSubscription(model.searchMembers(context, gid, userId, questionId, create)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .doOnSubscribe(onStart)
                .subscribe(onSuccess, onError));
    }

    private static void onRefreshStart() {
    }

    /**
     * Only a SimpleResult wrapped in the error is shown; other exceptions are swallowed.
     */
    private void onSearchError(Throwable e) {
        Object o = RxSimpleThrowable.unwrap(e);
        if (o instanceof SimpleResult) {
            final SimpleResult result = (SimpleResult) o;
            if (isViewAttached()) {
                getView().showApproved(result);
            }
        }
    }

    private void onSearchResult(SimpleResult result) {
        if (isViewAttached()) {
            getView().showApproved(result);
        }
    }

    /**
     * The hook is attached as onStart even though it is named for the end of the list.
     */
    public void submitApproval(Context context, String gid, String userId, String questionId, String create) {
        rx.functions.Action0 onEnd = () -> onListEnd();
        rx.functions.Action1<SimpleResult> onSuccess = (SimpleResult result) -> onMembersLoaded(result);
        rx.functions.Action1<Throwable> onError = (Throwable e) -> onMembersLoadError(e);
        addSubscription(model.getMembers(context, gid, userId, questionId, create)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .doAfterTerminate(onEnd)
                .subscribe(onSuccess, onError));
    }

    private static void onListEnd() {
    }

    /**
     * Same rule as review: non-SimpleResult failures produce no callback.
     */
    private void onMembersLoadError(Throwable e) {
        Object o = RxSimpleThrowable.unwrap(e);
        if (o instanceof SimpleResult) {
            final SimpleResult result = (SimpleResult) o;
            if (isViewAttached()) {
                getView().showApproved(result);
            }
        }
    }

    private void onMembersLoaded(SimpleResult result) {
        if (isViewAttached()) {
            getView().showApproved(result);
        }
    }

    /**
     * Task decisions report through showRejected rather than showApproved; keep that split if the
     * view routes on it.
     */
    public void submitTaskDecision(Context context, String gid, String page, int userId, String questionId) {
        rx.functions.Action0 onStart = () -> onListStart();
        rx.functions.Action1<SimpleResult> onSuccess = (SimpleResult result) -> onMembersPageLoaded(result);
        rx.functions.Action1<Throwable> onError = (Throwable e) -> onMembersPageError(e);
        addSubscription(model.getMembersPage(context, gid, page, userId, questionId)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .doOnSubscribe(onStart)
                .subscribe(onSuccess, onError));
    }

    private static void onListStart() {
    }

    /**
     * Failures carrying a SimpleResult go to showRejected like a success.
     */
    private void onMembersPageError(Throwable e) {
        Object o = RxSimpleThrowable.unwrap(e);
        if (o instanceof SimpleResult) {
            final SimpleResult result = (SimpleResult) o;
            if (isViewAttached()) {
                getView().showRejected(result);
            }
        }
    }

    private void onMembersPageLoaded(SimpleResult result) {
        if (isViewAttached()) {
            getView().showRejected(result);
        }
    }
}
