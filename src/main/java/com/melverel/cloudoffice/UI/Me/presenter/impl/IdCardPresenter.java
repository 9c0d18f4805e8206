package com.melverel.cloudoffice.UI.Me.presenter.impl;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Me.entity.ProxyTransferInfo;
import com.melverel.cloudoffice.UI.Me.request.UrlLoader;
import com.melverel.cloudoffice.UI.Me.view2.FileView;

/**
 * Builds the parameter set for an ID card submission and reports the outcome to a FileView.
 */
public class IdCardPresenter extends MvpPresenter {

    public void submitIdCard(String gid, String country, String city, String img, String relation) {
        MethodBeat.i(74744);
        RequestParams params = new RequestParams();
        // The parameter keys are fixed by the server side; the argument order is what decides
        // which value lands under which key.
        params.put("gid", gid);
        params.put("name", country);
        params.put("mobile", city);
        params.put("id_card", img);
        params.put("card_image", relation);
        UrlLoader loader = new UrlLoader(params, getContext());
        loader.setCallback((entity) -> {
            onIdCardResult((ProxyTransferInfo) entity);
        });
        loader.setMethod(HttpMethod.Post);
        MethodBeat.o(74744);
    }

    private void onIdCardResult(ProxyTransferInfo entity) {
        MethodBeat.i(74745);
        FileView view = (FileView) getView();
        // Without an attached view the result is discarded.
        if (view == null) {
            MethodBeat.o(74745);
            return;
        }
        if (entity.isSuccess()) {
            view.showTransfer(entity);
        } else {
            view.hideTransfer(entity);
        }
        MethodBeat.o(74745);
    }
}
