package com.melverel.cloudoffice.UI.Me.presenter.impl;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.Me.contract.GroupListView;
import com.melverel.cloudoffice.UI.Me.api.SettingsApi;
import com.melverel.cloudoffice.UI.Me.model.MemberListModel;

import rx.functions.Action0;
import rx.functions.Action1;

public class AvatarPresenter extends GroupListView.BasePresenter {

    public AvatarPresenter(GroupListView.GroupListCallback view, SettingsApi model) {
        super(view, model);
    }

    /**
     * Loads the member list on IO and delivers it on the main scheduler; a failure carrying a
     * MemberListModel is displayed as the list.
     */
    public void loadAvatar(Context context) {
        MethodBeat.i(74734);
        Action0 action0 = () -> noop();
        Action1 onNext = (Action1<MemberListModel>) object -> showHandled(object);
        Action1 onError = (Action1<Throwable>) throwable -> showError(throwable);

        addSubscription(
                model.loadSettings(context)
                        .subscribeOn(ioScheduler())
                        .observeOn(mainScheduler())
                        .doAfterTerminate(action0)
                        .subscribe(onNext, onError));
        MethodBeat.o(74734);
    }

    private void showHandled(MemberListModel object) {
        MethodBeat.i(74736);
        if (hasView()) {
            getView().onGroupListLoaded(object);
        }
        MethodBeat.o(74736);
    }

    private void showError(Throwable throwable) {
        MethodBeat.i(74735);
        if (hasView()) {
            Object response = RxSimpleThrowable.unwrap(throwable);
            // Any other error type leaves the view unchanged.
            if (response != null && response instanceof MemberListModel) {
                MemberListModel memberListResult = (MemberListModel) response;
                getView().onGroupListLoaded(memberListResult);
            }
        }
        MethodBeat.o(74735);
    }

    /**
     * Empty completion action.
     */
    private static void noop() {
    }

}
