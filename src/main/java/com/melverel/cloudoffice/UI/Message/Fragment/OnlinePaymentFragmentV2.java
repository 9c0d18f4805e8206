package com.melverel.cloudoffice.UI.Message.Fragment;

import com.jakewharton.rxbinding.view.RxView;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.pay.IconTextCheckView;
import com.melverel.cloudoffice.UI.user.contact.entity.NameListResult;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactInviteView;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.rxutil.RxUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.RoundedButton;
import com.melverel.cloudoffice.pay.activity.PayActivity;
import com.melverel.cloudoffice.pay.event.PayStatusEvent;

import java.util.concurrent.TimeUnit;

/**
 * Buy-by-multiple screen: the user picks a multiple, shown at 2000 per unit, and the multiple is
 * passed to PayActivity as its count argument.
 */
public class OnlinePaymentFragmentV2 extends BaseFragment implements ContactInviteView {

    @BindView(R.id.ex_cap_checkbox)
    CheckBox exCapCheckbox;
    @BindView(R.id.tv_multi)
    TextView tv_multi;
    @BindView(R.id.ex_cap_agreement_tv)
    TextView exCapAgreementTv;
    @BindView(R.id.btn_view)
    RoundedButton btnView;
    @BindView(R.id.tv_pay_content)
    TextView tv_pay_content;
    @BindView(R.id.itc_wx)
    IconTextCheckView itcWx;
    @BindView(R.id.itc_alipay)
    IconTextCheckView itcAlipay;
    @BindView(R.id.layout_renewal_amount)
    RelativeLayout layout_renewal_amount;

    private String gid;
    private String userId;
    private long yunPrice;
    private boolean showGroup;
    private int themeColor = 0;

    private int multiCount = 1;

    /**
     * Puts only "gid" in the arguments, so userId reads back null, and yunPrice and showGroup read
     * back as defaults, in onViewCreated.
     */
    public static OnlinePaymentFragmentV2 newInstance(String gid) {
        MethodBeat.i(58890);
        OnlinePaymentFragmentV2 onlinePaymentFragment = new OnlinePaymentFragmentV2();
        Bundle bundle = new Bundle();
        bundle.putString("gid", gid);

        onlinePaymentFragment.setArguments(bundle);

        MethodBeat.o(58890);
        return onlinePaymentFragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(58891);
        super.onViewCreated(view, savedInstanceState);
        gid = getArguments().getString("gid");
        userId = getArguments().getString("user_id");
        yunPrice = getArguments().getLong("yun_exprice");
        showGroup = getArguments().getBoolean("show_group");
        themeColor = ThemeDrawableUtils.themePrimaryColor(getActivity());

        String agreement = getString(R.string.dhu);
        SpannableString ss = new SpannableString(agreement);
        if (agreement.contains("《")) {

            ss.setSpan(new OnlinePaymentV2AgreementSpan(), agreement.indexOf("《"), agreement.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        exCapAgreementTv.setText(ss);
        exCapAgreementTv.setClickable(true);
        exCapAgreementTv.setOnClickListener(this::openAgreement);

        // Fills the multiple and price labels for the default of 1 before any user choice.
        setMultiCount(multiCount);

        // Clicks on the amount row are throttled to one per 800 ms, so a double tap cannot open
        // two dialogs.
        RxView.clicks(layout_renewal_amount)
                .throttleFirst(800L, TimeUnit.MILLISECONDS)
                .subscribe(this::showMultiSelectDialog);
        MethodBeat.o(58891);
    }

    private void openAgreement(View view) {
        MethodBeat.i(58905);
        WebUtils.openUrlWithTitle(getActivity(), "http://pay.service.example/agreement_buy.html", getString(R.string.dht));
        MethodBeat.o(58905);
    }

    private void showMultiSelectDialog(Void aVoid) {
        MethodBeat.i(58903);
        SelectPayMultiDialogFragment payMultiDialogFragment =
                SelectPayMultiDialogFragment.newInstance(getPayChannelId(), multiCount,
                        this::onMultiSelected);
        payMultiDialogFragment.show(getChildFragmentManager(), SelectPayMultiDialogFragment.class.getSimpleName());
        MethodBeat.o(58903);
    }

    private void onMultiSelected(int multi) {
        MethodBeat.i(58904);
        setMultiCount(multi);
        MethodBeat.o(58904);
    }

    private int getPayChannelId() {
        MethodBeat.i(58892);
        int channel_id;
        // Channel ids passed to the dialog: 2 when WeChat is checked, 25 in every other case,
        // including when neither is checked.
        if (itcWx.isChecked()) {
            channel_id = 2;
        } else {
            channel_id = 25;
        }
        MethodBeat.o(58892);
        return channel_id;
    }

    /**
     * WeChat pay is capped at a multiple of 2; a higher multiple is lowered when WeChat is
     * selected.
     */
    private void limitMultiForWechat() {
        MethodBeat.i(58893);
        if (multiCount > 2 && itcWx.isChecked()) {
            setMultiCount(2);
        }
        MethodBeat.o(58893);
    }

    @OnClick(value = {R.id.itc_wx, R.id.itc_alipay, R.id.btn_view})
    public void clickPay(View view) {
        MethodBeat.i(58894);
        switch (view.getId()) {
            case R.id.itc_wx:
                itcWx.setChecked(true);
                itcAlipay.setChecked(false);
                limitMultiForWechat();
                break;
            case R.id.itc_alipay:
                itcWx.setChecked(false);
                itcAlipay.setChecked(true);
                // Nothing changes here, since the cap only applies while WeChat is checked.
                limitMultiForWechat();
                break;
            case R.id.btn_view:
                submitPayment();
                break;
        }
        MethodBeat.o(58894);
    }

    private void submitPayment() {
        MethodBeat.i(58895);
        if (!exCapCheckbox.isChecked()) {
            ToastUtils.showWithType(getActivity(), "请先同意服务条款", 3);
            MethodBeat.o(58895);
            return;
        }
        if (itcWx.isChecked()) {
            startWechatPay(gid, userId, multiCount);
        } else if (itcAlipay.isChecked()) {
            startAlipay(gid, userId, multiCount);

        }
        MethodBeat.o(58895);
    }

    private void startAlipay(String gid, String userId, int multiCount) {
        MethodBeat.i(58896);
        PayActivity.startPrepay(getContext(), gid, userId, multiCount);
        MethodBeat.o(58896);
    }

    private void startWechatPay(String gid, String userId, int multiCount) {
        MethodBeat.i(58897);
        RxUtils.logMessage("执行微信支付");
        PayActivity.startRecharge(getContext(), gid, userId, multiCount);
        MethodBeat.o(58897);
    }

    @Override
    public void onDestroyView() {
        MethodBeat.i(58898);
        super.onDestroyView();
        MethodBeat.o(58898);
    }

    @Override
    public Context getHostContext() {
        MethodBeat.i(58899);
        Context context = getContext();
        MethodBeat.o(58899);
        return context;
    }

    public void onPayStarted() {

    }

    public void onPayPending(NameListResult data) {

    }

    @Override
    public void onSuccess(NameListResult data) {
        MethodBeat.i(58900);
        ToastUtils.show(getActivity(), TextUtils.isEmpty(data.getErrorMessage()) ? getString(R.string.clj) : data.getErrorMessage());
        PayStatusEvent.postPaidStatus(true);
        if (getActivity() != null && !getActivity().isFinishing()) {
        }
        MethodBeat.o(58900);
    }

    public void onPayProcessing(NameListResult data) {

    }

    @Override
    public void onFailure(NameListResult data) {
        MethodBeat.i(58901);
        PayStatusEvent.postPaidStatus(false);
        ToastUtils.showResult(getActivity(), gid, data.getErrorCode(), data.getErrorMessage());
        MethodBeat.o(58901);
    }

    public void onPayCancelled() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.amg;
    }

    /**
     * Updates both labels together so the multiple and price never disagree; for example multi 3
     * shows 3 and 6000.
     */
    private void setMultiCount(int multi) {
        MethodBeat.i(58902);
        multiCount = multi;
        tv_multi.setText(String.valueOf(multiCount));
        tv_pay_content.setText(String.format(getResources().getString(R.string.d21), multiCount * 2000));
        MethodBeat.o(58902);
    }

    private class OnlinePaymentV2AgreementSpan extends ClickableSpan {

        public OnlinePaymentV2AgreementSpan() {
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            MethodBeat.i(60865);
            ds.setColor(Color.parseColor("#F88C20"));
            ds.setUnderlineText(false);
            MethodBeat.o(60865);
        }

        @Override
        public void onClick(View widget) {
            MethodBeat.i(60866);
            WebUtils.openUrlWithTitle(OnlinePaymentFragmentV2.this.getActivity(), "http://pay.service.example/agreement_buy.html", getString(R.string.dht));
            MethodBeat.o(60866);
        }
    }
}
