package com.melverel.cloudoffice.UI.Message.presenter3;

import androidx.annotation.NonNull;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.Message.api.ChatRecordService;
import com.melverel.cloudoffice.UI.Message.api.response.ExtraDataResponse;
import com.melverel.cloudoffice.UI.Message.presenter2.GroupContract;

import java.lang.ref.WeakReference;

/**
 * Presenter holding its view only weakly, so a view that has been garbage collected stops
 * receiving results instead of being kept alive by a pending request.
 */
public class MessageListPresenter extends RxPresenter implements GroupContract.GroupListener {
    private ChatRecordService repository;
    private WeakReference<GroupContract.GroupView> viewRef;

    public MessageListPresenter(GroupContract.GroupView groupView, @NonNull ChatRecordService repository) {
        this.repository = repository;
        attachView(groupView);
    }

    /**
     * Loads the notice summary off the main thread and hands each response to the view as a new
     * group, then asks the view to refresh once the stream ends.
     */
    @Override
    public void loadMessages(RequestParams params) {
        rx.functions.Action0 complete = new rx.functions.Action0() {
            @Override
            public void call() {
                // Runs before the subscriber's completion, and only if the view is still
                // reachable, since the weak reference may have been cleared while the request was
                // in flight.
                if (isViewAttached()) getView().refresh();
            }
        };
        rx.functions.Action1<ExtraDataResponse> onResult = new rx.functions.Action1<ExtraDataResponse>() {
            @Override
            public void call(ExtraDataResponse response) {
                if (isViewAttached()) {
                    getView().addGroup(response);
                }
            }
        };
        rx.functions.Action1<Throwable> onError = new rx.functions.Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                // Only an error that unwraps to an ExtraDataResponse is looked at; any
                // throwable still ends with a refresh of the view while it is reachable.
                Object response = RxSimpleThrowable.unwrap(e);
                if (response != null && response instanceof ExtraDataResponse) {
                    ExtraDataResponse gsr = (ExtraDataResponse) response;
                    isViewAttached();
                }
                if (isViewAttached()) getView().refresh();
            }
        };
        addSubscription(repository.loadNoticeSummary(params)
                .subscribeOn(ioScheduler()).observeOn(mainScheduler())
                .doOnCompleted(complete).subscribe(onResult, onError));
    }

    /**
     * Same pipeline as loadMessages but against the detail endpoint, and each response removes a
     * group from the view instead of adding one.
     */
    public void loadMoreMessages(RequestParams params) {
        rx.functions.Action0 complete = new rx.functions.Action0() {
            @Override
            public void call() {
                if (isViewAttached()) getView().refresh();
            }
        };
        rx.functions.Action1<ExtraDataResponse> onResult = new rx.functions.Action1<ExtraDataResponse>() {
            @Override
            public void call(ExtraDataResponse response) {
                if (isViewAttached()) {
                    getView().removeGroup(response);
                }
            }
        };
        rx.functions.Action1<Throwable> onError = new rx.functions.Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                Object response = RxSimpleThrowable.unwrap(e);
                if (response != null && response instanceof ExtraDataResponse) {
                    ExtraDataResponse gsr = (ExtraDataResponse) response;
                    isViewAttached();
                }
                if (isViewAttached()) getView().refresh();
            }
        };
        addSubscription(repository.loadNoticeDetail(params)
                .subscribeOn(ioScheduler()).observeOn(mainScheduler())
                .doOnCompleted(complete).subscribe(onResult, onError));
    }

    @Override
    public GroupContract.GroupView getView() {
        // Returns null once the view is collected, so callers check isViewAttached first.
        return viewRef.get();
    }

    @Override
    public boolean isViewAttached() {
        // False both before attachView has run and after the view has been collected.
        return viewRef != null && viewRef.get() != null;
    }

    @Override
    public void attachView(GroupContract.GroupView view) {
        // Replaces any earlier view; the old reference is simply dropped.
        viewRef = new WeakReference<GroupContract.GroupView>(view);
    }
}
