package com.melverel.cloudoffice.UI.CommonUI.presenter;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.New.CountResponse;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.CommonUI.Model.MemberListModel;
import com.melverel.cloudoffice.UI.CommonUI.api.PermissionRequest;
import com.melverel.cloudoffice.UI.CommonUI.api.PowerGetRequest;
import com.melverel.cloudoffice.UI.CommonUI.api.PowerGetWithOwnerRequest;
import com.melverel.cloudoffice.UI.CommonUI.api.PowerPostRequest;
import com.melverel.cloudoffice.UI.CommonUI.mvp.view.DataView;
import com.melverel.cloudoffice.UI.CommonUI.mvp.view.DetailView;
import com.melverel.cloudoffice.UI.CommonUI.mvp.view.ItemView;
import com.melverel.cloudoffice.UI.CommonUI.mvp.view.ResultView;
import com.melverel.cloudoffice.UI.Me.entity.ContactGroupResponse;
import com.melverel.cloudoffice.UI.Me.request.ContactMeEntityRequest;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactAuthority;

public class ContactSelectPresenter extends MvpPresenter {
    /**
     * Builds a member request and wires its callback, but never sends it; nothing here calls a
     * send method on it.
     */
    public void loadMembers(String options, String gid) {
        MethodBeat.i(73078);
        RequestParams params = new RequestParams();
        ContactMeEntityRequest request = new ContactMeEntityRequest(getContext(), options, gid, params);
        ItemView view = (ItemView) getView();
        // The view is read now and captured by the lambda, so the callback uses this view even if
        // it changes later.
        request.setCallback(entity -> dispatchMember(view, (ContactGroupResponse) entity));
        request.execute(HttpMethod.Get);
        MethodBeat.o(73078);
    }

    /**
     * Static so it keeps no presenter reference. It does nothing if the captured view was null.
     * isState() true goes to showCreate, false to showUpdate.
     */
    private static void dispatchMember(ItemView target, ContactGroupResponse entity) {
        MethodBeat.i(73087);
        if (target == null) {
            MethodBeat.o(73087);
            return;
        }
        if (entity.isState()) {
            target.showCreate(entity);
        } else {
            target.showUpdate(entity);
        }
        MethodBeat.o(73087);
    }

    /**
     * The int authority is mapped to a module name before the request; the result goes to
     * onAuthorityLoaded.
     */
    public void loadByAuthority(String gid, int authority) {
        MethodBeat.i(73079);
        PowerGetRequest request = new PowerGetRequest(getContext());
        request.setCallback(this::onAuthorityLoaded);
        request.requestWithPower(gid, ContactAuthority.toModuleName(authority));
        MethodBeat.o(73079);
    }

    /**
     * Reads the view when the response arrives and drops the result if it is gone. Success shows
     * the detail, otherwise the code and message go to showFailure.
     */
    private void onAuthorityLoaded(MemberListModel model) {
        MethodBeat.i(73086);
        DetailView target = (DetailView) getView();
        if (target == null) {
            MethodBeat.o(73086);
            return;
        }
        if (model.isSuccess()) {
            target.showDetail(model);
        } else {
            target.showFailure(model.getCode(), model.getMessage());
        }
        MethodBeat.o(73086);
    }

    /**
     * Requests group members with the owner flag always true.
     */
    public void loadGroupMembers(String gid, String cid) {
        MethodBeat.i(73080);
        PowerGetWithOwnerRequest request = new PowerGetWithOwnerRequest(getContext());
        request.setCallback(this::onCircleLoaded);
        request.requestWithOwner(gid, cid, true);
        MethodBeat.o(73080);
    }

    /**
     * Same handling as onAuthorityLoaded. Both callers need a DetailView attached or the cast
     * fails.
     */
    private void onCircleLoaded(MemberListModel model) {
        MethodBeat.i(73085);
        DetailView target = (DetailView) getView();
        if (target == null) {
            MethodBeat.o(73085);
            return;
        }
        if (model.isSuccess()) {
            target.showDetail(model);
        } else {
            target.showFailure(model.getCode(), model.getMessage());
        }
        MethodBeat.o(73085);
    }

    /**
     * Submits permissions for the action, not a read; the count response goes to onResultLoaded.
     */
    public void loadDepartment(int action, String gid, String cid, String pick) {
        MethodBeat.i(73081);
        PermissionRequest request = new PermissionRequest(getContext());
        request.setCallback(this::onResultLoaded);
        request.submitPermissions(action, gid, cid, pick);
        MethodBeat.o(73081);
    }

    /**
     * On failure the code and message go to showSubmitError, not showFailure, so the attached view
     * must be a ResultView.
     */
    private void onResultLoaded(CountResponse response) {
        MethodBeat.i(73084);
        ResultView target = (ResultView) getView();
        if (target == null) {
            MethodBeat.o(73084);
            return;
        }
        if (response.isSuccess()) {
            target.showDetail(response);
        } else {
            target.showSubmitError(response.getCode(), response.getMessage());
        }
        MethodBeat.o(73084);
    }

    /**
     * Posts the pick for the group and circle; the reply goes to onDataLoaded, which needs a
     * DataView.
     */
    public void loadCircle(String gid, String cid, String pick) {
        MethodBeat.i(73082);
        PowerPostRequest request = new PowerPostRequest(getContext());
        request.setCallback(this::onDataLoaded);
        request.postPower(gid, cid, pick);
        MethodBeat.o(73082);
    }

    /**
     * Success shows the list and failure goes to showPostFailure; the result is dropped if no view
     * is attached.
     */
    private void onDataLoaded(CountResponse response) {
        MethodBeat.i(73083);
        DataView target = (DataView) getView();
        if (target == null) {
            MethodBeat.o(73083);
            return;
        }
        if (response.isSuccess()) {
            target.showList(response);
        } else {
            target.showPostFailure(response.getCode(), response.getMessage());
        }
        MethodBeat.o(73083);
    }
}
