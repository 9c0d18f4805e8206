package com.melverel.cloudoffice.UI.recruit.mvp.presenter;

import androidx.annotation.NonNull;

import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.JobStatusContract.JobStatusView;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.JobStatusContract.JobStatusViewContract;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ChannelBrief;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitTextSource;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * Three independent loaders share one text source, and each pairs with its own view callbacks:
 * loadByKey goes to showTag, loadByRange to showRange and loadByTag to showKey.
 */
public class RecruitTagPresenter extends RxPresenter implements JobStatusView {

    private final RecruitTextSource repository;
    private Reference<JobStatusViewContract> viewRef;

    public RecruitTagPresenter(JobStatusViewContract view,
                               @NonNull RecruitTextSource repository) {
        this.repository = repository;
        attachView(view);
    }

    public void loadByKey(String key) {
        // Uses loadText, and the results go to the tag callbacks, not the key ones.
        addSubscription(repository.loadText(key)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .doAfterTerminate(this::onKeyLoadStart)
                .subscribe(this::onTagSuccess, this::onTagError));
    }

    private void onKeyLoadStart() {
        if (isViewAttached()) {

        }
    }

    private void onTagSuccess(ChannelBrief text) {
        if (isViewAttached()) {
            getView().onAddSuccess(text);
        }
    }

    private void onTagError(Throwable throwable) {
        // Only errors that carry a ChannelBrief reach the view, through showTagError with its code
        // and message.
        Object object = RxSimpleThrowable.unwrap(throwable);
        if (object == null || !(object instanceof ChannelBrief)) {
            return;
        }
        ChannelBrief text = (ChannelBrief) object;
        if (isViewAttached()) {
            getView().onAddError(text.getCode(), text.getMessage());
        }
    }

    public void loadByRange(String gid, String groupId) {
        // gid and groupId are passed to the source in that order.
        addSubscription(repository.loadTextRange(gid, groupId)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .doAfterTerminate(this::onRangeLoadStart)
                .subscribe(this::onRangeSuccess, this::onRangeError));
    }

    private void onRangeLoadStart() {
        if (isViewAttached()) {

        }
    }

    private void onRangeSuccess(ChannelBrief text) {
        if (isViewAttached()) {
            getView().onUpdateSuccess(text);
        }
    }

    private void onRangeError(Throwable throwable) {
        Object object = RxSimpleThrowable.unwrap(throwable);
        if (object == null || !(object instanceof ChannelBrief)) {
            return;
        }
        ChannelBrief text = (ChannelBrief) object;
        if (isViewAttached()) {
            getView().onUpdateError(text.getCode(), text.getMessage());
        }
    }

    public void loadByTag(String tag) {
        // Uses loadTextById with the tag value, and the results go to the key callbacks.
        addSubscription(repository.loadTextById(tag)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .doAfterTerminate(this::onTagLoadStart)
                .subscribe(this::onKeySuccess, this::onKeyError));
    }

    private void onTagLoadStart() {
        if (isViewAttached()) {

        }
    }

    private void onKeySuccess(ChannelBrief text) {
        if (isViewAttached()) {
            getView().onDeleteSuccess(text);
        }
    }

    private void onKeyError(Throwable throwable) {
        // Same rule as the other error handlers: a non-ChannelBrief error is ignored.
        Object object = RxSimpleThrowable.unwrap(throwable);
        if (object == null || !(object instanceof ChannelBrief)) {
            return;
        }
        ChannelBrief text = (ChannelBrief) object;
        if (isViewAttached()) {
            getView().onDeleteError(text.getCode(), text.getMessage());
        }
    }


    /**
     * Like the status presenter, this dereferences viewRef without a null check, which relies on
     * the constructor having attached a view.
     */
    public JobStatusViewContract getView() {
        return viewRef.get();
    }

    public boolean isViewAttached() {
        return viewRef != null && viewRef.get() != null;
    }

    public void attachView(JobStatusViewContract view) {
        viewRef = new WeakReference<>(view);
    }
}
