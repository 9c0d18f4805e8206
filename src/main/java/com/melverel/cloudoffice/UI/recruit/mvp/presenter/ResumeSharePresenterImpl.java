package com.melverel.cloudoffice.UI.recruit.mvp.presenter;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.SettingContract.SettingListener;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.SettingContract.SettingView;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitStatusSource;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * The view is held weakly and can also be dropped by detachView; results that arrive afterwards
 * are ignored.
 */
public class ResumeSharePresenterImpl extends RxPresenter implements SettingListener {
    private Reference<SettingView> viewRef;
    private RecruitStatusSource repository;

    public ResumeSharePresenterImpl(SettingView view, @NonNull RecruitStatusSource repository) {
        MethodBeat.i(35628);
        this.repository = repository;
        attachView(view);
        MethodBeat.o(35628);
    }

    @Override
    public void loadResumeShare(RequestParams params, boolean isClear) {
        MethodBeat.i(35629);
        Action0 onStart = new Action0() {
            @Override
            public void call() {
                MethodBeat.i(35905);
                if (isViewAttached()) {
                    getView().onStart();
                }
                MethodBeat.o(35905);
            }
        };
        Action1<ResumeList> onSuccess = new Action1<ResumeList>() {
            @Override
            public void call(ResumeList result) {
                MethodBeat.i(35818);
                onResult(result);
                MethodBeat.o(35818);
            }

            public void onResult(ResumeList list) {
                MethodBeat.i(35817);
                if (isViewAttached()) {
                    // isClear is captured per call, so the view knows whether to replace or add to
                    // the shown list.
                    getView().onLoaded(list, isClear);
                }
                MethodBeat.o(35817);
            }
        };
        Action1<Throwable> onError = new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                MethodBeat.i(35930);
                handleError(e);
                MethodBeat.o(35930);
            }

            public void handleError(Throwable e) {
                MethodBeat.i(35929);
                Object result = RxSimpleThrowable.unwrap(e);
                // Only a ResumeList carried by the error reaches the view; other failures are
                // dropped.
                if (result != null && result instanceof ResumeList) {
                    ResumeList list = (ResumeList) result;
                    if (isViewAttached()) {
                        getView().onError(list.getCode(), list.getMessage());
                    }
                }
                MethodBeat.o(35929);
            }
        };
        addSubscription(repository.loadStatus(params)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .doOnSubscribe(onStart)
                .subscribe(onSuccess, onError));
        MethodBeat.o(35629);
    }

    /**
     * This throws once detachView has nulled viewRef, so callers must check isViewAttached first.
     */
    public SettingView getView() {
        MethodBeat.i(35630);
        SettingView view = viewRef.get();
        MethodBeat.o(35630);
        return view;
    }

    public boolean isViewAttached() {
        MethodBeat.i(35631);
        boolean attached = viewRef != null && viewRef.get() != null;
        MethodBeat.o(35631);
        return attached;
    }

    public void attachView(SettingView view) {
        MethodBeat.i(35632);
        viewRef = new WeakReference<>(view);
        MethodBeat.o(35632);
    }

    /**
     * After this, isViewAttached is false, so requests still running deliver nothing; a repeat
     * call does nothing.
     */
    public void detachView() {
        MethodBeat.i(35633);
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
        MethodBeat.o(35633);
    }
}
