package com.melverel.cloudoffice.UI.Me.presenter.impl;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Me.entity.CheckableFileInfo;
import com.melverel.cloudoffice.UI.Me.entity.FileInfo;
import com.melverel.cloudoffice.UI.Me.presenter.TextCallback;
import com.melverel.cloudoffice.UI.Me.view2.SaveCallback;
import com.melverel.cloudoffice.UI.Me.request3.AccountApi;
import com.melverel.cloudoffice.UI.Me.request3.AccountListener;

public class SettingsPresenter2 implements TextCallback {

    AccountApi model;

    /**
     * This field is set before view, but its methods read view only when they run, not when it is
     * created.
     */
    AccountListener callback = new AccountListener() {
        @Override
        public boolean shouldRetry() {
            MethodBeat.i(74629);
            // true once the host activity is gone or finishing
            boolean canceled = view.getContainerActivity() == null || view.getContainerActivity().isFinishing();
            MethodBeat.o(74629);
            return canceled;
        }

        @Override
        public void onInfoLoaded(FileInfo loader) {
            MethodBeat.i(74630);

            view.onLoaded(loader);

            MethodBeat.o(74630);
        }

        @Override
        public void onSettingsLoaded(CheckableFileInfo loader) {
            MethodBeat.i(74631);

            view.onSaved(loader);

            MethodBeat.o(74631);
        }

        @Override
        public void onError(Exception e) {
            MethodBeat.i(74632);

            view.onError(e);

            MethodBeat.o(74632);
        }
    };

    SaveCallback view;

    /**
     * callback is taken as both the view and the activity source, and it must not be null.
     */
    public SettingsPresenter2(SaveCallback callback) {
        MethodBeat.i(74746);
        view = callback;
        // this.callback means the field here, not the parameter of the same name.
        model = new AccountApi(callback.getContainerActivity(), this.callback);
        MethodBeat.o(74746);
    }

    @Override
    public void onValue(String val) {
        MethodBeat.i(74747);
        // Text input always loads with the flag set to true.
        refreshSettings(val, true);
        MethodBeat.o(74747);
    }

    public void loadSettings(String userId, boolean asVip) {
        MethodBeat.i(74748);
        refreshSettings(userId, asVip);
        MethodBeat.o(74748);
    }

    private void refreshSettings(String dummy, boolean refresh) {
        MethodBeat.i(74749);

        // The view is told a load has started before the request goes out.
        view.onLoadingStart();

        model.loadAccount(dummy, refresh);
        MethodBeat.o(74749);
    }

    /**
     * Asks to leave the group; the password is the one the user confirmed, or null when none was
     * asked. The answer comes back through the view's onSaved.
     */
    public void quitGroup(String gid, String password) {
        model.submitMobile(gid, password);
    }

    @Override
    public void onPair(String val1, String val2) {
        MethodBeat.i(74750);
        // The two values are passed in order, unchanged.
        model.submitMobile(val1, val2);
        MethodBeat.o(74750);
    }

}
