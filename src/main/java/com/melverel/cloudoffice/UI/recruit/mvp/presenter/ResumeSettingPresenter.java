/*
 * Runs one load of the resume setting at a time. start drops any earlier subscription, loads on
 * the io scheduler and delivers on the main thread, sending a true state to onSettingLoaded and
 * anything else to onSettingFailed. destroy ends the current load.
 */
package com.melverel.cloudoffice.UI.recruit.mvp.presenter;

import com.melverel.cloudoffice.UI.recruit.mvp.contract.ResumeSettingContract;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeSettingResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.RecruitRemoteDataSource;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads the resume setting from the remote source and hands it to the callback; a result whose
 * state is false, or an error, goes to onSettingFailed.
 */
public class ResumeSettingPresenter implements ResumeSettingContract.Presenter {

    private final RecruitRemoteDataSource repository;
    private final ResumeSettingContract.Callback callback;
    private Subscription subscription;

    public ResumeSettingPresenter(RecruitRemoteDataSource repository, ResumeSettingContract.Callback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void start() {
        // Calling start twice leaves only the newer load live, so the callback never hears from
        // the first.
        destroy();
        subscription = repository.loadResumeSetting()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.isState()) {
                        callback.onSettingLoaded(result);
                    } else {
                        callback.onSettingFailed(result);
                    }
                }, e -> {
                    // An error becomes a result with state false and the exception's message, so
                    // onSettingFailed handles failed replies and errors the same way.
                    ResumeSettingResult failed = new ResumeSettingResult();
                    failed.setState(false);
                    failed.setMessage(e.getMessage());
                    callback.onSettingFailed(failed);
                });
    }

    @Override
    public void destroy() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        // Reset even when already unsubscribed, so destroy can be called any number of times.
        subscription = null;
    }
}
