package com.melverel.cloudoffice.UI.circle.pay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.Base.WeakHandler;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Activity.ServiceWebActivity;
import com.melverel.cloudoffice.UI.Task.View.CustomWebView;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.pay.api.PayParams;
import com.melverel.cloudoffice.pay.event.WxPayResultHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import de.greenrobot.event.EventBus;

/**
 * Payment screen: loads one product for the current expandType, lets the user pick one pay
 * channel, submits the order and then shows the queried result in place of the purchase layout.
 */
public class ExpandCapacityActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout productBgLayout;
    private View packageLayout;
    private View packagesListLayout;
    private TextView noPackagesText;
    private TextView priceText;
    private TextView productNameText;
    private TextView productDesText;
    private CheckBox agreementCheckBox;
    private IconTextCheckView alipayCheck;
    private IconTextCheckView unionPayCheck;
    private IconTextCheckView weixinCheck;
    private IconTextCheckView mmsCheck;
    private IconTextCheckView paypalCheck;
    private Button payButton;
    private ImageView backButton;
    private Button okButton;
    private TextView resultNameText;
    private TextView resultRemarkText;
    private TextView resultExpireText;
    private com.tencent.mm.opensdk.openapi.IWXAPI wxApi;
    int payState = 1;
    private String payFrom;
    private WxPayRetryReceiver retryReceiver;
    /**
     * 控制当前支付方式为会员支付还是付券支付
     */
    private boolean ticketsMode = false;
    private ProductList payOrderInfo;

    private PaymentHelper requester;
    private List<CheckBox> checkBoxes = new ArrayList<CheckBox>();
    private com.android.a_2 cashier;
    private int expandType = 1;

    private TextView agreementText;

    private String tradeNo;
    private String payType;
    String orderId;
    String clientId;

    private int queryCount = 0;

    private Handler handler = new MessageDispatchHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.c3);
        initViews();
        bindClickListeners();
        initPayOptions();
        loadProducts();

        wxApi = com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        wxApi.registerApp("YOUR_WX_APP_ID");

        retryReceiver = new WxPayRetryReceiver();
        // The receiver is registered as not exported, so only broadcasts from this app trigger a
        // WeChat retry. It is unregistered in onDestroy.
        ContextCompat.registerReceiver(this, retryReceiver, retryReceiver.getIntentFilter(),
                ContextCompat.RECEIVER_NOT_EXPORTED);

        EventBus.getDefault().register(this);
    }

    private void initViews() {
        int statusBarHeight = DisplayUtil.getStatusBarHeight(this);
        payFrom = getIntent().getStringExtra("payFrom");

        if (TextUtils.isEmpty(payFrom)) {
            payFrom = "Android_vip";
        }

        ticketsMode = getIntent().getBooleanExtra("tickets", false);
        expandType = getIntent().getIntExtra("type", 1);

        productBgLayout = findViewById(R.id.bg_product);
        packageLayout = findViewById(R.id.ex_cap_package_layout);
        packagesListLayout = findViewById(R.id.ex_cap_packages_list_linear);

        backButton = (ImageView) findViewById(R.id.back_btn);
        backButton.setOnClickListener(this::handleToolbarClick);

        backButton.getDrawable().setAlpha(204);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) backButton.getLayoutParams();
        lp.setMargins(0, statusBarHeight, 0, 0);

        priceText = findViewById(R.id.tv_product_price);
        priceText.getPaint().setFakeBoldText(true);
        productNameText = findViewById(R.id.tv_product_name);
        productDesText = findViewById(R.id.tv_product_des);

        noPackagesText = findViewById(R.id.ex_cap_no_packages_available_tv);
        noPackagesText.setVisibility(View.GONE);
        noPackagesText.setOnClickListener(this);

        alipayCheck = findViewById(R.id.itc_alipay);
        unionPayCheck = findViewById(R.id.itc_union);
        weixinCheck = findViewById(R.id.itc_wx);
        mmsCheck = findViewById(R.id.itc_mms);
        paypalCheck = findViewById(R.id.itc_paypal);

        agreementCheckBox = findViewById(R.id.ex_cap_checkbox);
        agreementText = findViewById(R.id.ex_cap_agreement_tv);
        String text = getString(R.string.b0r);
        SpannableString spannable = new SpannableString(text);
        if (text.contains("\u300a")) {
            spannable.setSpan(new AgreementSpan(), text.indexOf("\u300a"), text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        agreementText.setText(spannable);
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());

        payButton = findViewById(R.id.ex_cap_pay_submit_btn);
        // Clicks on the pay button are throttled to one per second before reaching onClick.
        com.jakewharton.rxbinding.view.RxView.clicks(payButton)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(this::onPayClick);

        requester = new PaymentHelper(handler);
        updateBackground();
    }

    private void handleToolbarClick(View v) {
        finish();
    }

    private void onPayClick(Void v) {
        onClick(payButton);
    }

    private void updateBackground() {
        switch (expandType) {
            case 0:
            case 5:
                productBgLayout.setBackgroundResource(R.mipmap.t4);
                break;
            case 1:
                productBgLayout.setBackgroundResource(R.mipmap.t5);
                break;
            case 3:
                productBgLayout.setBackgroundResource(R.mipmap.a8);
                break;
            case 4:
                productBgLayout.setBackgroundResource(R.mipmap.v);
                break;
        }
    }

    /**
     * Maps expandType to a product index: 0 uses index 2, 5 uses 1, and 1, 3 and 4 use 0. If that
     * product is missing, the method returns and nothing is selected, so a later payment has no
     * selected product.
     */
    private void bindProductInfo() {
        boolean visible;
        switch (expandType) {
            case 0:
                Product eProduct = payOrderInfo.getProduct(2);
                if (eProduct == null) {
                    return;
                }

                String price = getResources().getString(R.string.bi_, eProduct.getPrice());
                priceText.setText(price);
                String pName = eProduct.getName();
                productNameText.setText(pName);
                String pDes = eProduct.getDesc();
                productDesText.setText(pDes);
                visible = !TextUtils.isEmpty(pDes);
                productDesText.setVisibility(visible ? View.VISIBLE : View.GONE);
                payOrderInfo.setSelectedProduct(eProduct);
                break;
            case 5:
                Product renewUpgrade = payOrderInfo.getProduct(1);
                if (renewUpgrade == null) {
                    return;
                }
                String oldPrice = getResources().getString(R.string.bi_, renewUpgrade.getPrice());
                priceText.setText(oldPrice);
                String oldName = renewUpgrade.getName();
                productNameText.setText(oldName);
                String oldDesc = renewUpgrade.getDesc();
                productDesText.setText(oldDesc);
                visible = !TextUtils.isEmpty(oldDesc);
                productDesText.setVisibility(visible ? View.VISIBLE : View.GONE);
                payOrderInfo.setSelectedProduct(renewUpgrade);
                break;
            case 3:
            case 4:
                Product renewTeam = payOrderInfo.getProduct(0);
                if (renewTeam == null) {
                    return;
                }
                String rtPrice = getResources().getString(R.string.bi_, renewTeam.getPrice());
                priceText.setText(rtPrice);
                String rtName = renewTeam.getName();
                productNameText.setText(rtName);
                String rtDesc = renewTeam.getDesc();
                productDesText.setText(rtDesc);
                visible = !TextUtils.isEmpty(rtDesc);
                productDesText.setVisibility(visible ? View.VISIBLE : View.GONE);
                payOrderInfo.setSelectedProduct(renewTeam);
                break;
            case 1:
                Product product = payOrderInfo.getProduct(0);
                if (product == null) {
                    return;
                }

                String formatPrice = getResources().getString(R.string.bi_, product.getPrice());
                priceText.setText(formatPrice);

                String name = product.getName();
                productNameText.setText(name);

                // Only type 1 strips the parentheses from the description and keeps it visible
                // even when it is empty. getDesc() must not be null here.
                String dec = product.getDesc().replace("(", "").replace(")", "");
                productDesText.setText(dec);
                payOrderInfo.setSelectedProduct(product);
                break;
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        setupPayButtons();
    }

    private void bindClickListeners() {
        alipayCheck.setOnClickListener(this);
        unionPayCheck.setOnClickListener(this);
        weixinCheck.setOnClickListener(this);
        mmsCheck.setOnClickListener(this);
        paypalCheck.setOnClickListener(this);
    }

    /**
     * On Lollipop and above the status bar becomes translucent, and the content padding is set to
     * 0 again after that change.
     */
    private void setupPayButtons() {
        setStatusBarTintEnabled(false);
        setContentPadding(0);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            applyTranslucentStatus(true);
            setStatusBarTintEnabled(false);
            setContentPadding(0);
        }
    }

    private void setContentPadding(int top) {
        View content = findViewById(android.R.id.content);
        if (content != null) {
            content.setPadding(content.getPaddingLeft(), top, content.getPaddingRight(), content.getPaddingBottom());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // UnionPay returns through an external screen, so the loading dialog is dismissed when the
        // activity comes back into view.
        if ("unionpay_2_mbl".equals(payType)) {
            dismissLoadDialog();
        }
        payButton.setClickable(true);
    }

    /**
     * Types 4 and 3 request a different product set, using tags "3" and "-2". Every other type
     * sends an empty tag.
     */
    private void loadProducts() {
        showLoadDialog();
        String payTag = "";
        if (expandType == 4) {
            payTag = "3";
        } else if (expandType == 3) {
            payTag = "-2";
        }

        requester.getDataAsync(this, payTag,
                productList -> onOrderLoaded(productList));
    }

    /**
     * After the activity starts finishing, the callback is dropped so that views being torn down
     * are not touched.
     */
    private void onOrderLoaded(ProductList productList) {
        if (isFinishing()) {
            return;
        }

        dismissLoadDialog();
        Message msg = new Message();
        msg.obj = productList;
        handleOrderMessage(msg);
    }

    /**
     * Receives PaymentHelper and launcher messages through MessageDispatchHandler. Codes 504 to
     * 521 select the step: order loaded, errors, sign, pay, trade result, query and retry.
     */
    public void handleMessage(Message msg) {
        PayResult result;
        switch (msg.what) {
            case 504:
                dismissLoadDialog();
                handleOrderMessage(msg);
                break;

            case 505:
            case 506:
                dismissLoadDialog();
                showErrorMessage(msg);
                break;
            case 507:
                Log.i("ExpandCapacityActivity", "sign");
                handleSignResult(msg);
                break;
            case 508:
            case 511:
            case 515:
            case 518:
                dismissLoadDialog();
                showNoticeMessage(msg);
                break;
            case 510:
                Log.i("ExpandCapacityActivity", "pay");
                dismissLoadDialog();
                // A null or failed result stops here with a toast. Only a successful result
                // reaches handlePayResult and a channel launch.
                result = (PayResult) msg.obj;
                if (result == null || !result.isSuccess()) {
                    ToastUtils.show(this, result != null ? result.getMessage() : getString(R.string.b_n));
                    return;
                }
                handlePayResult(msg);
                break;
            case 509:
            case 512:
            case 516:
            case 519:
                dismissLoadDialog();
                showWarningMessage(msg);
                break;
            case 513:
                Log.i("ExpandCapacityActivity", "handleTradingResults");
                handleTradeResult(msg);
                break;
            // A new query sequence starts at 514, so the back-off counter is reset before the
            // query is sent.
            case 514:
                Log.i("ExpandCapacityActivity", "queryPayResult");
                queryCount = 0;
                queryPayResult(msg);
                break;
            case 517:
                handleQueryResult(msg);
                break;
            // For UnionPay the retry delay grows by 2 seconds per attempt: 2 s, then 4 s, then 6
            // s. queryCount is never reset in this branch, only by message 514.
            case 520:
                if ("unionpay_2_mbl".equals(payType)) {
                    queryCount++;
                    ToastUtils.show(this, getString(R.string.b1y, msg.obj, queryCount * 2));
                    // Message 521 re-runs handlePayReturn with the last resultStatus and
                    // resultData from onActivityResult.
                    handler.sendEmptyMessageDelayed(521, queryCount * 2 * 1000);
                    break;
                }
                dismissLoadDialog();
                showNoticeMessage(msg);
                break;
            case 521:
                handlePayReturn();
                break;
        }
    }

    /**
     * Appends the payFrom tag to the order URL with "?" or "&", depending on whether a query
     * string is already there. An empty URL is left as it is.
     */
    private void handleOrderMessage(Message msg) {

        if (msg.obj == null) {
            Logger.debug("ExpandCapacityActivity", "are you kiding me!!! msg.obj==null!");
            showErrorMessage(msg);
            return;
        }
        packageLayout.setVisibility(View.VISIBLE);
        // The package layout is shown before the success check. On failure, showErrorMessage hides
        // it again and shows the retry text.
        payOrderInfo = (ProductList) msg.obj;

        if (!payOrderInfo.isSuccess()) {
            showErrorMessage(msg);
            return;
        }
        String url = payOrderInfo.getUrl();
        if (!TextUtils.isEmpty(url)) {
            if (!url.contains("?")) {
                url += "?p=" + Uri.encode(payFrom);
            } else {
                url += "&p=" + Uri.encode(payFrom);
            }
        }
        payOrderInfo.setUrl(url);
        bindProductInfo();
    }

    /**
     * Both branches hide the PayPal option (the account data holds no PayPal email).
     */
    private void initPayOptions() {
        AccountManager2 user = YYWCloudOfficeApplication.getInstance().getCurrentUser();

        if (user != null) {
            paypalCheck.setVisibility(View.GONE);
        } else
            paypalCheck.setVisibility(View.GONE);
    }

    private void showNoticeMessage(Message msg) {
        if (msg.obj == null) {
            ToastUtils.showResString(this, R.string.b_n);
            return;
        }
        ToastUtils.show(this, msg.obj.toString());

    }

    private void showWarningMessage(Message msg) {
        if (msg.obj == null) {
            ToastUtils.showResString(this, R.string.d3p);
            return;
        }
        ToastUtils.show(this, msg.obj.toString());
    }

    /**
     * The pay button checks the network and the agreement, then pays with the first checked
     * channel in a fixed order. If no channel is checked, nothing happens.
     */
    @Override
    public void onClick(View v) {
        if (v == payButton) {
            if (!PayUtils.isNetworkConnected(this)) {
                ToastUtils.showDefaultError(this);
                return;
            }
            if (!agreementCheckBox.isChecked()) {
                ToastUtils.show(this, getString(R.string.b0s));
                return;
            }
            dismissLoadDialog();
            if (alipayCheck.isChecked()) {
                payByAlipay();
            } else if (unionPayCheck.isChecked()) {
                payByUnionPay();
            } else if (weixinCheck.isChecked()) {
                payByWeixin();
            } else if (mmsCheck.isChecked()) {
                payByMms();
            } else if (paypalCheck.isChecked()) {
                payByPaypal();
            }
        } else if (v == okButton) {
            setResult(RESULT_OK);
            finish();
        } else if (v == alipayCheck) {
            alipayCheck.setChecked(true);
            unionPayCheck.setChecked(false);
            weixinCheck.setChecked(false);
            mmsCheck.setChecked(false);
            paypalCheck.setChecked(false);
        } else if (v == unionPayCheck) {
            alipayCheck.setChecked(false);
            unionPayCheck.setChecked(true);
            weixinCheck.setChecked(false);
            mmsCheck.setChecked(false);
            paypalCheck.setChecked(false);
        } else if (v == weixinCheck) {
            alipayCheck.setChecked(false);
            unionPayCheck.setChecked(false);
            weixinCheck.setChecked(true);
            mmsCheck.setChecked(false);
            paypalCheck.setChecked(false);
        } else if (v == mmsCheck) {
            alipayCheck.setChecked(false);
            unionPayCheck.setChecked(false);
            weixinCheck.setChecked(false);
            mmsCheck.setChecked(true);
            paypalCheck.setChecked(false);
        } else if (v == paypalCheck) {
            alipayCheck.setChecked(false);
            unionPayCheck.setChecked(false);
            weixinCheck.setChecked(false);
            mmsCheck.setChecked(false);
            paypalCheck.setChecked(true);
        } else if (v == noPackagesText) {
            try {
                dismissLoadDialog();
            } catch (Exception e) {
                Log.i("ExpandCapacityActivity", "loading tag is error!");
            }
            loadProducts();
            noPackagesText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void payByAlipay() {
        if (payOrderInfo != null) {
            requester.requestPay(payOrderInfo.getUrl(), payOrderInfo.getPayTitle(), "alipay_2_mbl");
        } else {
            ToastUtils.show(this, getString(R.string.b0t));
        }
    }

    private void payByUnionPay() {
        Locale.setDefault(Locale.CHINA);
        if (payOrderInfo != null) {
            requester.requestPay(payOrderInfo.getUrl(), payOrderInfo.getPayTitle(), "unionpay_2_mbl");
        } else {
            ToastUtils.show(this, getString(R.string.b0t));
        }
    }

    private void payByWeixin() {
        if (isWxPaySupported()) {
            if (payOrderInfo != null) {
                String url = payOrderInfo.getUrl();
                Logger.debug("weixin_pay", "wxPay url=" + url);
                requester.requestPay(url, payOrderInfo.getPayTitle(), "weixin_2_mbl");
            } else {
                ToastUtils.show(this, getString(R.string.b0t));
            }
        } else {
            dismissLoadDialog();
            ToastUtils.show(this, getWxPayError());
            payButton.setClickable(true);
        }
    }

    /**
     * The Mms channel requests the same "unionpay_2_mbl" payment id as UnionPay.
     */
    private void payByMms() {
        if (payOrderInfo != null) {
            requester.requestPay(payOrderInfo.getUrl(), payOrderInfo.getPayTitle(), "unionpay_2_mbl");
        } else {
            ToastUtils.show(this, getString(R.string.b0t));
        }
    }

    private void payByPaypal() {
        // PayPal uses c=1 for type 1 and c=5 for every other type. The test-server URL leaves out
        // the p parameter.
        int c = expandType == 1 ? 1 : 5;
        String url = "https://vip.cloudpay.example/?ac=autopaypalh5&c=" + c + "&p=" + Uri.encode(payFrom);
        if (SettingManager.getInstance().getConfigureSettings().isTestServer()) {
            url = "http://vip-rc.cloudpay.example/?ac=autopaypalh5&c=" + c;
        }
        if (NetworkChecker.isNetworkAvailable(this)) {
            PayUtils.openWebPage(this, url, false);
            // Finishes with RESULT_OK one second after opening the PayPal page. The payButton
            // check skips this once onDestroy has run.
            payButton.postDelayed(() -> finishAfterPayPal(), 1000);
        } else {
            ToastUtils.showDefaultError(this);
        }
    }

    private void finishAfterPayPal() {
        if (payButton != null) {
            setResult(RESULT_OK);
            finish();
        }
    }

    private void parseOrderJson(PayResult result) {
        String jsonString = result.getParam();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            orderId = jsonObject.optString("OrderID");
            clientId = jsonObject.optString("ClientID");
            double money = jsonObject.optDouble("Money");
            String currency = jsonObject.optString("Currency");
            String subject = jsonObject.optString("Subject");

        } catch (Exception e) {
            Logger.error(e);
        }

    }

    @Override
    public void finish() {
        super.finish();
    }

    private void handleSignResult(Message msg) {
        PayResult result = (PayResult) msg.obj;
        // msg.obj is cast and used without a null check, so a 507 message must always carry a
        // PayResult.
        if (!result.isSuccess()) {
            ToastUtils.show(this, result.getMessage());
            dismissLoadDialog();
            return;
        }

        requester.payOrder(result);

    }

    /**
     * payType and tradeNo are saved here so that onResume, the 520 retry and handleTradeResult can
     * use them later. The URL of the result serves as the trade number.
     */
    void handlePayResult(Message msg) {
        PayResult result = (PayResult) msg.obj;
        payType = result.getPaymentId();
        tradeNo = result.getUrl();
        if ("alipay_2_mbl".equals(payType)) {
            try {
                new CustomWebView(this).init();
                String orderInfo = result.getParam();
                new AlipayLauncher(handler, 513).payOrder(this, orderInfo);
            } catch (Exception e) {
                ToastUtils.show(this, getString(R.string.ci3));
            }
        } else if ("unionpay_2_mbl".equals(payType)) {
            launchUnionPay(result.getParam());
        } else if ("weixin_2_mbl".equals(payType)) {
            Logger.debug("weixin_pay", "支付方式：" + result.getPaymentId());
            Logger.debug("weixin_pay", "订单数据：" + result.getParam());
            startWeixinPay(result.getParam());
        } else if ("paypal_mbl".equals(payType)) {
            parseOrderJson(result);
        }
    }

    /**
     * Handles the string result of the Alipay launcher, which is posted as message 513. A status
     * of "9000" asks the server to confirm trade tradeNo, "4000" is only logged, and any other
     * code shows an alert.
     */
    private void handleTradeResult(Message msg) {
        String ret = (String) msg.obj;
        Log.i("ExpandCapacityActivity", ret);
        String status = parseResultStatus(ret);
        if ("9000".equals(status)) {
            requester.requestPayUrl(tradeNo, ret);
        } else if ("4000".equals(status)) {
            Log.i("ExpandCapacityActivity", "trade status = " + status + ",ret = " + ret);
        } else {
            showAlertDialog(PaymentResult.getErrorMessage(status));
        }
    }

    /**
     * resultStatus starts as "" and is only set in onActivityResult. With no value it falls
     * through to the generic toast. If the extra was missing, resultStatus is null and
     * equalsIgnoreCase throws.
     */
    private void handlePayReturn() {
        if (resultStatus.equalsIgnoreCase("success")) {
            requester.requestPayUrl(tradeNo, resultData);
        } else if (resultStatus.equalsIgnoreCase("fail")) {
            ToastUtils.showResString(this, R.string.d9h);
        } else if (resultStatus.equalsIgnoreCase("cancel")) {
            ToastUtils.showResString(this, R.string.dgc);
        } else {
            ToastUtils.showResString(this, R.string.d9g);
        }
    }

    private void showAlertDialog(String str) {
        if (isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(str);
        builder.setPositiveButton(R.string.b0u, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                payButton.setClickable(true);
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface unused) {
                payButton.setClickable(true);
            }
        });
        builder.create().show();
    }

    /**
     * The status is read only when the string starts with "resultStatus={"; anything else maps to
     * "00115", which handleTradeResult passes on to PaymentResult.getErrorMessage.
     */
    String parseResultStatus(String ret) {
        // The startsWith test runs before the isEmpty test, so a null ret throws here rather than
        // falling through to "00115".
        if (ret.startsWith("resultStatus={") && !TextUtils.isEmpty(ret)) {
            // For "resultStatus={9000};memo=..." the start is just past the brace and the result
            // is "9000".
            int start = ret.indexOf("resultStatus=") + "resultStatus={".length();
            // The end index assumes "};memo=" follows the status. If it is absent, indexOf returns
            // -1 and substring throws.
            int end = ret.indexOf("};memo=");
            return ret.substring(start, end);
        }
        return "00115";
    }

    private void queryPayResult(Message msg) {
        String data = (String) msg.obj;
        requester.requestPayData(data);
    }

    /**
     * Broadcasts a space update and posts a PayPlaceholder on every query result, whether it
     * succeeded or not. Type 1 then resets the stored post and reply counts, and type 4 closes the
     * screen.
     */
    private void handleQueryResult(Message msg) {
        sendBroadcast(new Intent("com.melverel.androidclient.updateSpaceBroadcast"));
        PayPlaceholder placeholder = new PayPlaceholder();
        EventBus.getDefault().post(placeholder);
        PaymentResult result = (PaymentResult) msg.obj;
        if (result.isSuccess()) {
            Log.i("ExpandCapacityActivity", "query pay result success");
            showQueryResult(result);
        } else {
            ToastUtils.show(this, result.getTitle());
            Log.i("ExpandCapacityActivity", "query pay result error");
        }
        dismissLoadDialog();
        if (expandType == 1) {
            PostCountStore.savePostCount(this, 0);
            PostCountStore.saveReplyCount(this, 0);
        } else if (expandType == 4) {
            finish();
        }
    }

    private void showErrorMessage(Message msg) {
        packageLayout.setVisibility(View.INVISIBLE);
        noPackagesText.setVisibility(View.VISIBLE);
    }

    /**
     * Replaces the whole layout with the result view. The result fields are looked up again here
     * because okButton and the result views exist only in this layout.
     */
    void showQueryResult(PaymentResult result) {
        setContentView(R.layout.on);
        setTitle(R.string.ct7);
        setFitsSystemWindowsPadding(findViewById(R.id.root_layout), true);
        okButton = (Button) findViewById(R.id.ex_cap_pay_ok_btn);
        resultNameText = (TextView) findViewById(R.id.ex_cap_pay_result_name_tv);
        resultRemarkText = (TextView) findViewById(R.id.ex_cap_pay_result_remark_tv);
        resultExpireText = (TextView) findViewById(R.id.ex_cap_pay_result_expire_date_tv);
        if (result == null) {
            return;
        }
        if (!TextUtils.isEmpty(result.getName())) {
            resultNameText.setText(String.format(getString(R.string.b0x), result.getName()));
        }
        if (!TextUtils.isEmpty(result.getDesc())) {
            resultRemarkText.setText(String.format(getString(R.string.b0y), result.getDesc()));
        }
        if (!TextUtils.isEmpty(result.getExpire())) {
            resultExpireText.setText(String.format(getString(R.string.b0w), result.getExpire()));
        }
    }

    private String resultStatus = "";
    private String resultData = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null) {
            // getExtras() is assumed to be non-null whenever data is present.
            resultStatus = data.getExtras().getString("pay_result");
            if (data.hasExtra("result_data")) {
                resultData = data.getExtras().getString("result_data");
            }

            handlePayReturn();
        }
    }

    /**
     * If the parameters cannot be parsed, a retry dialog is shown. Confirming it sends the
     * package-scoped broadcast that WxPayRetryReceiver handles.
     */
    private void startWeixinPay(String param) {
        PayParams req = PayParams.fromJson(param);
        if (req != null) {
            com.tencent.mm.opensdk.modelpay.PayReq request = new com.tencent.mm.opensdk.modelpay.PayReq();

            request.appId = req.appId;
            request.partnerId = req.partnerId;
            request.prepayId = req.prepayId;
            request.packageValue = req.packageValue;
            request.nonceStr = req.nonceStr;
            request.timeStamp = req.timeStamp;
            request.sign = req.sign;
            Logger.debug("weixin_pay", "进入微信支付");
            wxApi.sendReq(request);
        } else {
            showWxRetryDialog();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FrameLayout f = new FrameLayout(getApplicationContext());
        setContentView(f);
        if (payOrderInfo != null) {
            payOrderInfo.clear();
        }
        // Clearing the handler means messages that arrive later are not dispatched to this
        // activity. requester.release() runs afterward.
        handler = null;
        checkBoxes.clear();
        requester.release();

        if (cashier != null) {
            cashier.a();
            cashier = null;
        }
        unregisterReceiver(retryReceiver);
        EventBus.getDefault().unregister(this);
        System.gc();
    }

    private boolean isWxInstalled() {
        return wxApi.isWXAppInstalled();
    }

    /**
     * check whether the device supports wechat pay
     */
    private boolean isWxPaySupported() {
        // This is the minimum value that wxApi.getWXAppSupportAPI() must report, and the app must be installed, for
        // WeChat Pay to be offered.
        int wxSupportedApiLevel = 0x22000001;
        boolean supported = wxApi.getWXAppSupportAPI() >= wxSupportedApiLevel;
        boolean state = isWxInstalled() && supported;
        return state;
    }

    /**
     * Returns "OK" when WeChat is usable. Otherwise it returns the message for "not installed" or
     * "not supported", checked in that order.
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

    private void showWxRetryDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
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
                // The action string must match WxPayRetryReceiver.getIntentFilter. setPackage
                // keeps delivery inside this app, matching the not-exported registration.
                Intent intent = new Intent("com.ylmf.androidclient.UI.ExpandCapacityActivity.WxPayRetryReceiver");
                intent.setPackage(getPackageName());
                sendBroadcast(intent);
                dialog.dismiss();
            }
        });
        builder.show();
    }

    public void onEventMainThread(WxPayResultHandler event) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.b0z);
        builder.setPositiveButton(R.string.c0_, (dialog, which) -> onDialogConfirm(dialog, which));
        builder.create().show();
    }

    private void onDialogConfirm(DialogInterface dialog, int which) {
        finish();
    }

    private void launchUnionPay(String pram) {
    }

    private class WxPayRetryReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.debug("weixin_pay", "接收到支付重试广播");
            showLoadDialog();
            payByWeixin();
        }

        public IntentFilter getIntentFilter() {
            IntentFilter filter = new IntentFilter("com.ylmf.androidclient.UI.ExpandCapacityActivity.WxPayRetryReceiver");
            return filter;
        }
    }

    /**
     * Holds the activity through WeakHandler, so queued payment messages do not keep a destroyed
     * activity in memory.
     */
    private static class MessageDispatchHandler extends WeakHandler {

        public MessageDispatchHandler(ExpandCapacityActivity payActivity) {
            super(payActivity);
        }

        @Override
        public void handleRef(Message msg, Object ref) {
            dispatch(msg, (ExpandCapacityActivity) ref);
        }

        public void dispatch(Message msg, ExpandCapacityActivity activity) {
            activity.handleMessage(msg);
        }
    }

    private class AgreementSpan extends ClickableSpan {

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.parseColor("#57b4ff"));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            ServiceWebActivity.launchHiddenBrowser(ExpandCapacityActivity.this, "http://vip.cloudpay.example/agreement.html");
        }
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
