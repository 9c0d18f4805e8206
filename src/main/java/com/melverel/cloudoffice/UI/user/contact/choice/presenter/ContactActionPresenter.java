package com.melverel.cloudoffice.UI.user.contact.choice.presenter;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.CountResponse;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.UI.user.contact.event.ContactNameEvent;
import com.melverel.cloudoffice.UI.user.contact.fetch.ContactItemsRequest;
import com.melverel.cloudoffice.UI.user.contact.fetch.ContactUserRequest;
import com.melverel.cloudoffice.UI.user.contact.model.ContactEmptyResponse;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactOperateView;

/**
 * Presenter for one-off contact actions whose results go to a ContactOperateView; each request
 * reports back through a callback rather than a return value.
 */
public class ContactActionPresenter extends MvpPresenter {
    /**
     * Asks for the counts of the given type; the result arrives later in handleCountResponse.
     */
    public void showGroupList(int type) {
        MethodBeat.i(62164);
        ContactItemsRequest request = new ContactItemsRequest(getContext());
        request.setCallback(countResponse -> handleCountResponse((CountResponse) countResponse));
        request.loadType(type);
        MethodBeat.o(62164);
    }

    /**
     * The view may already be detached when the response arrives, so a null view ends handling
     * without touching the UI.
     */
    private void handleCountResponse(CountResponse countResponse) {
        MethodBeat.i(62167);
        ContactOperateView contactOperateView = (ContactOperateView) getView();
        if (contactOperateView == null) {
            MethodBeat.o(62167);
            return;
        }
        if (countResponse.isSuccess()) {
            contactOperateView.showCount(countResponse);
        } else {
            contactOperateView.showError(countResponse.getCode(), countResponse.getMessage());
        }
        MethodBeat.o(62167);
    }

    /**
     * Submits a code for the given group and user; the outcome arrives in handleEmptyResponse.
     */
    public void searchContacts(String gid, String uid, String code) {
        MethodBeat.i(62165);
        ContactUserRequest request = new ContactUserRequest(getContext());
        request.setCallback(contactEmptyResponse -> handleEmptyResponse((ContactEmptyResponse) contactEmptyResponse));
        request.submitCode(gid, uid, code);
        MethodBeat.o(62165);
    }

    private void handleEmptyResponse(ContactEmptyResponse contactEmptyResponse) {
        MethodBeat.i(62166);
        ContactOperateView contactOperateView = (ContactOperateView) getView();
        if (contactOperateView == null) {
            MethodBeat.o(62166);
            return;
        }
        // The clear event is posted only on success, so listeners keep their names when the submit
        // fails.
        if (contactEmptyResponse.isSuccess()) {
            contactOperateView.showEmptyResult(contactEmptyResponse);
            ContactNameEvent.postClear();
        } else {
            contactOperateView.showFailure(contactEmptyResponse.getCode(), contactEmptyResponse.getMessage());
        }
        MethodBeat.o(62166);
    }
}
