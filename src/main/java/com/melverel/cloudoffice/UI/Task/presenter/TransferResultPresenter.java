package com.melverel.cloudoffice.UI.Task.presenter;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Task.Model.OperationResult;
import com.melverel.cloudoffice.UI.Task.Model.TaskNewsView;
import com.melverel.cloudoffice.UI.Task.request.ScheduleTransferRequest;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class TransferResultPresenter extends TaskBasePresenter<TaskNewsView> {

    public TransferResultPresenter(TaskNewsView v) {
        super(v);
    }

    public void reportTransferResult(Context baseApplication, String planTaskId, String transferId, int result, String reason) {
        // Wraps the callback-based request in an Observable. It is observed on the Android main
        // thread.
        Observable<OperationResult> observable = Observable.create((Observable.OnSubscribe<OperationResult>)subscriber -> sendTransferResult(planTaskId,transferId,result,reason,baseApplication,subscriber));
        disposables.add(observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onTransferResult,
                        this::onTransferError,
                        TransferResultPresenter.this::onTransferComplete));
    }

    /**
     * result is sent as an int form field and also passed to the request constructor. The POST
     * runs when the observable is subscribed.
     */
    private static void sendTransferResult(String planTaskId, String transferId, int result, String reason, Context baseApplication, Subscriber<? super OperationResult> subscriber) {
        RequestParams params = new RequestParams();
        params.put("gid",planTaskId);
        params.put("transfer_id",transferId);
        params.putInt("result",result);
        params.put("reason",reason);
        ScheduleTransferRequest request = new ScheduleTransferRequest(params, baseApplication,result);
        request.setDownloadListener(operationResult -> emitTransferResult(subscriber,operationResult));
        request.executeRequest(HttpMethod.Post);
    }

    private static void emitTransferResult(Subscriber<? super OperationResult> subscriber, OperationResult operationResult) {
        // Skips emitting if the subscriber has already unsubscribed, such as after the presenter
        // has been disposed. This avoids delivering to a dead view.
        if(subscriber.isUnsubscribed()){
            return;
        }
        // Emits exactly one value and then completes.
        subscriber.onNext(operationResult);
        subscriber.onCompleted();
    }

    private void onTransferResult(OperationResult operationResult) {
        if(!isViewAttached()){
            return;
        }
        // A result with state false is shown as a message using the server's code and text.
        if (operationResult.state){
            view.showNews(operationResult);
        }else {
            view.showMessage(operationResult.code,operationResult.message);
        }
    }

    private void onTransferError(Throwable e) {
        if (!isViewAttached()){
            return;
        }
        view.hideLoading();
    }

    private void onTransferComplete() {
        // Unlike the error handler, this does not check that the view is attached before hiding
        // loading.
        view.hideLoading();
    }
}
