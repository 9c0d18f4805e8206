package com.melverel.cloudoffice.UI.Message.presenter3;

import androidx.annotation.NonNull;

import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.Message.api.TokenService;
import com.melverel.cloudoffice.UI.Message.api.response.EmptyBaseResponse;
import com.melverel.cloudoffice.UI.Message.api.response.PermissionResponse;
import com.melverel.cloudoffice.UI.Message.presenter2.NoticeContract;

public class MessageSendPresenter extends RxPresenter implements NoticeContract.NoticeListener {
    @NonNull
    private final NoticeContract.NoticeView view;
    @NonNull
    private final TokenService repository;

    public MessageSendPresenter(@NonNull NoticeContract.NoticeView view, @NonNull TokenService repository) {
        this.view = view;
        this.repository = repository;
    }

    /**
     * Only selectPointCode 3 sends level and timing time with mode 1 and an empty point id; every
     * other code sends mode 0 with the point id and null level and time.
     */
    @Override
    public void sendMessage(String gid, int selectPointCode, String selectpointid,
                            int level, int timingTransportTime) {
        rx.Observable<PermissionResponse> observable;
        rx.functions.Action1<PermissionResponse> onResult = new rx.functions.Action1<PermissionResponse>() {
            @Override
            public void call(PermissionResponse response) {
                onSendResult(response);
            }

        };
        rx.functions.Action1<Throwable> onError = new rx.functions.Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                onSendError(throwable);
            }
        };
        if (selectPointCode == 3) {
            // Level and timing time go over as strings, e.g. level 2 and time 30 become "2" and
            // "30".
            observable = repository.requestSession(
                    1, gid, "", String.valueOf(level), String.valueOf(timingTransportTime));
        } else {
            observable = repository.requestSession(0, gid, selectpointid, null, null);
        }
        addSubscription(observable.subscribeOn(ioScheduler()).observeOn(mainScheduler()).subscribe(onResult, onError));
    }

    private void onSendResult(PermissionResponse response) {
        // A reply that arrives but reports failure is shown through showNotice with its own code
        // and message.
        if (response.isSuccess()) {
            view.showNoticeItem(response);
        } else {
            view.showNotice(response.getCode(), response.getMessage());
        }
    }

    private void onSendError(Throwable e) {
        Object o = RxSimpleThrowable.unwrap(e);
        // Errors that do not unwrap to an EmptyBaseResponse leave the view untouched.
        if (o instanceof EmptyBaseResponse) {
            EmptyBaseResponse response = (EmptyBaseResponse) o;
            view.showNotice(response.getStatusCode(), response.getStatusMessage());
        }
    }


}
