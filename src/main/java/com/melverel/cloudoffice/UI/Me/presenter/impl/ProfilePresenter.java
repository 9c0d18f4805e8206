package com.melverel.cloudoffice.UI.Me.presenter.impl;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Me.entity.CountItem;
import com.melverel.cloudoffice.UI.Me.request.UserInfoLoader;
import com.melverel.cloudoffice.UI.Me.view2.StatusView;

/**
 * Loads the user profile with a GET request and shows it or an error code and message.
 */
public class ProfilePresenter extends MvpPresenter {

    public void loadProfile() {
        MethodBeat.i(74697);
        // The request carries no parameters.
        RequestParams params = new RequestParams();
        UserInfoLoader loader = new UserInfoLoader(params, getContext());
        loader.setCallback((entity) -> {
            onProfileLoaded((CountItem) entity);
        });
        loader.setMethod(HttpMethod.Get);
        MethodBeat.o(74697);
    }

    private void onProfileLoaded(CountItem entity) {
        MethodBeat.i(74698);
        StatusView view = (StatusView) getView();
        // The result is dropped when no view is attached; otherwise isSuccess picks between
        // profile and error.
        if (view != null) {
            if (entity.isSuccess()) {
                view.showCount(entity);
            } else {
                view.showError(entity.getCode(), entity.getMessage());
            }
        }
        MethodBeat.o(74698);
    }
}
