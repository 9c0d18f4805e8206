package com.melverel.cloudoffice.UI.Me.presenter;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.Me.api.GroupInfoApi;
import com.melverel.cloudoffice.UI.Me.model.EmptyModel;
import com.melverel.cloudoffice.UI.Me.view2.SelectionContract;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import rx.functions.Action0;
import rx.functions.Action1;

public class CircleMemberPresenter extends RxPresenter implements SelectionContract.SelectionItem {

    /**
     * Weak reference so a pending request does not keep the view alive.
     */
    private Reference<SelectionContract.SelectionView> viewRef;
    private GroupInfoApi api;

    public CircleMemberPresenter(SelectionContract.SelectionView userBadgeView, @NonNull GroupInfoApi api) {
        MethodBeat.i(74828);

        // api is set before the view is attached; both are needed before loadMembers.
        this.api = api;
        attachView(userBadgeView);
        MethodBeat.o(74828);
    }

    @Override
    public void loadMembers(RequestParams params, String id) {
        MethodBeat.i(74829);
        // Runs after either success or error, and only reaches the view if it is still attached.
        Action0 finishAction = new Action0() {
            @Override
            public void call() {
                MethodBeat.i(74808);

                if (isViewAttached()) {
                    getView().onFinish();
                }
                MethodBeat.o(74808);
            }
        };
        Action1<EmptyModel> nextAction = new Action1<EmptyModel>() {
            @Override
            public void call(EmptyModel model) {
                MethodBeat.i(74860);
                handleResult(model);
                MethodBeat.o(74860);
            }

            public void handleResult(EmptyModel model) {
                MethodBeat.i(74859);
                if (isViewAttached()) {
                    getView().onSuccess(model);
                }
                MethodBeat.o(74859);
            }
        };

        Action1<Throwable> errorAction = new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                MethodBeat.i(74807);
                handleError(throwable);
                MethodBeat.o(74807);
            }

            public void handleError(Throwable throwable) {
                MethodBeat.i(74806);
                Object error = RxSimpleThrowable.unwrap(throwable);
                // Only errors that unwrap to an EmptyModel reach the view; any other throwable is
                // dropped silently and onFailure is not called.
                if (error != null && error instanceof EmptyModel) {
                    EmptyModel model = (EmptyModel) error;

                    if (isViewAttached()) {
                        getView().onFailure(model.getCode(), model.getMessage());
                    }
                }

                MethodBeat.o(74806);
            }
        };

        // Work runs on the io scheduler and results on the main thread; the subscription is
        // tracked so it can be cancelled.
        addSubscription(api.loadGroupInfo(params, id)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .doAfterTerminate(finishAction)
                .subscribe(nextAction, errorAction));

        MethodBeat.o(74829);
    }

    /**
     * Throws NullPointerException if viewRef was never set; may return null after the view is
     * collected.
     */
    public SelectionContract.SelectionView getView() {
        MethodBeat.i(74830);
        SelectionContract.SelectionView selectionView = viewRef.get();
        MethodBeat.o(74830);
        return selectionView;
    }

    public boolean isViewAttached() {
        MethodBeat.i(74831);
        boolean z = (viewRef != null && viewRef.get() != null);
        MethodBeat.o(74831);
        return z;
    }

    public void attachView(SelectionContract.SelectionView presenter) {
        MethodBeat.i(74832);
        this.viewRef = new WeakReference<>(presenter);
        MethodBeat.o(74832);
    }
}
