package com.melverel.cloudoffice.UI.Me.presenter.impl;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.PresenterListener;
import com.melverel.cloudoffice.UI.Me.presenter.AbstractAhPresenter;
import com.melverel.cloudoffice.UI.Me.view2.EmptyView;
import com.melverel.cloudoffice.UI.Me.request3.AccountInfoApi;
import com.melverel.cloudoffice.UI.Me.request3.PrivacyPresenter;

public class EmptyPresenter extends AbstractAhPresenter {

    private AccountInfoApi model;

    /**
     * The subclass overrides nothing, so all callbacks act as PrivacyPresenter defines them.
     */
    PresenterListener callback = new PrivacyPresenter(this) {
    };

    public EmptyPresenter(EmptyView view) {
        super(view);
        MethodBeat.i(74694);
        // view must be non-null to supply the activity.
        model = new AccountInfoApi(view.getHostActivity(), callback);
        MethodBeat.o(74694);
    }

    @Override
    public void onFault(int id, String text) {
        MethodBeat.i(74695);
        // Despite its name, this starts a detail load.
        model.loadDetail(id, text);
        MethodBeat.o(74695);
    }

    @Override
    public void onResult(int id, String text, int to, int offset, int major, int minor) {
        MethodBeat.i(74696);
        // All six values are passed on in order.
        model.handleRefresh(id, text, to, offset, major, minor);
        MethodBeat.o(74696);
    }
}
