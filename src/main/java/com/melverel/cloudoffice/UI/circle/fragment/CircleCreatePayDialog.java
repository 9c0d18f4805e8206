package com.melverel.cloudoffice.UI.circle.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.melverel.cloudoffice.Base.BaseDialogFragment;
import com.melverel.cloudoffice.Base.WeakHandler;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.View.CustomWebView;
import com.melverel.cloudoffice.UI.circle.pay.AlipayLauncher;
import com.melverel.cloudoffice.UI.circle.pay.OrderInfo;
import com.melverel.cloudoffice.UI.circle.pay.PayListener;
import com.melverel.cloudoffice.UI.circle.pay.PayEvent;
import com.melverel.cloudoffice.UI.circle.pay.PayPresenter;
import com.melverel.cloudoffice.UI.circle.pay.PayResponse;
import com.melverel.cloudoffice.UI.circle.pay.PayResult;
import com.melverel.cloudoffice.UI.circle.pay.PaymentResult;
import com.melverel.cloudoffice.UI.circle.pay.ProductActionListener;
import com.melverel.cloudoffice.UI.circle.pay.ProductChangeListener;
import com.melverel.cloudoffice.UI.circle.pay.ResultListener;
import com.melverel.cloudoffice.UI.circle.pay.ServiceSpec;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.rxutil.RxUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.pay.api.PayParams;
import com.melverel.cloudoffice.pay.event.WxPayResultHandler;
import com.melverel.cloudoffice.pay.wechat.WxInstallChecker;

import org.json.JSONException;
import org.json.JSONObject;

public class CircleCreatePayDialog extends BaseDialogFragment implements PayListener, ProductChangeListener, ProductActionListener, ResultListener {

    @BindView(R.id.iv_upgrade_cancel)
    ImageView iv_upgrade;
    @BindView(R.id.tv_pay_dialog_title)
    TextView tv_dialog_title;
    @BindView(R.id.ib_wechat)
    CheckBox mWechatButton;
    @BindView(R.id.ib_alipay)
    CheckBox mAlipayButton;
    @BindView(R.id.ll_ok)
    LinearLayout mOkLayout;
    @BindView(R.id.ll_wechat)
    LinearLayout mWechatLayout;
    @BindView(R.id.ll_alipay)
    LinearLayout mAlipayLayout;
    @BindView(R.id.tv_pay_content)
    TextView tv_content;
    @BindView(R.id.tv_pay_money)
    TextView tv_pay_money;
    @BindView(R.id.tv_pay_service_time)
    TextView tv_pay_service_time;

    private PayPresenter payPresenter;
    private ServiceSpec group;
    private OrderInfo orderInfo;
    private AlertDialog resultDialog;
    private String orderId;
    private String payType;
    private boolean isEditMode = false;

    public static String ORDER_INFO_KEY = "orderinfo";
    public static String GROUP_KEY = "group";
    public static String EDIT_NAME_KEY = "editname";

    @Override
    public int getLayoutResId() {
        return R.layout.lt;
    }

    /**
     * 微信支付相关参数
     */

    private IWXAPI wxApi;
    private WxWxPayRetryReceiver wxRetryReceiver;
    private Handler handler = new DialogHandler(this);
    private String prepayId = "";
    private String packageValue = "";
    private int retryCount = 0;

    private static class DialogHandler extends WeakHandler<CircleCreatePayDialog> {
        public DialogHandler(CircleCreatePayDialog ref) {
            super(ref);
        }

        @Override
        public void handleRef(Message msg, CircleCreatePayDialog ref) {
            ref.handleMessage(msg);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The title divider lookup may find nothing on some platforms. Any failure here is only
        // logged so the rest of setup still runs.
        try {
            getDialog().getWindow().setBackgroundDrawableResource(R.color.t5);
            int dividerId = getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
            View divider = getDialog().findViewById(dividerId);
            divider.setBackgroundColor(Color.TRANSPARENT);
        } catch (Exception e) {
            RxUtils.logMessage(e.getMessage());
            e.printStackTrace();
        }
        // Arguments must be read before initPayViews, which dereferences group and orderInfo.
        // Saved state takes priority over the original arguments after recreation.
        readArguments(savedInstanceState);
        bindClickListeners();
        initPayViews();
        initWxApi();
        initWechatEntry();
    }

    private void initWechatEntry() {
        // Hides the WeChat option when its package is absent, after selectDefaultPayType has
        // already picked a default.
        boolean hasInstalledWechat = DisplayUtil.isAppInstalled(getContext(), "com.tencent.mm");
        mWechatLayout.setVisibility(hasInstalledWechat ? View.VISIBLE : View.GONE);
    }

    private void initPayViews() {
        tv_dialog_title.setText(isEditMode ? R.string.aaz : R.string.c1g);
        tv_pay_service_time.setVisibility(isEditMode ? View.GONE : View.VISIBLE);
        payPresenter = new PayPresenter();
        payPresenter.setView(this);
        tv_content.setText(group.getName());
        tv_pay_money.setText(String.format(getString(R.string.aa2), orderInfo.getMoney()));

        // Registration is paired with the unregister call in onDestroy; onEventMainThread depends
        // on it.
        EventBusUtil.register(this);
    }

    private void bindClickListeners() {
        RxUtils.subscribeClick(iv_upgrade, this::handleCloseClick);
        RxUtils.subscribeClick(mWechatLayout, this::handleWechatClick);
        RxUtils.subscribeClick(mAlipayLayout, this::handleAlipayClick);
        RxUtils.subscribeClick(mOkLayout, this::handleOkClick);
        // Runs after the click bindings and picks WeChat when it is installed, otherwise Alipay.
        selectDefaultPayType(true);
    }

    private void handleCloseClick(Void v) {
        dismissAllowingStateLoss();
    }

    private void handleWechatClick(Void v) {
        selectDefaultPayType(false);
        mWechatButton.setChecked(true);
    }

    private void handleAlipayClick(Void v) {
        selectDefaultPayType(false);
        mAlipayButton.setChecked(true);
    }

    /**
     * The network is checked on every confirm because the dialog can stay open after the check
     * done in showPayDialog.
     */
    private void handleOkClick(Void v) {
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            if (mWechatButton.isChecked()) {
                payWithWechat();
            } else if (mAlipayButton.isChecked()) {
                payWithAlipay();
            } else {
                ToastUtils.show(getContext(), getString(R.string.z7));
            }
        } else {
            ToastUtils.showNoNetwork(getContext());
        }
    }

    private void readArguments(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            orderInfo = savedInstanceState.getParcelable(ORDER_INFO_KEY);
            group = savedInstanceState.getParcelable(GROUP_KEY);
            isEditMode = savedInstanceState.getBoolean(EDIT_NAME_KEY);
        } else if (getArguments() != null) {
            orderInfo = getArguments().getParcelable(ORDER_INFO_KEY);
            group = getArguments().getParcelable(GROUP_KEY);
            isEditMode = getArguments().getBoolean(EDIT_NAME_KEY);
        }
    }

    /**
     * Detaches the presenter first so no callback reaches this view while the dialog is being torn
     * down.
     */
    @Override
    public void dismissAllowingStateLoss() {
        if (payPresenter != null) {
            payPresenter.detachView(this);
        }
        super.dismissAllowingStateLoss();
    }

    /**
     * With autoFocus false both boxes are cleared, so the click handlers can check exactly one
     * afterwards and keep the choice exclusive.
     */
    private void selectDefaultPayType(boolean autoFocus) {
        if (autoFocus) {
            if (WxInstallChecker.isWeixinAppInstalled(getContext())) {
                mWechatButton.setChecked(true);
                mAlipayButton.setChecked(false);
            } else {
                mWechatButton.setChecked(false);
                mAlipayButton.setChecked(true);
            }
        } else {
            mWechatButton.setChecked(false);
            mAlipayButton.setChecked(false);
        }
    }

    private void payWithAlipay() {
        if (orderInfo != null) {
            payPresenter.payMoney(orderInfo, group, "alipay_2_mbl");
        } else {
            ToastUtils.show(getContext(), getString(R.string.b0t));
        }
    }

    private void payWithWechat() {
        if (isWechatPayAvailable()) {
            if (orderInfo != null) {
                payPresenter.payMoney(orderInfo, group, "weixin_2_mbl");
            } else {
                ToastUtils.show(getContext(), getString(R.string.b0t));
            }
        } else {
            hideLoading16();
            ToastUtils.show(getContext(), getWechatErrorMessage());
        }
    }

    /**
     * payType and orderId are stored before branching, because later callbacks
     * (handleTradingResult, onEventMainThread, onPayCancelled) read them after the external
     * payment returns. orderId is taken from the result's URL field.
     */
    void handlePayInfo(PayResult payResult) {
        payType = payResult.getPaymentId();
        orderId = payResult.getUrl();
        if ("alipay_2_mbl".equals(payType)) {
            try {
                //加载对于的web框架
                CustomWebView alipayWebView = new CustomWebView(getActivity());
                alipayWebView.init();
                String param = payResult.getParam();
                AlipayLauncher launcher = new AlipayLauncher(handler, 513);
                launcher.payOrder(getActivity(), param);
            } catch (Exception e) {
                ToastUtils.show(getContext(), getString(R.string.ci3));
            }
        } else if (!"unionpay_2_mbl".equals(payType) && "weixin_2_mbl".equals(payType)) {
            Logger.debug("weixin_pay", "支付方式：" + payResult.getPaymentId());
            Logger.debug("weixin_pay", "订单数据：" + payResult.getParam());
            launchWxPay(payResult.getParam());
        }
    }

    /**
     * prepayId and packageValue are kept in fields so onEventMainThread can send them back to the
     * presenter once the WeChat result event arrives. If the parameter string cannot be parsed,
     * the user is offered a retry instead of a request.
     */
    private void launchWxPay(String paymentParam) {
        PayParams params = PayParams.fromJson(paymentParam);
        if (params != null) {
            com.tencent.mm.opensdk.modelpay.PayReq req = new com.tencent.mm.opensdk.modelpay.PayReq();
            req.prepayId = params.prepayId;
            req.partnerId = params.partnerId;
            req.packageValue = params.packageValue;
            prepayId = params.prepayId;
            packageValue = params.packageValue;
            req.appId = params.appId;
            req.nonceStr = params.nonceStr;
            req.timeStamp = params.timeStamp;
            req.sign = params.sign;
            Logger.debug("weixin_pay", "进入微信支付");
            wxApi.sendReq(req);
        } else {
            showWxRetryDialog();
        }
    }

    /**
     * The retry button does not call payWithWechat directly; it sends the broadcast that
     * WxWxPayRetryReceiver listens for. The receiver is registered in initWxApi.
     */
    private void showWxRetryDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(R.string.dgb);
        builder.setNegativeButton(R.string.wq, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton(R.string.dgd, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent("com.ylmf.androidclient.UI.ExpandCapacityActivity.WxPayRetryReceiver");
                getActivity().sendBroadcast(intent);
                dialog.dismiss();
            }
        });
        builder.show();
    }

    private void submitPayInfo(PayResult payResult) {
        payPresenter.requestPayOrder(payResult);
    }

    /**
     * @return true: 如果客户端已安装且支持支付 false：其他情况
     */
    private boolean isWechatPayAvailable() {
        int wxSdkVersion = wxApi.getWXAppSupportAPI();
        boolean isPaySupported = wxSdkVersion >= 0x22000001;
        return isWxInstalled() && isPaySupported;
    }

    /**
     * The receiver registered here must be unregistered in onDestroy; both use the fragment's
     * context.
     */
    private void initWxApi() {
        wxApi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        wxRetryReceiver = new WxWxPayRetryReceiver();
        getContext().registerReceiver(wxRetryReceiver, wxRetryReceiver.createFilter());
    }

    /**
     * "OK" is returned only when both checks pass. payWithWechat calls this only after
     * isWechatPayAvailable has failed, so a real error text is expected there.
     */
    private String getWechatErrorMessage() {
        String result = "OK";
        if (!isWxInstalled()) {
            result = getString(R.string.dga);
        } else if (!isWechatPayAvailable()) {
            result = getString(R.string.dgg);
        }
        return result;
    }

    private boolean isWxInstalled() {
        return wxApi.isWXAppInstalled();
    }

    private void showToast(String msg) {
        if (msg == null) {              // 如果没有响应信息，显示默认提示
            ToastUtils.showResString(getContext(), R.string.b_n);
        } else {                        // 如果有响应信息，显示响应信息
            ToastUtils.show(getContext(), msg);
        }
    }

    private void handlePayError(PayResult payResult) {
        hideLoading16();
        if (payResult != null && payResult.getMessage() != null) {
            showToast(payResult.getMessage());
        } else {
            showToast(null);
        }
    }

    private void showErrorToast(Message msg) {
        if (msg.obj == null) {// 如果没有响应信息，显示默认提示
            ToastUtils.showResString(getContext(), R.string.b_n);
        } else {// 如果有响应信息，显示响应信息
            String toast = msg.obj.toString();
            ToastUtils.show(getContext(), toast);
        }
    }

    /**
     * Message codes arrive through the weak handler, so this runs only while the dialog is still
     * referenced. 513 is the code handed to AlipayLauncher in handlePayInfo. The other listed
     * codes all hide the loading indicator first, then toast msg.obj or a default text.
     */
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 513:
                Log.i("OrderPayActivity", "handleTradingResults");
                handleTradingResult(msg);
                break;
            case 508:
            case 511:
            case 515:
            case 518:
                hideLoading16();
                showErrorToast(msg);
                break;
            case 509:
            case 512:
            case 516:
            case 519:
            case 527:
                hideLoading16();
                showMessageToast(msg);
                break;
            default:
                break;
        }
    }

    /**
     * Only "6001", "9000" and "4000" lead to an action; any other status is logged and then
     * dropped without user feedback. On "9000" the raw result string goes to the presenter
     * together with the orderId stored by handlePayInfo.
     */
    private void handleTradingResult(Message msg) {
        String ret = (String) msg.obj;
        Log.i("OrderPayActivity", ret);
        String tradeStatus = parseTradeStatus(ret);
        if ("6001".equals(tradeStatus)) {
            ToastUtils.show(getContext(), "支付已经取消");
        } else if ("9000".equals(tradeStatus)) {
            payPresenter.requestPayData(orderId, ret);
        } else if ("4000".equals(tradeStatus)) {
            Log.i("OrderPayActivity", "trade status = " + tradeStatus + ",ret = " + ret);
            showTradeStatusDialog(tradeStatus);
        }
    }

    /**
     * Pulls the status code out of a result string shaped like "resultStatus={9000};memo=...": the
     * text between "resultStatus={" and "};memo=" is returned, here "9000". Any string not
     * starting with "resultStatus={" yields "00115", which matches none of the codes handled in
     * handleTradingResult, so nothing is shown for it.
     */
    String parseTradeStatus(String tradingResult) {
        if (tradingResult.startsWith("resultStatus={") && !TextUtils.isEmpty(tradingResult)) {
            String status = tradingResult.substring(tradingResult.indexOf("resultStatus=") + "resultStatus={".length(),
                    tradingResult.indexOf("};memo="));
            return status;
        } else {
            return "00115";
        }
    }

    private void showMessageToast(Message msg) {
        if (msg.obj == null) { // 如果没有响应信息，显示默认提示
            ToastUtils.showResString(getContext(), R.string.d3p);
        } else { // 如果有响应信息，显示响应信息
            String toast = msg.obj.toString();
            ToastUtils.show(getContext(), toast);
        }
    }

    // 显示交易状态
    private void showTradeStatusDialog(String tradeStatus) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(PaymentResult.getErrorMessage(tradeStatus));
        builder.setPositiveButton(R.string.b0u, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        resultDialog = builder.create();
        resultDialog.show();
    }

    /**
     * A "state" of false with "retry" true routes the message through onPayCancelled; with "retry"
     * false it is only toasted. In every path that parses, an empty URL produces an error toast
     * and stops before retryCount is reset or startPayUrl is called. A JSON error stops
     * before any request is made.
     */
    private void parsePayResponse(String jsonData) {
        try {
            JSONObject json = new JSONObject(jsonData);
            String payUrl = "";
            if (json.has("state")) {
                boolean success = Boolean.parseBoolean(json.getString("state"));
                String message;
                boolean retry;
                if (success && json.has("data")) {
                    JSONObject jsonInner = json.getJSONObject("data");
                    if (jsonInner.has("url")) {
                        payUrl = jsonInner.getString("url");
                    }
                }
                if (!success && json.has("retry")) {
                    retry = json.getBoolean("retry");
                    if (retry) {
                        message = json.getString("message");
                        onPayCancelled(message);
                    } else {
                        showToast(json.getString("message"));
                    }
                }
            }
            if (TextUtils.isEmpty(payUrl)) {
                this.showToast(getString(R.string.c30));
                return;
            }
            retryCount = 0;
            startPayUrl(payUrl);
        } catch (JSONException e) {
            this.showToast(getString(R.string.c30));
        }
    }

    private void startPayUrl(String payUrl) {
        showLoading();
        payPresenter.requestPayInfo(payUrl);
    }

    /**
     * Union Pay cancellations are deliberately silent here: the loading indicator stays and no
     * toast is shown.
     */
    public void onPayCancelled(String message) {
        if (!"unionpay_2_mbl".equals(payType)) {
            hideLoading16();
            showToast(message);
        }
    }

    /**
     * 处理支付结果查询：成功则结束支付，失败则提示错误信息
     */
    private void handleQueryResult(PayResponse response) {
        // The broadcast is sent whether or not the query succeeded.
        getContext().sendBroadcast(new Intent("com.melverel.androidclient.updateSpaceBroadcast"));
        if (response.isSuccess()) {
            Log.i("OrderPayActivity", "query pay result success");
            finishPayResult(response);
        } else {
            ToastUtils.show(getContext(), response.getMessage());
            Log.i("OrderPayActivity", "query pay result error");
        }
    }

    /**
     * Posts the result with the edit flag before dismissing. The Alipay status dialog is closed
     * too, if one was shown.
     */
    void finishPayResult(PayResponse response) {
        PayEvent.post(response, isEditMode);
        dismiss();
        if (resultDialog != null) {
            resultDialog.dismiss();
        }
    }

    /**
     * Fired by the EventBus after WeChat returns; it relies on orderId, prepayId and packageValue
     * set during handlePayInfo and launchWxPay.
     */
    public void onEventMainThread(WxPayResultHandler result) {
        showLoading();
        payPresenter.requestPrepay(orderId, prepayId, packageValue);
    }

    private class WxWxPayRetryReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.debug("weixin_pay", "接收到支付重试广播");
            showLoading();
            payWithWechat();
        }

        public IntentFilter createFilter() {
            IntentFilter intentFilter = new IntentFilter("com.ylmf.androidclient.UI.ExpandCapacityActivity.WxPayRetryReceiver");
            return intentFilter;
        }
    }

    /**
     * Stores the same three keys readArguments reads back, so recreation restores the same order
     * and mode.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(GROUP_KEY, group);
        outState.putParcelable(ORDER_INFO_KEY, orderInfo);
        outState.putBoolean(EDIT_NAME_KEY, isEditMode);
    }

    /**
     * Unregistering assumes initWxApi ran; the presenter and the EventBus registration are
     * released here as well.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        getContext().unregisterReceiver(wxRetryReceiver);
        if (orderInfo != null) {
            orderInfo = null;
        }
        payPresenter.detachView(this);
        EventBusUtil.unregister(this);
    }

    @Override
    public void onProductOpened(PayResult payResult) {
        hideLoading16();
        submitPayInfo(payResult);
    }

    @Override
    public void onProductClosed(PayResult payResult) {
        handlePayError(payResult);
    }

    /**
     * A null result falls back to the default error text; a non-null failed result shows its own
     * message, which may itself be null.
     */
    @Override
    public void onProductChosen(PayResult payResult) {
        if (payResult != null && payResult.isSuccess()) {
            handlePayInfo(payResult);
        } else {
            String message = payResult != null ? payResult.getMessage() : getString(R.string.b_n);
            ToastUtils.show(getContext(), message);
        }

    }

    @Override
    public void onProductRemoved(PayResult payResult) {
        handlePayError(payResult);
    }

    @Override
    public void onSelected(String jsonData) {
        parsePayResponse(jsonData);
    }

    @Override
    public void onCancelled(String tip) {
        hideLoading16();
        if (tip != null) {// 如果有提示信息，显示提示信息
            showToast(tip);
        } else {// 如果没有提示信息，显示默认提示
            showToast(null);
        }
    }

    @Override
    public void onResultSuccess(PayResponse response) {
        hideLoading16();
        handleQueryResult(response);
    }

    @Override
    public void onResultFailure(PayResponse response) {
        hideLoading16();
        if (response != null && response.getMessage() != null) {
            showToast(response.getMessage());
        } else {
            showToast(null);
        }
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    /**
     * Returns null when offline or when the context is not a FragmentActivity. Only the offline
     * case tells the user.
     */
    public static CircleCreatePayDialog showPayDialog(Context context, ServiceSpec group, OrderInfo orderInfo, boolean isEditName) {

        if (NetworkUtils.isNetworkAvailable(context)) {
            if (context instanceof FragmentActivity) {
                CircleCreatePayDialog payDialog = CircleCreatePayDialog.newInstance(group, orderInfo, isEditName);
                payDialog.show(((FragmentActivity) context).getSupportFragmentManager(), "OrderPayActivity");
                return payDialog;
            }
        } else {
            ToastUtils.showNoNetwork(context);
        }
        return null;
    }

    public static final String TAG = CircleCreatePayDialog.class.getSimpleName();


    /**
     * All three values travel in the arguments bundle so they survive recreation through
     * readArguments.
     */
    protected static CircleCreatePayDialog newInstance(ServiceSpec group, OrderInfo orderInfo, boolean isEdit) {
        CircleCreatePayDialog circleCreatePayDialog = new CircleCreatePayDialog();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ORDER_INFO_KEY, orderInfo);
        bundle.putParcelable(GROUP_KEY, group);
        bundle.putBoolean(EDIT_NAME_KEY, isEdit);
        circleCreatePayDialog.setArguments(bundle);
        return circleCreatePayDialog;
    }

    private com.melverel.cloudoffice.View.LoadDialog loadDialog;

    /**
     * Shows the shared progress dialog over this dialog, as BaseActivity does for screens.
     */
    public void showLoading() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (loadDialog == null) {
            loadDialog = new com.melverel.cloudoffice.View.LoadDialog(getActivity());
            loadDialog.setCanceledOnTouchOutside(true);
            loadDialog.setCancelable(true);
        }
        if (!loadDialog.isShowing()) {
            loadDialog.show();
        }
    }

    public void hideLoading16() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.cancel();
        }
    }
}
