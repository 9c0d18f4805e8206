package com.melverel.cloudoffice.UI.circle.pay;

import android.text.TextUtils;
import android.util.Log;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Upload.UploadCallback;

import java.io.IOException;

import org.json.JSONObject;

/**
 * Lazy singleton via the holder idiom: the class loader initialises the instance on first
 * getInstance() in a thread-safe way.
 */
public class PaymentManager {

    private PaymentManager() {
    }

    public static PaymentManager getInstance() {
        MethodBeat.i(86155);
        PaymentManager paymentManager = InstanceHolder.instance;
        MethodBeat.o(86155);
        return paymentManager;
    }

    /**
     * Each call starts a raw thread, and results come back on that worker thread. The flags are
     * 507 for success, 509 for IOException and 508 for any other failure, whose payload is a
     * message string.
     */
    public void payAsync(final UploadCallback callback, final String gid, final String uid, final String payParam) {
        MethodBeat.i(86156);
        Thread thread = new Thread() {
            public void run() {
                MethodBeat.i(86364);
                try {
                    PayResult payOrder = PaymentService.getInstance().createOrder(gid, uid, payParam);
                    callback.dispalyResult(507, payOrder);
                } catch (Exception e) {
                    if (e instanceof IOException) {
                        callback.dispalyResult(509, getStringResource(R.string.d3p));
                    } else {
                        callback.dispalyResult(508, getStringResource(R.string.c3b));
                    }
                }
                MethodBeat.o(86364);
            }
        };
        thread.start();
        MethodBeat.o(86156);
    }

    /**
     * Same pattern as payAsync with flags 510, 512 and 511.
     */
    public void payOrderAsync(final UploadCallback callback, final String gid, final String uid, final String payParam) {
        MethodBeat.i(86157);
        Thread thread = new Thread() {
            public void run() {
                MethodBeat.i(86380);
                try {
                    PayResult payOrder = PaymentService.getInstance().createOrderWithParams(gid, uid, payParam);
                    callback.dispalyResult(510, payOrder);
                } catch (Exception e) {
                    if (e instanceof IOException) {
                        callback.dispalyResult(512, getStringResource(R.string.d3p));
                    } else {
                        callback.dispalyResult(511, getStringResource(R.string.c3g));
                    }
                }
                MethodBeat.o(86380);
            }
        };
        thread.start();
        MethodBeat.o(86157);
    }

    /**
     * Package-private so ProductListThread can reuse it to fetch messages.
     */
    final String getStringResource(int reId) {
        MethodBeat.i(86160);
        String string = YYWCloudOfficeApplication.getInstance().getString(reId);
        MethodBeat.o(86160);
        return string;
    }

    public void fetchPayUrlAsync(final UploadCallback callback, final String url, final String result) {
        MethodBeat.i(86158);
        Thread thread = new Thread() {
            public void run() {
                MethodBeat.i(86336);
                try {
                    Log.i("Payment", "url = " + url + ", result = " + result);
                    // An empty response returns with no callback at all, so the caller never hears
                    // back.
                    final String payUrl = PaymentService.getInstance().submitPayData(url, result);
                    if (TextUtils.isEmpty(payUrl)) {
                        MethodBeat.o(86336);
                        return;
                    }
                    JSONObject jsonObject = new JSONObject(payUrl);
                    String  realUrl = "";
                    boolean stateInt = false;
                    String  message;
                    if (jsonObject.has("state")) {
                        // Parses state as a string, so only the text "true" counts; a JSON true
                        // also works through getString.
                        stateInt = Boolean.parseBoolean(jsonObject.getString("state"));
                        if (stateInt && jsonObject.has("data")) {
                            JSONObject urlObject = jsonObject.getJSONObject("data");
                            if (urlObject.has("url"))
                                realUrl = urlObject.getString("url");
                        }
                        // A failed state with a "retry" field reports 520 for retryable or 515
                        // otherwise, using the server message. A failed state without "retry"
                        // falls to the empty-URL branch and reports 515.
                        if (!stateInt && jsonObject.has("retry")) {
                            boolean needRetry = jsonObject.getBoolean("retry");
                            if (needRetry) {
                                message = jsonObject.getString("message");
                                callback.dispalyResult(520, message);
                                MethodBeat.o(86336);
                                return;
                            } else {
                                message = jsonObject.getString("message");
                                callback.dispalyResult(515, message);//请求失败
                                MethodBeat.o(86336);
                                return;
                            }
                        }
                    }
                    if (TextUtils.isEmpty(realUrl)) {
                        callback.dispalyResult(515, getStringResource(R.string.c30));//请求失败
                    } else {
                        // 514 carries the payment URL on success.
                        callback.dispalyResult(514, realUrl);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (e instanceof IOException) {
                        callback.dispalyResult(516, getStringResource(R.string.d3p));
                    } else {
                        callback.dispalyResult(515, getStringResource(R.string.c30));
                    }
                }
                MethodBeat.o(86336);
            }
        };
        thread.start();
        MethodBeat.o(86158);
    }

    public void fetchPaymentAsync(final UploadCallback callback, final String paymentId) {
        MethodBeat.i(86159);
        Thread thread = new Thread() {
            public void run() {
                MethodBeat.i(86338);
                try {
                    // 517 delivers the model, 519 an IOException message and 518 other failures.
                    PayBaseModel model = PaymentService.getInstance().queryPayResult(paymentId);
                    callback.dispalyResult(517, model);
                } catch (Exception e) {
                    if (e instanceof IOException) {
                        callback.dispalyResult(519, getStringResource(R.string.d3p));
                    } else {
                        callback.dispalyResult(518, getStringResource(R.string.c30));
                    }
                }
                MethodBeat.o(86338);
            }
        };
        thread.start();
        MethodBeat.o(86159);
    }

    private static class InstanceHolder {
        private static final PaymentManager instance;

        static {
            MethodBeat.i(86383);
            instance = new PaymentManager();
            MethodBeat.o(86383);
        }
    }
}
