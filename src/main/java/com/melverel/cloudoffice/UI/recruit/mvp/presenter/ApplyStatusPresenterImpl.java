package com.melverel.cloudoffice.UI.recruit.mvp.presenter;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.OptionContract.OptionListener;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.OptionContract.OptionView;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.StateResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitInfoRepository;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * The view is held through a weak reference, so the presenter never keeps it alive, and every view
 * call is guarded by isViewAttached.
 */
public class ApplyStatusPresenterImpl extends RxPresenter implements OptionListener {
    private Reference<OptionView> viewRef;
    private RecruitInfoRepository repository;

    public ApplyStatusPresenterImpl(OptionView view, @NonNull RecruitInfoRepository repository) {
        MethodBeat.i(35597);
        this.repository = repository;
        attachView(view);
        MethodBeat.o(35597);
    }

    @Override
    public void loadApplyStatus(int jobId) {
        MethodBeat.i(35598);
        Action0 onStart = new Action0() {
            @Override
            public void call() {
                MethodBeat.i(35741);
                // The view may already have been collected by the time the request starts, so the
                // loading call is skipped then.
                if (isViewAttached()) {
                    getView().onStart();
                }
                MethodBeat.o(35741);
            }
        };
        Action1<StateResult> onSuccess = new Action1<StateResult>() {
            @Override
            public void call(StateResult result) {
                MethodBeat.i(35635);
                onResult(result);
                MethodBeat.o(35635);
            }

            public void onResult(StateResult state) {
                MethodBeat.i(35634);
                if (isViewAttached()) {
                    getView().onStateLoaded(state);
                }
                MethodBeat.o(35634);
            }
        };
        Action1<Throwable> onError = new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                MethodBeat.i(35740);
                handleError(e);
                MethodBeat.o(35740);
            }

            public void handleError(Throwable e) {
                MethodBeat.i(35739);
                Object result = RxSimpleThrowable.unwrap(e);
                // Only a StateResult carried by the error is shown; other throwables leave the
                // view without an error or loading end.
                if (result != null && result instanceof StateResult) {
                    StateResult state = (StateResult) result;
                    if (isViewAttached()) {
                        getView().onError(state.getCode(), state.getMessage());
                    }
                }
                MethodBeat.o(35739);
            }
        };
        addSubscription(repository.loadInfoById(jobId)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .doOnSubscribe(onStart)
                .subscribe(onSuccess, onError));
        MethodBeat.o(35598);
    }

    /**
     * This can return null once the view is collected, and it throws if viewRef was never set;
     * callers check isViewAttached first.
     */
    public OptionView getView() {
        MethodBeat.i(35599);
        OptionView view = viewRef.get();
        MethodBeat.o(35599);
        return view;
    }

    public boolean isViewAttached() {
        MethodBeat.i(35600);
        boolean attached = viewRef != null && viewRef.get() != null;
        MethodBeat.o(35600);
        return attached;
    }

    /**
     * Calling this again replaces the earlier view, so only the latest view gets results.
     */
    public void attachView(OptionView view) {
        MethodBeat.i(35601);
        viewRef = new WeakReference<>(view);
        MethodBeat.o(35601);
    }
}
