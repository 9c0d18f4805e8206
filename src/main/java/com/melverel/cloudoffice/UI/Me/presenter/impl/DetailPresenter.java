package com.melverel.cloudoffice.UI.Me.presenter.impl;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.Base.NetPresenter.FinishCallback;
import com.melverel.cloudoffice.UI.Me.entity.UserKeyResponse;
import com.melverel.cloudoffice.UI.Me.view2.AvatarView;
import com.melverel.cloudoffice.UI.Me.action.PasswordChangeTask;

public class DetailPresenter extends MvpPresenter {

    public void loadDetail(String name) {
        MethodBeat.i(74704);
        // Each call makes a new task, and its listener reads the view only when the result
        // arrives.
        PasswordChangeTask task = new PasswordChangeTask(getContext());
        task.setDownloadListener(new FinishCallback() {
            @Override
            public void onFinish(Object data) {
                MethodBeat.i(74752);
                // The cast assumes the task hands back a UserKeyResponse. Any other type throws
                // ClassCastException.
                UserKeyResponse result = (UserKeyResponse) data;
                handleResult(result);
                MethodBeat.o(74752);
            }

            public void handleResult(UserKeyResponse result) {
                MethodBeat.i(74751);
                AvatarView view = (AvatarView) getView();
                // If the view has been detached, the result is ignored.
                if (view == null) {
                    MethodBeat.o(74751);
                    return;
                }

                // A null or failed result goes to onValidateError, so that method may get null.
                if (result != null && result.isSuccess()) {
                    view.onPaySlipResult(result);
                } else {
                    view.onValidateError(result);
                }
                MethodBeat.o(74751);
            }
        });

        // The name is passed to the task as given.
        task.toTestDomain(name);
        MethodBeat.o(74704);
    }
}
