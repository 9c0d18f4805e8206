package com.melverel.cloudoffice.UI.user.presenter;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.user.contract.PresenterContract;
import com.melverel.cloudoffice.UI.user.model.response.ShareSettingResponse;
import com.melverel.cloudoffice.UI.user.model.service.UserListService;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * The view is held weakly by the base class; results are dropped when the screen is gone.
 */
public class UserListPresenter extends PresenterContract.WeakViewPresenter {
    public UserListPresenter(PresenterContract.ResultView view, UserListService service) {
        super(view, service);
    }


    public void loadUsers(Context context, String tag, String table, int ability) {
        MethodBeat.i(66964);
        // Deliberately empty; it fills the slot the invite-status presenter uses to show loading.
        Action0 completeAction = () -> {
        };

        Action1<ShareSettingResponse> onNext = response -> onUsersLoaded(response);

        Action1<Throwable> onError = e -> onLoadError(e);


        this.addSubscription(service.fetchUsers(context, tag, table, ability)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .doAfterTerminate(completeAction)
                .subscribe(onNext, onError));
        MethodBeat.o(66964);
    }

    private void onUsersLoaded(ShareSettingResponse response) {
        MethodBeat.i(66966);
        if (hasView()) {
            getView().showResult(response);
        }
        MethodBeat.o(66966);
    }


    /**
     * An error that wraps a ShareSettingResponse is shown as a normal result, so the view must
     * check the response's flag itself; other errors are ignored.
     */
    private void onLoadError(Throwable e) {
        MethodBeat.i(66965);
        if (hasView()){
            Object o = RxSimpleThrowable.unwrap(e);
            if (o!= null &&o instanceof ShareSettingResponse){
                ShareSettingResponse response = (ShareSettingResponse) o;
                getView().showResult(response);
            }

        }
        MethodBeat.o(66965);
    }



}
