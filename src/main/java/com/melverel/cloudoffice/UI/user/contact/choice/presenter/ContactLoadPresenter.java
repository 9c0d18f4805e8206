package com.melverel.cloudoffice.UI.user.contact.choice.presenter;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.user.contact.presenter.ContactListContract.ContactListBasePresenter;
import com.melverel.cloudoffice.UI.user.contact.presenter.ContactListContract.ContactListView;
import com.melverel.cloudoffice.UI.user.contact.model.ContactFlagInfo;
import com.melverel.cloudoffice.UI.user.contact.model.ContactGroupListResponse;
import com.melverel.cloudoffice.UI.user.contact.remote2.ContactQueryService;

/**
 * Presenter that loads group summaries and contact details off the main thread and shows them on
 * it.
 */
public class ContactLoadPresenter extends ContactListBasePresenter {
    public ContactLoadPresenter(ContactListView contactLoadView, ContactQueryService contactQueryService) {
        super(contactLoadView, contactQueryService);
    }

    public void loadContactsByGroup(Context context, String cid, String gid) {
        MethodBeat.i(62299);
        // The request runs on the io scheduler and delivers on the main scheduler, so view calls
        // happen on the UI thread; the subscription is added so it can be cancelled with the
        // presenter.
        addSubscription(this.listRepository.queryContactSummary(context, cid, gid).subscribeOn(ioScheduler()).observeOn(mainScheduler()).doOnCompleted(() -> emptySummaryAction()).subscribe(this::handleGroupList, this::handleGroupListError));
        MethodBeat.o(62299);
    }

    /**
     * Deliberately empty action passed into the chain; it has no side effects.
     */
    private static void emptySummaryAction() {
    }

    private void handleGroupList(ContactGroupListResponse listResponse) {
        MethodBeat.i(62304);
        // Results arriving after the view is gone are dropped.
        if (hasView()) {
            getView().showTask(listResponse);
        }
        MethodBeat.o(62304);
    }

    // A failed request may still carry a response object; show it if present.
    private void handleGroupListError(Throwable throwable) {
        ContactGroupListResponse contactGroupListResponse;
        MethodBeat.i(62303);
        if (hasView()) {
            // Both checks must pass before the cast: an unwrapped value of any other type, or
            // null, shows nothing.
            Object unwrap = RxSimpleThrowable.unwrap(throwable);
            if (!(unwrap == null || !(unwrap instanceof ContactGroupListResponse) || (contactGroupListResponse = (ContactGroupListResponse) unwrap) == null)) {
                getView().showTask(contactGroupListResponse);
            }
        }
        MethodBeat.o(62303);
    }

    public void loadContactDetail(Context context, String cid, String gid, String path) {
        MethodBeat.i(62300);
        // Same threading and subscription rules as loadContactsByGroup, with the path narrowing
        // the detail query.
        addSubscription(this.listRepository.queryContactDetail(context, cid, gid, path).subscribeOn(ioScheduler()).observeOn(mainScheduler()).doOnCompleted(() -> emptyDetailAction()).subscribe(this::handleDetail, this::handleDetailError));
        MethodBeat.o(62300);
    }

    private static void emptyDetailAction() {
    }

    private void handleDetail(ContactFlagInfo contactFlagInfo) {
        MethodBeat.i(62302);
        if (hasView()) {
            getView().showEntry(contactFlagInfo);
        }
        MethodBeat.o(62302);
    }

    // A failed request may still carry a response object; show it if present.
    private void handleDetailError(Throwable throwable) {
        ContactFlagInfo contactFlagInfo;
        MethodBeat.i(62301);
        if (hasView()) {
            Object unwrap = RxSimpleThrowable.unwrap(throwable);
            if (!(unwrap == null || !(unwrap instanceof ContactFlagInfo) || (contactFlagInfo = (ContactFlagInfo) unwrap) == null)) {
                getView().showEntry(contactFlagInfo);
            }
        }
        MethodBeat.o(62301);
    }
}
