package com.melverel.cloudoffice.UI.recruit.mvp.presenter;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.recruit.detail.ResumeList;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.SelectContract.SelectListener;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.SelectContract.SelectView;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitLinkRepository;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * The view is held weakly, and every result or error is shown only while it is still reachable.
 */
public class ResumeDetailPresenterImpl extends RxPresenter implements SelectListener {
    private Reference<SelectView> viewRef;
    private RecruitLinkRepository repository;

    public ResumeDetailPresenterImpl(SelectView view, @NonNull RecruitLinkRepository repository) {
        MethodBeat.i(35990);
        this.repository = repository;
        attachView(view);
        MethodBeat.o(35990);
    }

    @Override
    public void loadResumeDetail(RequestParams params, boolean isClear) {
        MethodBeat.i(35991);
        Action0 onStart = new Action0() {
            @Override
            public void call() {
                MethodBeat.i(35927);
                if (isViewAttached()) {
                    getView().onStart();
                }
                MethodBeat.o(35927);
            }
        };
        Action1<ResumeList> onSuccess = new Action1<ResumeList>() {
            @Override
            public void call(ResumeList result) {
                MethodBeat.i(35824);
                onResult(result);
                MethodBeat.o(35824);
            }

            public void onResult(ResumeList list) {
                MethodBeat.i(35823);
                if (isViewAttached()) {
                    // isClear is captured from the call, so the view knows whether this page
                    // replaces the list or adds to it.
                    getView().onResult(list, isClear);
                }
                MethodBeat.o(35823);
            }
        };
        Action1<Throwable> onError = new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                MethodBeat.i(35904);
                handleError(e);
                MethodBeat.o(35904);
            }

            public void handleError(Throwable e) {
                MethodBeat.i(35903);
                Object result = RxSimpleThrowable.unwrap(e);
                // Only a ResumeList carried by the error reaches the view; other throwables are
                // dropped.
                if (result != null && result instanceof ResumeList) {
                    ResumeList list = (ResumeList) result;
                    if (isViewAttached()) {
                        getView().onError(list.getCode(), list.getMessage());
                    }
                }
                MethodBeat.o(35903);
            }
        };
        addSubscription(repository.loadLinks(params)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .doOnSubscribe(onStart)
                .subscribe(onSuccess, onError));
        MethodBeat.o(35991);
    }

    /**
     * This can return null once the view is collected; callers check isViewAttached first.
     */
    public SelectView getView() {
        MethodBeat.i(35992);
        SelectView view = viewRef.get();
        MethodBeat.o(35992);
        return view;
    }

    public boolean isViewAttached() {
        MethodBeat.i(35993);
        boolean attached = viewRef != null && viewRef.get() != null;
        MethodBeat.o(35993);
        return attached;
    }

    /**
     * Calling this again replaces the earlier view.
     */
    public void attachView(SelectView view) {
        MethodBeat.i(35994);
        viewRef = new WeakReference<>(view);
        MethodBeat.o(35994);
    }
}
