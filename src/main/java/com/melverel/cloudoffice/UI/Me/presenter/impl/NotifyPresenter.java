package com.melverel.cloudoffice.UI.Me.presenter.impl;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.PresenterListener;
import com.melverel.cloudoffice.Base.ResultHolder;
import com.melverel.cloudoffice.UI.Me.entity.CardDetailFactoryProvider;
import com.melverel.cloudoffice.UI.Me.presenter.AbstractAgPresenter;
import com.melverel.cloudoffice.UI.Me.view2.NotifyView;
import com.melverel.cloudoffice.UI.Me.request3.PagedListApi;

public class NotifyPresenter extends AbstractAgPresenter {

    private PagedListApi model;

    /**
     * The listener is created when the field is initialised, before the constructor body, so model
     * can take it.
     */
    PresenterListener callback = new PresenterListener<CardDetailFactoryProvider, NotifyPresenter, NotifyView>(this) {
        @Override
        public void onResult(NotifyView view, ResultHolder<CardDetailFactoryProvider> holder, CardDetailFactoryProvider result) {
            MethodBeat.i(74692);
            // view is used with no null check.
            view.onCardDetailLoaded(holder, result);
            MethodBeat.o(74692);
        }
    };

    public NotifyPresenter(NotifyView view) {
        super(view);
        MethodBeat.i(74730);
        // view must not be null because it supplies the activity.
        model = new PagedListApi(view.getHostActivity(), callback);
        MethodBeat.o(74730);
    }

    @Override
    public void onProgress(int keyCode, String text, int from, int y) {
        MethodBeat.i(74731);
        // All four values are passed on in their order.
        model.loadPagedList(keyCode, text, from, y);
        MethodBeat.o(74731);
    }
}
