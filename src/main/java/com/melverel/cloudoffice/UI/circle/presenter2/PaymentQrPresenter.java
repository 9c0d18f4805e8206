package com.melverel.cloudoffice.UI.circle.presenter2;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.circle.model.GroupResult;
import com.melverel.cloudoffice.UI.circle.presenter.ListContract;
import com.melverel.cloudoffice.UI.circle.request.QrPaymentRequest;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Submits a QR-code payment for an order and reports the outcome to a ListContract.View.
 */
public class PaymentQrPresenter extends MvpPresenter implements ListContract.Presenter {

    @Override
    public void refresh() {

    }

    public void createPayment(final String orderId, final String code) {
        MethodBeat.i(84674);
        // The request runs when the Observable is subscribed, and results come back on the main
        // thread. The subscription is not kept, so it cannot be cancelled.
        Observable.create(new Observable.OnSubscribe<GroupResult>() {
            @Override
            public void call(final Subscriber<? super GroupResult> subscriber) {
                buildPaymentRequest(orderId, code, subscriber);
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(paymentResult -> onPaymentResult(paymentResult));
        MethodBeat.o(84674);
    }

    private void onPaymentResult(GroupResult paymentResult) {
        MethodBeat.i(84675);
        // The view is read before the null check; the cast alone does not fail on null.
        ListContract.View view = (ListContract.View) getView();
        // Null means the view has been detached, so the result is dropped.
        if (getView() == null) {
            MethodBeat.o(84675);
            return;
        }
        if (paymentResult.isSuccess()) {
            view.showItems(paymentResult);
        } else {
            view.showTitle(paymentResult.getErrorMessage());
        }
        MethodBeat.o(84675);
    }

    private void buildPaymentRequest(String orderId, String code, Subscriber<? super GroupResult> subscriber) {
        MethodBeat.i(84676);
        RequestParams params = new RequestParams();
        params.put("c", "payment");
        params.put("m", "dopay_sqcode");
        params.put("order_id", orderId);
        // The code field is left out entirely when it is null or empty, rather than sent empty.
        if (!TextUtils.isEmpty(code)) {
            params.put("code", code);
        }
        QrPaymentRequest request = new QrPaymentRequest(params, getContext());
        request.setCallback(result -> deliverPaymentResult(subscriber, result));
        request.execute(HttpMethod.Post);
        MethodBeat.o(84676);
    }

    private static void deliverPaymentResult(Subscriber<? super GroupResult> subscriber, GroupResult result) {
        MethodBeat.i(84677);
        subscriber.onNext(result);
        // Completes the stream after a single result. Each request emits exactly one value.
        subscriber.onCompleted();
        MethodBeat.o(84677);
    }
}
