package com.melverel.cloudoffice.UI.Me.presenter.impl;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.UI.Me.entity.InviteRecord;
import com.melverel.cloudoffice.UI.Me.entity.InviteResponseType;
import com.melverel.cloudoffice.UI.Me.view2.ReportView;
import com.melverel.cloudoffice.UI.Me.view2.SpaceView;
import com.melverel.cloudoffice.UI.Me.request.InviteLoader;
import com.melverel.cloudoffice.UI.Me.request.InviteRequest;

/**
 * Sends invite requests and routes each response type to the view type that matches it.
 */
public class SettingsDetailLoader extends MvpPresenter{


    public void request( int cid, String key, String cartid) {
        MethodBeat.i(74762);
        InviteLoader inviteLoader = new InviteLoader(getContext());
        inviteLoader.setCallback(inviteResponseType -> handleResult((InviteResponseType) inviteResponseType));
        inviteLoader.sendInvite(cid,key,cartid);
        MethodBeat.o(74762);
    }


    private void handleResult(InviteResponseType result) {
        MethodBeat.i(74765);
        // The view is cast to ReportView here and to SpaceView in handlePairResult, so it must
        // implement whichever interface the request used.
        ReportView reportView = (ReportView) getView();
        if (reportView == null) {
            MethodBeat.o(74765);
            return;
        }
        // A failed response shows its code and message and does not count as a result.
        if (result.isSuccess()) {
            reportView.showResponseType(result);
        } else {
            reportView.showError(result.getCode(), result.getMessage());
        }
        MethodBeat.o(74765);
    }


    public void requestPair( String key, String cartid) {
        MethodBeat.i(74763);
        InviteRequest inviteRequest = new InviteRequest(getContext());
        inviteRequest.setCallback(inviteRecord -> handlePairResult((InviteRecord) inviteRecord));
        inviteRequest.startInvite(key,cartid);
        MethodBeat.o(74763);
    }


    private void handlePairResult(InviteRecord result) {
        MethodBeat.i(74764);
        SpaceView spaceView = (SpaceView) getView();
        if (spaceView == null) {
            MethodBeat.o(74764);
            return;
        }
        // Same success and error split as handleResult, but delivered to a SpaceView.
        if (result.isSuccess()) {
            spaceView.showInvite(result);
        } else {
            spaceView.showError(result.getCode(), result.getMessage());
        }
        MethodBeat.o(74764);
    }

}
