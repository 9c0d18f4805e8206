package com.melverel.cloudoffice.UI.recruit.mvp.presenter;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.PanelContract.PanelListener;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.PanelContract.PanelView;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.StatusResult2;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitInfoSource;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * The view is held weakly; detachView drops it before collection, and after that every view
 * callback is skipped.
 */
public class ResumeSearchPresenterImpl extends RxPresenter implements PanelListener {
    private Reference<PanelView> viewRef;
    private RecruitInfoSource repository;

    public ResumeSearchPresenterImpl(PanelView view, @NonNull RecruitInfoSource repository) {
        MethodBeat.i(35800);
        this.repository = repository;
        attachView(view);
        MethodBeat.o(35800);
    }

    @Override
    public void loadResumeSearch(RequestParams params, boolean isClear, int pageNum, int listType) {
        MethodBeat.i(35801);
        Action0 onStart = new Action0() {
            @Override
            public void call() {
                MethodBeat.i(35842);
                if (isViewAttached()) {
                    getView().onStart();
                }
                MethodBeat.o(35842);
            }
        };
        Action1<StatusResult2> onSuccess = new Action1<StatusResult2>() {
            @Override
            public void call(StatusResult2 result) {
                MethodBeat.i(35924);
                onResult(result);
                MethodBeat.o(35924);
            }

            public void onResult(StatusResult2 status) {
                MethodBeat.i(35923);
                if (isViewAttached()) {
                    // isClear, pageNum and listType are captured per call and passed back
                    // unchanged, so the view can place this page's results.
                    getView().onStatusLoaded(status, isClear, pageNum, listType);
                }
                MethodBeat.o(35923);
            }
        };
        Action1<Throwable> onError = new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                MethodBeat.i(35784);
                handleError(e);
                MethodBeat.o(35784);
            }

            public void handleError(Throwable e) {
                MethodBeat.i(35783);
                Object result = RxSimpleThrowable.unwrap(e);
                // Only a StatusResult2 carried by the error reaches the view; other failures show
                // nothing.
                if (result != null && result instanceof StatusResult2) {
                    StatusResult2 status = (StatusResult2) result;
                    if (isViewAttached()) {
                        getView().onError(status.getCode(), status.getMessage());
                    }
                }
                MethodBeat.o(35783);
            }
        };
        addSubscription(repository.loadInfo(params)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .doOnSubscribe(onStart)
                .subscribe(onSuccess, onError));
        MethodBeat.o(35801);
    }

    /**
     * This throws once detachView has nulled viewRef, so callers must check isViewAttached first.
     */
    public PanelView getView() {
        MethodBeat.i(35802);
        PanelView view = viewRef.get();
        MethodBeat.o(35802);
        return view;
    }

    public boolean isViewAttached() {
        MethodBeat.i(35803);
        boolean attached = viewRef != null && viewRef.get() != null;
        MethodBeat.o(35803);
        return attached;
    }

    public void attachView(PanelView view) {
        MethodBeat.i(35804);
        viewRef = new WeakReference<>(view);
        MethodBeat.o(35804);
    }

    /**
     * After this, isViewAttached is false, so requests still running deliver nothing. Calling it
     * twice does nothing the second time.
     */
    public void detachView() {
        MethodBeat.i(35805);
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
        MethodBeat.o(35805);
    }
}
