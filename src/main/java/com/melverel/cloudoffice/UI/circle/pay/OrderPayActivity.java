package com.melverel.cloudoffice.UI.circle.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.Base.WeakHandler;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.View.CustomWebView;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.pay.api.PayParams;
import com.melverel.cloudoffice.pay.event.WxPayResultHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Payment screen for an order: the user picks Alipay, UnionPay or WeChat, the presenter creates
 * the order, and results come back through presenter callbacks, handler messages, activity results
 * and event-bus events.
 */
public class OrderPayActivity extends BaseActivity implements View.OnClickListener, PayListener, ProductChangeListener, ProductActionListener, ResultListener {
    private static final String TAG = "OrderPayActivity";
    public static String orderInfoKey = "orderinfo";
    public static String groupKey = "group";
    public static String editNameKey = "editname";
    private CheckBox alipayCheckBox;
    private CheckBox bankCheckBox;
    private CheckBox wxCheckBox;
    private View alipayPaymentView;
    private View bankPaymentView;
    private View wxPaymentView;
    private View mmsPaymentView;
    private TextView messageView;
    private Button submitButton;
    private ServiceSpec groupInfo;
    private OrderInfo orderInfo;
    private PayPresenter payPresenter;
    /**
     * The handler holds the activity only weakly, so delayed retry messages do not keep a
     * destroyed activity alive. It is set to null in onDestroy.
     */
    private Handler handler = new ActivityMessageHandler(this);
    private static final int MESSAGE_PAY_SUCCEED = 508;
    private static final int MESSAGE_PAY_ERROR = 509;
    private static final int MESSAGE_PAY_CANCELLED = 511;
    private static final int MESSAGE_PAY_RES_ERROR = 512;
    private static final int MESSAGE_PAY_RES_SDK_ERROR = 515;
    private static final int MESSAGE_PAY_RES_CANCELLED = 516;
    private static final int MESSAGE_TRADING_RESULTS = 513;
    private static final int MESSAGE_PAY_RETRY = 520;
    private static final int MESSAGE_PAY_SUBMIT = 521;
    private static final int MESSAGE_PAY_RES_RETRY = 519;
    private static final int MESSAGE_PAY_MESSAGE = 527;
    private String payType;
    private String orderId;
    private com.android.a_2 pendingRequest;
    private boolean isEditMode = false;
    private String payResult = "";
    private String resultData = "";
    private int retryCount = 0;
    private com.tencent.mm.opensdk.openapi.IWXAPI wxApi;

    private PayRetryReceiver payRetryReceiver;
    private String wxPartnerId = "";
    private String wxPrepayInfo = "";

    /**
     * Order matters here. parseIntent must run before initViews, which reads isEditMode. initViews
     * must run before bindClickListeners, which needs the views it looks up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseIntent();
        initViews();
        registerEventBus();
        bindClickListeners();
        initWeChatApi();
    }

    private void registerEventBus() {
        de.greenrobot.event.EventBus.getDefault().register(this);
    }

    /**
     * Delivered on the main thread after WeChat reports a payment result. It queries the server
     * with the ids saved in launchWeChatPay, so those fields must be set before the WeChat request
     * is sent.
     */
    public void onEventMainThread(WxPayResultHandler wxPayResultHandler) {
        showLoadDialog();
        payPresenter.requestPrepay(orderId, wxPartnerId, wxPrepayInfo);
    }

    /**
     * The receiver registered here is unregistered in onDestroy. Registration and removal must
     * stay paired, or unregisterReceiver throws.
     */
    private void initWeChatApi() {
        wxApi = com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        wxApi.registerApp("YOUR_WX_APP_ID");
        payRetryReceiver = new PayRetryReceiver();
        registerReceiver(payRetryReceiver, payRetryReceiver.createRetryFilter());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.eg;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    /**
     * If reading the extras throws, the activity finishes. Missing extras do not throw; they leave
     * orderInfo or groupInfo null, and the pay buttons check orderInfo for that.
     */
    private void parseIntent() {
        try {
            groupInfo = (ServiceSpec) getIntent().getParcelableExtra(groupKey);
            orderInfo = (OrderInfo) getIntent().getParcelableExtra(orderInfoKey);
            isEditMode = getIntent().getBooleanExtra(editNameKey, false);

        } catch (Exception e) {
            finish();
            e.printStackTrace();
        }

    }

    private void bindClickListeners() {
        alipayCheckBox.setOnClickListener(this);
        bankCheckBox.setOnClickListener(this);
        wxCheckBox.setOnClickListener(this);
        alipayPaymentView.setOnClickListener(this);
        bankPaymentView.setOnClickListener(this);
        wxPaymentView.setOnClickListener(this);
        mmsPaymentView.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    private void initViews() {
        setTitle(R.string.c1m);
        alipayCheckBox = (CheckBox) findViewById(R.id.ex_cap_pay_by_ali_ckb);
        bankCheckBox = (CheckBox) findViewById(R.id.ex_cap_pay_by_bank_btn);
        wxCheckBox = (CheckBox) findViewById(R.id.ex_cap_pay_by_wx_btn);
        alipayPaymentView = findViewById(R.id.ex_cap_payment_alipay);
        bankPaymentView = findViewById(R.id.ex_cap_payment_bank);
        wxPaymentView = findViewById(R.id.ex_cap_payment_wx);
        mmsPaymentView = findViewById(R.id.ex_cap_payment_mms);
        messageView = (TextView) findViewById(R.id.tv_pay_message);
        if (isEditMode) {
            messageView.setText(Html.fromHtml(getString(R.string.c2z, 150)));
        } else {
            messageView.setText(Html.fromHtml(getString(R.string.c2y, 150)));
        }
        submitButton = (Button) findViewById(R.id.ex_cap_pay_submit_btn);
        payPresenter = new PayPresenter();
        payPresenter.setView(this);
    }


    /**
     * Reads the server reply. A URL is taken only when "state" is true and data.url is present. A
     * false state without "retry" shows no message at this point. With an empty URL, the error
     * toast is shown and nothing is requested; otherwise retryCount is reset and requestPayment
     * runs.
     */
    private void handlePayResponse(String res) {
        try {
            JSONObject object = new JSONObject(res);
            String url = "";
            if (object.has("state")) {
                boolean state = Boolean.parseBoolean(object.getString("state"));
                if (state) {
                    if (object.has("data")) {
                        JSONObject data = object.getJSONObject("data");
                        if (data.has("url")) {
                            url = data.getString("url");
                        }
                    }
                }
                if (!state) {
                    if (object.has("retry")) {
                        if (object.getBoolean("retry")) {
                            handlePayFailure(object.getString("message"));
                        } else {
                            showError(object.getString("message"));
                        }
                    }
                }
            }
            if (TextUtils.isEmpty(url)) {
                dismissLoadDialog();
                showError(getString(R.string.c30));
                return;
            }
            retryCount = 0;
            requestPayment(url);
        } catch (JSONException e) {
            showError(getString(R.string.c30));
        }
    }

    /**
     * Only UnionPay retries, with a delay that grows linearly. The 1st retry waits 2 s, the 2nd 4
     * s, the 3rd 6 s. The count has no cap here, and it goes back to 0 only in handlePayResponse.
     */
    public void handlePayFailure(String message) {
        if ("unionpay_2_mbl".equals(payType)) {
            retryCount++;
            ToastUtils.show(this, getString(R.string.b1y, message, retryCount * 2));
            handler.sendEmptyMessageDelayed(MESSAGE_PAY_SUBMIT, retryCount * 2 * 1000);
        } else {
            dismissLoadDialog();
            showError(message);
        }
    }

    /**
     * Dispatches messages posted through the weak handler. Status 518 has no named constant but is
     * shown the same way as success and cancel, as a toast of msg.obj. MESSAGE_PAY_RETRY uses the
     * same growing-delay rule as handlePayFailure.
     */
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MESSAGE_PAY_SUCCEED:
            case MESSAGE_PAY_CANCELLED:
            case MESSAGE_PAY_RES_SDK_ERROR:
            case 518:
                dismissLoadDialog();
                showResultError(msg);
                break;
            case MESSAGE_PAY_RETRY:
                if ("unionpay_2_mbl".equals(payType)) {
                    retryCount++;
                    ToastUtils.show(this, getString(R.string.b1y, msg.obj, retryCount * 2));
                    handler.sendEmptyMessageDelayed(MESSAGE_PAY_SUBMIT, retryCount * 2 * 1000);
                } else {
                    dismissLoadDialog();
                    showResultError(msg);
                }
                break;
            case MESSAGE_PAY_ERROR:
            case MESSAGE_PAY_RES_ERROR:
            case MESSAGE_PAY_RES_CANCELLED:
            case MESSAGE_PAY_RES_RETRY:
            case MESSAGE_PAY_MESSAGE:
                dismissLoadDialog();
                showPayError(msg);
                break;
            case MESSAGE_TRADING_RESULTS:
                Log.i(TAG, "handleTradingResults");
                handleAlipayResult(msg);
                break;
            case MESSAGE_PAY_SUBMIT:
                showPayResultMessage();
                break;
        }
    }

    private void startPayment(PayResult payResult) {
        payPresenter.requestPayOrder(payResult);
    }


    /**
     * The space-update broadcast is sent whether or not the query succeeded. Only a success closes
     * the screen.
     */
    private void handleQueryResult(PayResponse res) {
        sendBroadcast(new Intent("com.melverel.androidclient.updateSpaceBroadcast"));
        if (res.isSuccess()) {
            Log.i(TAG, "query pay result success");
            finishWithResult(res);
        } else {
            ToastUtils.show(this, res.getMessage());
            Log.i(TAG, "query pay result error");
        }
    }

    /**
     * payResult comes from onActivityResult and is matched without regard to case. Only "success"
     * goes on to query the server with resultData.
     */
    private void showPayResultMessage() {
        if (payResult.equalsIgnoreCase("success")) {
            payPresenter.requestPayData(orderId, resultData);
        } else if (payResult.equalsIgnoreCase("fail")) {
            ToastUtils.showResString(this, R.string.d9h);
        } else if (payResult.equalsIgnoreCase("cancel")) {
            ToastUtils.showResString(this, R.string.dgc);
        } else {
            ToastUtils.showResString(this, R.string.d9g);
        }
    }

    /**
     * The result event is posted before finish, so listeners receive it whether the purchase was
     * in edit mode or not.
     */
    void finishWithResult(PayResponse res) {
        PayEvent.post(res, isEditMode);
        finish();
    }

    private void showResultError(Message msg) {
        if (msg.obj == null) {
            ToastUtils.showResString(this, R.string.b_n);
            return;
        }
        ToastUtils.show(this, msg.obj.toString());
    }

    private void showError(String message) {
        if (message == null) {
            ToastUtils.showResString(this, R.string.b_n);
            return;
        }
        ToastUtils.show(this, message);
    }

    private void showPayError(Message msg) {
        if (msg.obj == null) {
            ToastUtils.showResString(this, R.string.d3p);
            return;
        }
        ToastUtils.show(this, msg.obj.toString());

    }

    /**
     * A status of "9000" queries the server with the full Alipay result string. "4000" is only
     * logged. Any other status, including the "00115" fallback from parseResultStatus, opens a
     * dialog.
     */
    private void handleAlipayResult(Message msg) {
        String ret = (String) msg.obj;
        Log.i(TAG, ret);
        String tradeStatus = parseResultStatus(ret);
        if ("9000".equals(tradeStatus)) {
            payPresenter.requestPayData(orderId, ret);
        } else if ("4000".equals(tradeStatus)) {
            Log.i(TAG, "trade status = " + tradeStatus + ",ret = " + ret);
        } else {
            showAlipayStatusDialog(tradeStatus);
        }
    }

    /**
     * Both closing the dialog and cancelling it make the submit button clickable again, so neither
     * path leaves it disabled.
     */
    private void showAlipayStatusDialog(String ret) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setMessage(PaymentResult.getErrorMessage(ret));
        alertDialog.setPositiveButton(R.string.b0u, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
                submitButton.setClickable(true);
            }
        });
        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                submitButton.setClickable(true);
            }
        });
        alertDialog.create().show();
    }

    /**
     * Expects a string of the form "resultStatus={9000};memo=...". The startsWith check throws on
     * null before isEmpty is reached. If "};memo=" is absent, indexOf returns -1 and substring
     * throws.
     */
    String parseResultStatus(String ret) {
        if (ret.startsWith("resultStatus={") && !TextUtils.isEmpty(ret)) {
            int start = ret.indexOf("resultStatus=");
            int end = ret.indexOf("};memo=");
            return ret.substring(start + "resultStatus={".length(), end);
        }
        return "00115";
    }

    private void requestPayment(String url) {
        showLoadDialog();
        payPresenter.requestPayInfo(url);
    }

    /**
     * Records payType and orderId before branching. Later retries and result queries read these
     * fields. An unrecognised pay type does nothing.
     */
    void dispatchPayment(PayResult data) {
        payType = data.getPaymentId();
        orderId = data.getUrl();
        if ("alipay_2_mbl".equals(payType)) {
            try {
                new CustomWebView(this).load();
                String msg = data.getParam();
                new AlipayLauncher(handler, MESSAGE_TRADING_RESULTS).payOrder(this, msg);
            } catch (Exception e) {
                ToastUtils.show(this, getString(R.string.ci3));
            }

        } else if ("unionpay_2_mbl".equals(payType)) {
            String fullData = data.getParam();
            launchUnionPay(fullData);
        } else if ("weixin_2_mbl".equals(payType)) {
            Logger.debug("weixin_pay", "支付方式：" + data.getPaymentId());
            Logger.debug("weixin_pay", "订单数据：" + data.getParam());
            String fullData = data.getParam();
            launchWeChatPay(fullData);
        }
    }

    private void launchUnionPay(String fullData) {
    }

    /**
     * The fields that hold wxPartnerId and wxPrepayInfo are what the event handler later sends
     * back to the server. Note that wxPartnerId receives appId. If parsing fails, the user is
     * offered a retry instead.
     */
    private void launchWeChatPay(String data) {
        PayParams payParams = PayParams.fromJson(data);
        if (payParams != null) {
            com.tencent.mm.opensdk.modelpay.PayReq payReq = new com.tencent.mm.opensdk.modelpay.PayReq();
            payReq.appId = payParams.appId;
            payReq.partnerId = payParams.partnerId;
            payReq.prepayId = payParams.prepayId;
            this.wxPartnerId = payParams.appId;
            this.wxPrepayInfo = payParams.prepayId;
            payReq.packageValue = payParams.packageValue;
            payReq.nonceStr = payParams.nonceStr;
            payReq.timeStamp = payParams.timeStamp;
            payReq.sign = payParams.sign;
            Logger.debug("weixin_pay", "进入微信支付");
            wxApi.sendReq(payReq);

        } else {
            showWxRetryDialog();
        }
    }

    /**
     * The retry button sends the broadcast that PayRetryReceiver listens for, which restarts the
     * WeChat payment flow.
     */
    private void showWxRetryDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setMessage(R.string.dgb);
        alertDialog.setNegativeButton(R.string.wq, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog.setPositiveButton(R.string.dgd, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(PayRetryReceiver.TAG);
                sendBroadcast(intent);
                dialog.dismiss();
            }
        });
        alertDialog.show();
    }

    /**
     * Submit disables itself for 2 s so that repeated taps do not create duplicate orders. The
     * three checkboxes behave as a radio group, and if none is checked, submit closes the loading
     * dialog and does nothing else.
     */
    @Override
    public void onClick(View v) {
        if (v == submitButton) {
            if (!PayUtils.isNetworkConnected(this)) {
                ToastUtils.showDefaultError(this);
                return;
            }
            showLoadDialog();
            submitButton.setClickable(false);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    submitButton.setClickable(true);
                }
            }, 2000);
            if (alipayCheckBox.isChecked()) {
                payWithAlipay();
            } else if (bankCheckBox.isChecked()) {
                payWithUnionPay();
            } else if (wxCheckBox.isChecked()) {
                payWithWeChat();
            } else {
                dismissLoadDialog();
            }
        } else if (v == alipayCheckBox || v == alipayPaymentView) {
            alipayCheckBox.setChecked(true);
            bankCheckBox.setChecked(false);
            wxCheckBox.setChecked(false);
        } else if (v == bankCheckBox || v == bankPaymentView) {
            alipayCheckBox.setChecked(false);
            bankCheckBox.setChecked(true);
            wxCheckBox.setChecked(false);
        } else if (v == wxCheckBox || v == wxPaymentView) {
            alipayCheckBox.setChecked(false);
            bankCheckBox.setChecked(false);
            wxCheckBox.setChecked(true);
        }
    }

    private void payWithAlipay() {
        if (orderInfo != null) {
            payPresenter.payMoney(orderInfo, groupInfo, "alipay_2_mbl");
        } else {
            dismissLoadDialog();
            ToastUtils.show(this, getString(R.string.b0t));
        }
    }

    private void payWithUnionPay() {
        if (orderInfo != null) {
            payPresenter.payMoney(orderInfo, groupInfo, "unionpay_2_mbl");
        } else {
            dismissLoadDialog();
            ToastUtils.show(this, getString(R.string.b0t));
        }
    }

    /**
     * When WeChat cannot pay, the loading dialog is closed and the button re-enabled at once,
     * because no callback will arrive to do it.
     */
    private void payWithWeChat() {
        if (isWxPaySupported()) {
            if (orderInfo != null) {
                payPresenter.payMoney(orderInfo, groupInfo, "weixin_2_mbl");
            } else {
                dismissLoadDialog();
                ToastUtils.show(this, getString(R.string.b0t));
            }
        } else {
            dismissLoadDialog();
            ToastUtils.show(this, getWxPayError());
            submitButton.setClickable(true);
        }
    }

    /**
     * The "OK" fallback is returned only if WeChat is installed and supports payment.
     * payWithWeChat calls this only when that is not the case.
     */
    private String getWxPayError() {
        String error = "OK";
        if (!isWxInstalled()) {
            error = getString(R.string.dga);
        } else if (!isWxPaySupported()) {
            error = getString(R.string.dgg);
        }
        return error;
    }

    /**
     * The level is compared as a signed int. WeChat must be both installed and at or above this
     * level.
     */
    private boolean isWxPaySupported() {
        // lowest supported WeChat API level that allows payment
        boolean isPaySupported = wxApi.getWXAppSupportAPI() >= 0x22000001;
        return isWxInstalled() && isPaySupported;
    }

    private boolean isWxInstalled() {
        return wxApi.isWXAppInstalled();
    }

    /**
     * Reads the result only when data is not null. getExtras() is not checked, so an Intent
     * without extras would throw here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            payResult = data.getExtras().getString("pay_result");
            if (data.hasExtra("result_data")) {
                resultData = data.getExtras().getString("result_data");
            }
            showPayResultMessage();
        }
    }

    /**
     * handler is set to null after super.onDestroy. Messages that are still pending are delivered
     * through the weak reference to the old handler object.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        setContentView(new FrameLayout(getApplicationContext()));
        if (orderInfo != null) {
            orderInfo = null;
        }
        handler = null;
        payPresenter.detachView(this);
        if (pendingRequest != null) {
            pendingRequest.a();
            pendingRequest = null;
        }
        unregisterReceiver(payRetryReceiver);
        de.greenrobot.event.EventBus.getDefault().unregister(this);
        System.gc();
    }

    private static class ActivityMessageHandler extends WeakHandler<OrderPayActivity> {
        public ActivityMessageHandler(OrderPayActivity ref) {
            super(ref);
        }

        @Override
        public void handleRef(Message msg, OrderPayActivity ref) {
            ref.handleMessage(msg);
        }
    }

    /**
     * The action string is shared by showWxRetryDialog and createRetryFilter, so the sender and
     * the filter always match.
     */
    private class PayRetryReceiver extends BroadcastReceiver {
        private static final String TAG = "com.ylmf.androidclient.UI.ExpandCapacityActivity.WxPayRetryReceiver";

        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.debug("weixin_pay", "接收到支付重试广播");
            showLoadDialog();
            payWithWeChat();
        }

        public IntentFilter createRetryFilter() {
            IntentFilter filter = new IntentFilter();
            filter.addAction(TAG);
            return filter;
        }
    }

    @Override
    public void onProductOpened(PayResult payResult) {
        dismissLoadDialog();
        startPayment(payResult);
    }

    @Override
    public void onProductClosed(PayResult payResult) {
        dismissLoadDialog();
        if (payResult != null && payResult.getMessage() != null) {
            showError(payResult.getMessage());
        } else {
            showError(null);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onSelected(String res) {
        handlePayResponse(res);
    }

    @Override
    public void onCancelled(String msg) {
        dismissLoadDialog();
        if (msg != null) {
            showError(msg);
        } else {
            showError(null);
        }
    }

    @Override
    public void onResultSuccess(PayResponse res) {
        dismissLoadDialog();
        handleQueryResult(res);
    }

    @Override
    public void onResultFailure(PayResponse res) {
        dismissLoadDialog();
        if (res != null && res.getMessage() != null) {
            showError(res.getMessage());
        } else {
            showError(null);
        }
    }

    /**
     * A null result falls back to a generic message. A failed result shows its own message, which
     * may be null.
     */
    @Override
    public void onProductChosen(PayResult result) {
        if (result != null && result.isSuccess()) {
            dispatchPayment(result);
        } else {
            ToastUtils.show(this, result != null ? result.getMessage() : getString(R.string.b_n));
        }
    }

    @Override
    public void onProductRemoved(PayResult payResult) {
        dismissLoadDialog();
        if (payResult != null && payResult.getMessage() != null) {
            showError(payResult.getMessage());
        } else {
            showError(null);
        }
    }
}
