package com.melverel.cloudoffice.UI.circle.pay;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.RxWeakPresenter;
import com.melverel.cloudoffice.Base.http.HttpMethod;

public class PayPresenter extends RxWeakPresenter<PayBaseListener> {

    /**
     * selectedPaytype becomes the payment id sent to the server and copied into the parsed result.
     */
    public void payMoney(OrderInfo orderId, ServiceSpec seviceParam, String selectedPaytype) {
        MethodBeat.i(86342);
        PayMoneyRequest payMoneyRequest = new PayMoneyRequest(getContext(), orderId, seviceParam, selectedPaytype, "1");
        payMoneyRequest.setDownloadListener(
                payData -> onPayResult((PayResult) payData));
        payMoneyRequest.executeRequest(HttpMethod.Post);
        MethodBeat.o(86342);
    }

    /**
     * Callbacks are dropped once the view is detached. The attached view must implement
     * ProductActionListener or the cast throws.
     */
    private void onPayResult(PayResult payData) {
        MethodBeat.i(86351);
        ProductActionListener listener = (ProductActionListener) checkViewAttached();
        if (listener == null) {
            MethodBeat.o(86351);
            return;
        }
        if (payData != null && payData.isSelected()) {
            listener.onProductOpened(payData);
        } else {
            // Receives either null (unparseable response) or an unselected result whose title
            // holds the failure message.
            listener.onProductClosed(payData);
        }
        MethodBeat.o(86351);
    }

    public void requestPayData(String url, String data) {
        MethodBeat.i(86343);
        PayDataRequest payOrderRequest = new PayDataRequest(getContext(), url, data);
        payOrderRequest.setDownloadListener(
                payData -> onDataResult((String) payData));
        payOrderRequest.executeRequest(HttpMethod.Post);
        MethodBeat.o(86343);
    }

    /**
     * Any non-null body, even an error payload, counts as selected; only a null body is cancelled.
     */
    private void onDataResult(String payData) {
        MethodBeat.i(86350);
        PayListener listener = (PayListener) checkViewAttached();
        if (listener == null) {
            MethodBeat.o(86350);
            return;
        }
        if (payData != null) {
            listener.onSelected(payData);
        } else {
            listener.onCancelled(payData);
        }
        MethodBeat.o(86350);
    }

    public void requestPrepay(String url, String data1, String data2) {
        MethodBeat.i(86344);
        PayDataRequest request = new PayDataRequest(getContext(), url, data1, data2);
        request.setDownloadListener(
                payData -> onPrepayResult((String) payData));
        request.executeRequest(HttpMethod.Post);
        MethodBeat.o(86344);
    }

    private void onPrepayResult(String payData) {
        MethodBeat.i(86349);
        PayListener listener = (PayListener) checkViewAttached();
        if (listener == null) {
            MethodBeat.o(86349);
            return;
        }
        if (payData != null) {
            listener.onSelected(payData);
        } else {
            listener.onCancelled(payData);
        }
        MethodBeat.o(86349);
    }

    /**
     * 查询支付调用接口
     */
    public void requestPayInfo(final String paymentId) {
        MethodBeat.i(86345);
        PayInfoRequest request = new PayInfoRequest(getContext(), paymentId);
        request.setDownloadListener(
                payResponse -> onInfoResult((PayResponse) payResponse));
        request.executeRequest(HttpMethod.Get);
        MethodBeat.o(86345);
    }

    /**
     * The attached view must implement ResultListener here, a different interface from the other
     * callbacks.
     */
    private void onInfoResult(PayResponse payResponse) {
        MethodBeat.i(86348);
        ResultListener listener = (ResultListener) checkViewAttached();
        if (listener == null) {
            MethodBeat.o(86348);
            return;
        }
        if (payResponse != null) {
            listener.onResultSuccess(payResponse);
        } else {
            listener.onResultFailure(payResponse);
        }
        MethodBeat.o(86348);
    }

    /**
     * payResult must come from a successful parse so its url and param are filled in.
     */
    public void requestPayOrder(final PayResult payResult) {
        MethodBeat.i(86346);
        PayOrderRequest payOrderRequest = new PayOrderRequest(getContext(), payResult.getUrl(), payResult.getParam(), payResult.getPaymentId());
        payOrderRequest.setDownloadListener(
                payData -> onPayOrderResult((PayResult) payData));
        payOrderRequest.executeRequest(HttpMethod.Post);
        MethodBeat.o(86346);
    }

    private void onPayOrderResult(PayResult payData) {
        MethodBeat.i(86347);
        ProductChangeListener listener = (ProductChangeListener) checkViewAttached();
        if (listener == null) {
            MethodBeat.o(86347);
            return;
        }
        // Unlike onPayResult, the selected flag is not checked: any non-null result is chosen.
        if (payData != null) {
            listener.onProductChosen(payData);
        } else {
            listener.onProductRemoved(payData);
        }
        MethodBeat.o(86347);
    }
}
