package com.melverel.cloudoffice.UI.circle.pay;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Upload.UploadCallback;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 支付呼叫的帮助器，必须在onDestroy的时候release掉
 */
public class PaymentHelper {

    private PaymentManager manager;
    private UploadCallback callback;
    private Handler handler;

    /**
     * Worker-thread results are forwarded as Handler messages, so they reach the handler's thread.
     * release() must be called on destroy so messages stop reaching a dead screen.
     */
    public PaymentHelper(final Handler handler) {
        MethodBeat.i(86372);
        this.manager = PaymentManager.getInstance();
        this.callback = new UploadCallback() {
            @Override
            public void dispalyResult(int flag, Object... pListener) {
                MethodBeat.i(86365);
                switch (flag) {
                    case 504:
                    case 505:
                    case 506:
                    case 507:
                    case 508:
                    case 509:
                    case 510:
                    case 511:
                    case 512:
                    case 514:
                    case 515:
                    case 516:
                    case 517:
                    case 518:
                    case 519:
                    case 520:
                    case 522:
                    case 523:
                    case 524:
                    case 525:
                    case 526:
                    case 527:
                        // Only the first payload element is sent; calls with no extra arguments
                        // would throw. Flags outside the list are silently dropped.
                        postMessage(flag, pListener[0]);
                        break;
                }
                MethodBeat.o(86365);
            }

            private void postMessage(int flag, Object data) {
                MethodBeat.i(86366);
                // Checked at send time, so results arriving after release() are discarded.
                if (PaymentHelper.this.handler != null) {
                    Message message = PaymentHelper.this.handler.obtainMessage();
                    message.what = flag;
                    message.obj = data;
                    PaymentHelper.this.handler.sendMessage(message);
                }
                MethodBeat.o(86366);
            }
        };
        this.handler = handler;
        MethodBeat.o(86372);
    }

    /**
     * 耗时操作，必须有明确回调异步获取
     */
    public void getDataAsync(final Context context, final String ss, final Callback<ProductList> callbackOfData) {
        MethodBeat.i(86373);
        // Runs on the io scheduler and delivers on the main thread. The subscription is not kept,
        // so it cannot be unsubscribed.
        Observable.create((Observable.OnSubscribe<Object>) subscriber -> {
            fetchData(context, ss, subscriber);
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(data -> {
                    notifyCallback(callbackOfData, (ProductList) data);
                });
        MethodBeat.o(86373);
    }

    private static void fetchData(Context context, String ss, Subscriber subscriber) {
        MethodBeat.i(86379);
        ProductList data = null;
        try {
            // Any failure yields an empty ProductList, so the callback always gets a non-null
            // value.
            data = PaymentService.getInstance().queryProductPriceBySs(context, ss);
        } catch (Exception e) {
            data = new ProductList();
        }
        subscriber.onNext(data);
        subscriber.onCompleted();
        MethodBeat.o(86379);
    }

    private static void notifyCallback(Callback<ProductList> callbackOfData, ProductList data) {
        MethodBeat.i(86378);
        if (callbackOfData != null)
            callbackOfData.onCallback(data);
        MethodBeat.o(86378);
    }

    public void requestPay(String url, String params, String paymentId) {
        MethodBeat.i(86374);
        // Arguments are passed positionally into payAsync's gid, uid and payParam parameters.
        manager.payAsync(callback, url, params, paymentId);
        MethodBeat.o(86374);
    }

    /**
     * 下单
     */
    public void payOrder(PayResult tappedItem) {
        MethodBeat.i(86375);
        manager.payOrderAsync(callback, tappedItem.getUrl(), tappedItem.getParam(), tappedItem.getPaymentId());
        MethodBeat.o(86375);
    }

    /**
     * 获取支付链接
     */
    public void requestPayUrl(String url, String selectedPayWay) {
        MethodBeat.i(86376);
        manager.fetchPayUrlAsync(callback, url, selectedPayWay);
        MethodBeat.o(86376);
    }

    /**
     * 请求订单数据
     */
    public void requestPayData(String paymentId) {
        MethodBeat.i(86377);
        manager.fetchPaymentAsync(callback, paymentId);
        MethodBeat.o(86377);
    }

    public void release() {
        handler = null;
    }

    public interface Callback<T> {
        public void onCallback(T object);
    }
}
