package com.melverel.cloudoffice.UI.Message.presenter3;

import android.content.Context;

import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.Message.contract.MessagePresenterContract;
import com.melverel.cloudoffice.UI.Message.model.EmptyListModel;
import com.melverel.cloudoffice.UI.Message.model.PathInfo;
import com.melverel.cloudoffice.UI.Message.api.proxy.FolderFileApi;

/**
 * Results reach the view only while hasView reports it present.
 */
public class GroupMessagePresenter extends MessagePresenterContract.WeakViewPresenter {

    public GroupMessagePresenter(MessagePresenterContract.MessageView view, FolderFileApi
            model) {
        super(view, model);
    }

    /**
     * Loads the folder path; a response that arrives but is not a success goes to onRequestFailed.
     */
    public void loadThread(Context context, String gid
            , String level, String pid, int type) {
        rx.functions.Action0 complete = new rx.functions.Action0() {
            @Override
            public void call() {
                ignoreCompletion();
            }
        };
        rx.functions.Action1<PathInfo> onResult = new rx.functions.Action1<PathInfo>() {
            @Override
            public void call(PathInfo response) {
                onThreadLoaded(response);
            }
        };
        rx.functions.Action1<Throwable> onError = new rx.functions.Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                onThreadError(e);
            }
        };
        // The completion action does nothing; the subscriber callbacks carry all the handling.
        addSubscription(model.loadFolders(context, gid, level, pid, type)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .doOnCompleted(complete)
                .subscribe(onResult, onError));
    }

    private void onThreadLoaded(PathInfo response) {
        if (hasView()) {
            if (response.isSuccess()) {
                getView().onItemResult(response);
            } else {
                getView().onRequestFailed(response.getCode(), response.getMessage());
            }
        }
    }

    private void onThreadError(Throwable e) {
        if (hasView()) {
            Object o = RxSimpleThrowable.unwrap(e);
            if (o != null && o instanceof PathInfo) {
                PathInfo response = (PathInfo) o;
                getView().onRequestFailed(response.getCode(), response.getMessage());
            }
        }
    }

    public void loadMessageDetail(Context context, String gid, String level, String pid, String offset, long limit, long countDayLimit, String filename) {
        rx.functions.Action0 complete = new rx.functions.Action0() {
            @Override
            public void call() {
                ignoreSuccess();
            }
        };
        rx.functions.Action1<EmptyListModel> onResult = new rx.functions.Action1<EmptyListModel>() {
            @Override
            public void call(EmptyListModel response) {
                onDetailLoaded(response);
            }
        };
        rx.functions.Action1<Throwable> onError = new rx.functions.Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                onDetailError(e);
            }
        };
        addSubscription(model.loadFiles(context, gid, level, pid, offset, limit, countDayLimit, filename)
                .subscribeOn(ioScheduler()).observeOn(mainScheduler()).doOnCompleted(complete)
                .subscribe(onResult, onError));
    }

    private void onDetailLoaded(EmptyListModel response) {
        if (hasView()) {
            if (response.isSuccess()) {
                getView().onListResult(response);
            } else {
                getView().onRequestCancelled(response.getCode(),
                        response.getMessage());
            }
        }
    }

    private void onDetailError(Throwable e) {
        if (hasView()) {
            Object o = RxSimpleThrowable.unwrap(e);
            // Only an error that unwraps to an EmptyListModel reaches the view; other throwables
            // are dropped.
            if (o != null && o instanceof EmptyListModel) {
                EmptyListModel response = (EmptyListModel) o;
                getView().onRequestCancelled(response.getCode(),
                        response.getMessage());
            }
        }
    }

    /**
     * Does nothing; it is the completion hook for loadMessageDetail.
     */
    private static void ignoreSuccess() {
    }

    /**
     * Does nothing; it is the completion hook for loadThread.
     */
    private static void ignoreCompletion() {
    }


}
