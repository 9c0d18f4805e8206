package com.melverel.cloudoffice.UI.Message.presenter;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.Message.api.NoticeService;
import com.melverel.cloudoffice.UI.Message.api.response.NoticeResponse;
import com.melverel.cloudoffice.UI.Message.api.response.ReadStatusResponse;
import com.melverel.cloudoffice.UI.Message.presenter2.ForwardContract;
import com.melverel.cloudoffice.UI.Message.presenter2.ForwardContract.ForwardView;

/**
 * Forwards notice and read-status results to a ForwardView; every callback checks the view is
 * still attached before touching it.
 */
public class MessageDetailPresenter extends ForwardContract.ForwardPresenter {

    public MessageDetailPresenter(ForwardView view, NoticeService service) {
        super(view, service);
    }

    public void loadContact(Context context, String noticeId) {
        MethodBeat.i(53075);
        // The request runs on the io scheduler and results are delivered on the main thread, so
        // view callbacks may update the UI directly.
        addSubscription(forwardModel.loadNotice(context, noticeId).subscribeOn(ioScheduler()).observeOn(mainScheduler())
                .doOnCompleted(MessageDetailPresenter::onContactFinished)
                .subscribe(this::onContactLoaded, this::onContactError));
        MethodBeat.o(53075);
    }

    private void onContactLoaded(NoticeResponse response) {
        MethodBeat.i(53080);
        if (isViewAttached()) {
            getView().setEntryListener(response);
        }
        MethodBeat.o(53080);
    }

    private void onContactError(Throwable error) {
        MethodBeat.i(53079);
        if (isViewAttached()) {
            // An error may carry a NoticeResponse, which is still shown as a loaded notice; any
            // other error is dropped silently.
            Object tag = RxSimpleThrowable.unwrap(error);
            if (tag != null && tag instanceof NoticeResponse) {
                NoticeResponse response = (NoticeResponse) tag;
                getView().setEntryListener(response);
            }
        }
        MethodBeat.o(53079);
    }

    public void loadGroup(Context context, String noticeId) {
        MethodBeat.i(53076);
        // Same threading as loadContact: the request runs on io and the result is delivered on
        // main.
        addSubscription(forwardModel.loadReadStatus(context, noticeId).subscribeOn(ioScheduler()).observeOn(mainScheduler())
                .doOnCompleted(MessageDetailPresenter::onGroupFinished)
                .subscribe(this::onGroupLoaded, this::onGroupError));
        MethodBeat.o(53076);
    }

    private void onGroupLoaded(ReadStatusResponse response) {
        MethodBeat.i(53078);
        if (isViewAttached()) {
            getView().setSelectListener(response);
        }
        MethodBeat.o(53078);
    }

    private void onGroupError(Throwable error) {
        MethodBeat.i(53077);
        if (isViewAttached()) {
            // Only errors wrapping a ReadStatusResponse reach the view; other failures produce no
            // callback.
            Object tag = RxSimpleThrowable.unwrap(error);
            if (tag != null && tag instanceof ReadStatusResponse) {
                ReadStatusResponse response = (ReadStatusResponse) tag;
                getView().setSelectListener(response);
            }
        }
        MethodBeat.o(53077);
    }

    private static void onGroupFinished() {

    }

    private static void onContactFinished() {

    }
}
