package com.melverel.cloudoffice.UI.Attend.presenter;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.Attend.data.DetailApi;
import com.melverel.cloudoffice.UI.Attend.model.TaskResponse;

import rx.Observable;
import rx.Subscriber;

/**
 * 设置页面
 *
 */

public class SettingsPresenter extends RxPresenter implements SettingsContract.Presenter {

    @NonNull
    SettingsContract.View2 view;
    @NonNull
    DetailApi detailApi;

    /**
     * Registers itself on the view during construction, so the view holds this presenter before
     * any load starts.
     */
    public SettingsPresenter(@NonNull SettingsContract.View2 view, @NonNull DetailApi detail) {
        MethodBeat.i(69372);
        this.view = view;
        this.detailApi = detail;
        view.setPresenter(this);
        MethodBeat.o(69372);

    }

    @Override
    public void loadDetail(String date, String cacheSelf) {
        MethodBeat.i(69373);
        // ioTransformer sets the threads; the subscription is tracked so destroy can cancel it.
        Observable<TaskResponse> observable = detailApi.getDetail(date).compose(this.ioTransformer());
        addSubscription(observable.subscribe(new Subscriber<TaskResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                MethodBeat.i(69258);
                Object o = RxSimpleThrowable.unwrap(throwable);
                // Errors that do not unwrap to a TaskResponse are dropped, and the view gets no
                // callback for them.
                if (o != null && o instanceof TaskResponse) {
                    TaskResponse response = (TaskResponse) o;
                    SettingsPresenter.this.view.onLoadFailed(response);
                }
                MethodBeat.o(69258);
            }

            @Override
            public void onNext(TaskResponse response) {
                MethodBeat.i(69259);
                // A delivered response can still report failure; the view gets onLoadFailed with
                // it in that case.
                if (response.isSuccess()) {
                    SettingsPresenter.this.view.onLoadSuccess(response);
                } else {
                    SettingsPresenter.this.view.onLoadFailed(response);
                }
                MethodBeat.o(69259);
            }
        }));
        MethodBeat.o(69373);
    }

    @Override
    public void destroy() {
        MethodBeat.i(69374);
        super.destroy();
        MethodBeat.o(69374);
    }
}
