package com.melverel.cloudoffice.UI.user.contact.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseDialogFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.pay.IconTextCheckView;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.choice.presenter.ContactPresenter;
import com.melverel.cloudoffice.UI.user.contact.entity.NameListResult;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactBaseView;
import com.melverel.cloudoffice.UI.user.contact.mvp.view.ContactInviteView;
import com.melverel.cloudoffice.Util.rxutil.RxUtils;
import com.melverel.cloudoffice.View.RoundedButton;
import com.melverel.cloudoffice.pay.activity.PayActivity;

/**
 * 续费金额选择弹窗
 */
public class RenewanlMoneyDialog extends BaseDialogFragment implements ContactInviteView {
    /**
     * Dialog for choosing a renewal length of 1 to 3 years and a payment channel. Paying starts
     * PayActivity with the gid, the raw user id string and the chosen years.
     */
    public static final String TAG;
    private String payGid;
    private String payUserName;
    private String payUserIds;
    private String payTitle;

    /**
     * Defaults to 1 year when no duration is tapped before paying.
     */
    private int selectedYears = 1;
    private int oneYearPrice;
    private int twoYearPrice;
    private int threeYearPrice;
    //记录人员数量为了计算出年份价格
    private int memberCount;
    @BindView(R.id.tv_upgrade_cancel)
    ImageView tvUpgradeCancel;
    @BindView(R.id.renewal_name)
    TextView renewalName;//续费展示名字
    @BindView(R.id.renewal_one_year)
    LinearLayout renewalOneYear;//1年按钮
    @BindView(R.id.renewal_one_year_tv)
    TextView renewalOneYearTv;//1年
    @BindView(R.id.renewal_one_year_monwy)
    TextView renewalOneYearMonwy;//1年充值的钱数
    @BindView(R.id.renewal_two_year)
    LinearLayout renewalTwoYear;//2年
    @BindView(R.id.renewal_two_year_tv)
    TextView renewalTwoYearTv;//2年
    @BindView(R.id.renewal_two_year_monwy)
    TextView renewalTwoYearMonwy;//2年充值的钱数
    @BindView(R.id.renewal_three_year)
    LinearLayout renewalThreeYear;//3年
    @BindView(R.id.renewal_three_year_tv)
    TextView renewalThreeYearTv;//3年
    @BindView(R.id.renewal_three_year_money)
    TextView renewalThreeYearMoney;//3年充值的钱数
    @BindView(R.id.itc_wx)
    IconTextCheckView itcWx;//微信
    @BindView(R.id.itc_alipay)
    IconTextCheckView itcAlipay;//支付宝
    @BindView(R.id.ll_ok)
    RoundedButton llOk;//充值按钮
    @BindView(R.id.iv_upgrade_bg)
    LinearLayout ivUpgradeBg;

    private ContactPresenter presenter;

    static {
        MethodBeat.i(66159);
        TAG = RenewanlMoneyDialog.class.getSimpleName();
        MethodBeat.o(66159);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.aia;
    }

    @OnClick(R.id.tv_upgrade_cancel)
    public void btnClick() {
        MethodBeat.i(66149);
        dismiss();
        MethodBeat.o(66149);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(66150);
        super.onViewCreated(view, savedInstanceState);
        try {
            getDialog().getWindow().setBackgroundDrawableResource(R.color.t5);
            int titleDividerId = getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
            View titleDivider = getDialog().findViewById(titleDividerId);
            if (titleDivider != null) {
                titleDivider.setBackgroundColor(Color.TRANSPARENT);
            }
        } catch (Exception e) {
            RxUtils.logMessage(e.getMessage());
            e.printStackTrace();
        }
        loadArguments(savedInstanceState);
        initData();
        MethodBeat.o(66150);
    }

    private void loadArguments(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(66151);
        if (savedInstanceState != null) {
            payGid = savedInstanceState.getString("pay_gid");
            payUserIds = savedInstanceState.getString("pay_user_ids");
            payUserName = savedInstanceState.getString("pay_user_name");
            payTitle = savedInstanceState.getString("pay_title");
        } else if (getArguments() != null) {
            payGid = getArguments().getString("pay_gid");
            payUserIds = getArguments().getString("pay_user_ids");
            payUserName = getArguments().getString("pay_user_name");
            payTitle = getArguments().getString("pay_title");
        }
        MethodBeat.o(66151);
    }

    @OnClick({R.id.itc_wx, R.id.itc_alipay, R.id.ll_ok})
    public void clickPay(View viewId) {
        MethodBeat.i(66152);
        // WeChat and Alipay are kept mutually exclusive here. ll_ok starts payment with the
        // current choice.
        switch (viewId.getId()) {
            case R.id.itc_wx:
                itcWx.setChecked(true);
                itcAlipay.setChecked(false);
                break;
            case R.id.itc_alipay:
                itcWx.setChecked(false);
                itcAlipay.setChecked(true);
                break;
            case R.id.ll_ok:
                pay();
                break;
            default:
                break;
        }
        MethodBeat.o(66152);
    }

    /**
     * 支付
     */
    private void pay() {
        MethodBeat.i(66153);
        // WeChat wins if both are somehow checked. If neither is checked, tapping pay does
        // nothing.
        if (itcWx.isChecked()) {
            payByWechat(payGid, payUserIds, selectedYears);
        } else if (itcAlipay.isChecked()) {
            payByAlipay(payGid, payUserIds, selectedYears);
        }
        MethodBeat.o(66153);
    }

    /**
     * 调用支付宝支付接口
     */
    private void payByAlipay(String gid, String userIds, int years) {
        MethodBeat.i(66154);
        // Alipay goes through startPrepay, while WeChat uses startRecharge.
        PayActivity.startPrepay(getContext(), gid, userIds, years);
        MethodBeat.o(66154);
    }

    /**
     * 调用微信支付接口
     */
    private void payByWechat(String gid, String userIds, int years) {
        MethodBeat.i(66155);
        RxUtils.logMessage("执行微信支付");
        PayActivity.startRecharge(getContext(), gid, userIds, years);
        MethodBeat.o(66155);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        MethodBeat.i(66156);
        AccountManager2 user = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        if (TextUtils.isEmpty(payGid)) {
            payGid = user.resolveCurrentGid();
        }

        presenter = new ContactPresenter();
        presenter.attachView((ContactBaseView) this);
        // memberCount comes from the parsed ids and is 0 when none were passed.
        memberCount = getSelectedUserIds().length;
        if (getSelectedUserIds().length == 1) {
            renewalName.setText(payUserName + "<" + getSelectedUserIds()[0] + ">");
        } else if (getSelectedUserIds().length > 1) {
            renewalName.setText(payUserName + "<" + getSelectedUserIds()[0] + ">" + getContext().getResources().getString(R.string.z6, getSelectedUserIds().length));
        } else {
            renewalName.setVisibility(View.GONE);
        }
        // Each year costs 200 per member. For example, 3 members give 600, 1200 and 1800. Zero or
        // one member is priced as a single member: 200, 400 and 600.
        if (memberCount > 1) {
            oneYearPrice = memberCount * 200;
            twoYearPrice = memberCount * 400;
            threeYearPrice = memberCount * 600;
        } else {
            oneYearPrice = 200;
            twoYearPrice = 400;
            threeYearPrice = 600;
        }

        // The "" prefix turns the price into text. Passing a bare int to setText would be read as
        // a string resource id.
        renewalOneYearMonwy.setText("" + oneYearPrice);
        renewalTwoYearMonwy.setText("" + twoYearPrice);
        renewalThreeYearMoney.setText("" + threeYearPrice);
        MethodBeat.o(66156);
    }

    public void onNamesLoaded(NameListResult result) {

    }

    public void onLoadStart() {

    }

    public void onLoadEnd() {

    }

    public void onNamesFailed(NameListResult result) {

    }

    @Override
    public void showFailure(NameListResult renew) {

    }

    /**
     * Null or empty input gives an empty array. TextUtils.split keeps empty entries, so a trailing
     * comma adds one more member to the count and price.
     */
    private String[] getSelectedUserIds() {
        MethodBeat.i(66157);
        String[] userIdArray = new String[0];
        if (!TextUtils.isEmpty(payUserIds)) {
            userIdArray = TextUtils.split(payUserIds, ",");
        }
        MethodBeat.o(66157);
        return userIdArray;
    }


    @Override
    public void showSuccess(NameListResult succeeded) {

    }

    @Override
    public Context getViewContext() {
        return null;
    }

    @OnClick({R.id.renewal_one_year, R.id.renewal_two_year, R.id.renewal_three_year})
    public void chooseRenewal(View viewId) {
        MethodBeat.i(66158);
        // Each case highlights the tapped option, resets the other two and sets selectedYears, the
        // value pay() sends. "#501A2535" is the same colour as "#1A2535" with alpha 0x50, about
        // 31% opacity, used for the unselected year labels.
        switch (viewId.getId()) {
            case R.id.renewal_one_year:
                renewalOneYear.setBackgroundResource(R.drawable.uy);
                renewalTwoYear.setBackgroundResource(R.drawable.adx);
                renewalThreeYear.setBackgroundResource(R.drawable.adx);
                renewalOneYearTv.setTextColor(Color.parseColor("#4F74AA"));
                renewalOneYearMonwy.setTextColor(Color.parseColor("#4F74AA"));
                renewalTwoYearTv.setTextColor(Color.parseColor("#501A2535"));
                renewalTwoYearMonwy.setTextColor(Color.parseColor("#1A2535"));
                renewalThreeYearTv.setTextColor(Color.parseColor("#501A2535"));
                renewalThreeYearMoney.setTextColor(Color.parseColor("#1A2535"));
                selectedYears = 1;
                break;
            case R.id.renewal_two_year:
                renewalOneYear.setBackgroundResource(R.drawable.adx);
                renewalTwoYear.setBackgroundResource(R.drawable.uy);
                renewalThreeYear.setBackgroundResource(R.drawable.adx);
                renewalOneYearTv.setTextColor(Color.parseColor("#501A2535"));
                renewalOneYearMonwy.setTextColor(Color.parseColor("#1A2535"));
                renewalTwoYearTv.setTextColor(Color.parseColor("#4F74AA"));
                renewalTwoYearMonwy.setTextColor(Color.parseColor("#4F74AA"));
                renewalThreeYearTv.setTextColor(Color.parseColor("#501A2535"));
                renewalThreeYearMoney.setTextColor(Color.parseColor("#1A2535"));
                selectedYears = 2;
                break;
            case R.id.renewal_three_year:
                renewalOneYear.setBackgroundResource(R.drawable.adx);
                renewalTwoYear.setBackgroundResource(R.drawable.adx);
                renewalThreeYear.setBackgroundResource(R.drawable.uy);
                renewalOneYearTv.setTextColor(Color.parseColor("#501A2535"));
                renewalOneYearMonwy.setTextColor(Color.parseColor("#1A2535"));
                renewalTwoYearTv.setTextColor(Color.parseColor("#501A2535"));
                renewalTwoYearMonwy.setTextColor(Color.parseColor("#1A2535"));
                renewalThreeYearTv.setTextColor(Color.parseColor("#4F74AA"));
                renewalThreeYearMoney.setTextColor(Color.parseColor("#4F74AA"));
                selectedYears = 3;
                break;
            default:
                break;
        }
        MethodBeat.o(66158);
    }
}
