package com.melverel.cloudoffice.UI.Message.Fragment;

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
import android.widget.LinearLayout;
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
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.rxutil.RxUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.RoundedButton;
import com.melverel.cloudoffice.pay.activity.PayActivity;
import com.melverel.cloudoffice.pay.event.PayStatusEvent;

import java.util.Calendar;
import java.util.Date;

/**
 * Renewal payment screen: the user picks one, two or three years and WeChat or Alipay, must tick
 * the agreement, and the year count is handed to PayActivity.
 */
public class OnlinePaymentFragment extends BaseFragment implements ContactInviteView {
    @BindView(R.id.ex_cap_checkbox)
    CheckBox exCapCheckbox;
    @BindView(R.id.ex_cap_agreement_tv)
    TextView exCapAgreementTv;
    @BindView(R.id.btn_view)
    RoundedButton btnView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.itc_wx)
    IconTextCheckView itcWx;
    @BindView(R.id.itc_alipay)
    IconTextCheckView itcAlipay;
    @BindView(R.id.renewal_one_year)
    LinearLayout renewalOneYear;
    @BindView(R.id.renewal_two_year)
    LinearLayout renewalTwoYear;
    @BindView(R.id.renewal_three_year)
    LinearLayout renewalThreeYear;
    @BindView(R.id.renewal_one_year_tv)
    TextView renewalOneYearTv;
    @BindView(R.id.renewal_one_year_monwy)
    TextView renewalOneYearMonwy;
    @BindView(R.id.renewal_two_year_monwy)
    TextView renewalTwoYearMonwy;
    @BindView(R.id.renewal_three_year_money)
    TextView renewalThreeYearMoney;
    @BindView(R.id.renewal_three_year_tv)
    TextView renewalThreeYearTv;
    @BindView(R.id.renewal_two_year_tv)
    TextView renewalTwoYearTv;

    private String gid;
    private String userId;
    /**
     * Despite the name this holds an expiry timestamp in epoch milliseconds, read from
     * "yun_exprice" and passed to Date and the date formatter.
     */
    private long yunPrice;
    /**
     * Expiry timestamp in epoch milliseconds from "info_experice"; stays 0 when the four-argument
     * newInstance was used.
     */
    private long infoPrice;
    private boolean showGroup;
    /**
     * These day counts are never read; end dates are computed with Calendar.add on YEAR, which
     * handles leap years.
     */
    private int oneYearDays = 365;
    private int twoYearDays = oneYearDays*2;
    private int threeYearDays = oneYearDays*3;
    private long oneYearEndTimeByYun,twoYearEndTimeByYun,threeYearEndTimeByYun;
    private long oneYearEndTimeByInfo,twoYearEndTimeByInfo,threeYearEndTimeByInfo;
    /**
     * Starts at 1 so that paying without touching a renewal option charges for one year.
     */
    private int renewalYears = 1;
    private int themeColor=0;

    public static OnlinePaymentFragment newInstance(String gid,String userId,long yun_exprice,long info_experice,boolean showGroup) {
        MethodBeat.i(61010);
        OnlinePaymentFragment onlinePaymentFragment = new OnlinePaymentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("gid",gid);
        bundle.putString("user_id",userId);
        bundle.putLong("yun_exprice",yun_exprice);
        bundle.putLong("info_experice",info_experice);
        bundle.putBoolean("show_group",showGroup);

        onlinePaymentFragment.setArguments(bundle);

        MethodBeat.o(61010);
        return onlinePaymentFragment;
    }
    /**
     * Omits "info_experice", so infoPrice reads back as 0; use this only with showGroup false, or
     * the title shows the epoch date.
     */
    public static OnlinePaymentFragment newInstance(String gid,String userId,long yun_exprice,boolean showGroup) {
        MethodBeat.i(61011);
        OnlinePaymentFragment onlinePaymentFragment = new OnlinePaymentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("gid",gid);
        bundle.putString("user_id",userId);
        bundle.putLong("yun_exprice",yun_exprice);
        bundle.putBoolean("show_group",showGroup);

        onlinePaymentFragment.setArguments(bundle);

        MethodBeat.o(61011);
        return onlinePaymentFragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(61012);
        super.onViewCreated(view, savedInstanceState);
        // getArguments() is assumed non-null, which holds only when the fragment was built through
        // newInstance.
        gid = getArguments().getString("gid");
        userId = getArguments().getString("user_id");
        yunPrice = getArguments().getLong("yun_exprice");
        infoPrice = getArguments().getLong("info_experice");
        showGroup = getArguments().getBoolean("show_group");
        themeColor = ThemeDrawableUtils.themePrimaryColor(getActivity());
        // themePrimaryColor returning 0 means no theme color, so the default styling is kept.
        if (themeColor!=0){
            title.setTextColor(themeColor);
            title.setBackgroundColor(themeColor);
            // Alpha 30 of 255 tints the title background faintly, so the same-colored text stays
            // readable on it.
            title.getBackground().setAlpha(30);
            btnView.setBackgroundAndTextColor(themeColor);
        }
        // showGroup picks which expiry the title shows: the info timestamp when true, the yun
        // timestamp otherwise. chooseRenewal uses the same rule.
        if (showGroup){
            title.setText(getResources().getString(R.string.b2r) + DateFormatUtil.getInstance().
                    formatDateWithWeekday(getActivity(),infoPrice,false));
        }else {
            title.setText(getResources().getString(R.string.b2r) + DateFormatUtil.getInstance().
                    formatDateWithWeekday(getActivity(),yunPrice,false));
        }

        String agreement = getString(R.string.dht);
        SpannableString ss = new SpannableString(agreement);
        // Only the part from the first "《" to the end is clickable; with no "《" the text is plain,
        // but the view-level click listener still opens the agreement.
        if (agreement.contains("《")) {

            ss.setSpan(new OnlinePaymentAgreementSpan(), agreement.indexOf("《"), agreement.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        exCapAgreementTv.setText(ss);
        exCapAgreementTv.setClickable(true);
        exCapAgreementTv.setOnClickListener(this::openAgreement);
        MethodBeat.o(61012);
    }

    private void openAgreement(View view) {
        MethodBeat.i(61022);
        WebUtils.openUrlWithTitle(getActivity(), "http://pay.service.example/agreement_buy.html", getString(R.string.dht));
        MethodBeat.o(61022);
    }

    /**
     * Highlights the chosen option, stores the year count and shows the new end date, which is the
     * current expiry plus that many calendar years.
     */
    @OnClick(value = {R.id.renewal_one_year,R.id.renewal_two_year,R.id.renewal_three_year})
    public void chooseRenewal(View view){
        MethodBeat.i(61013);
        switch (view.getId()){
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
                renewalYears = 1;
                if (showGroup){
                    Calendar calendar = Calendar.getInstance();
                    // clear() is redundant once setTime runs, but it leaves no fields from the
                    // current time behind.
                    calendar.clear();
                    calendar.setTime(new Date(infoPrice));
                    // Calendar clamps day of month: a 29 February expiry plus one year gives 28
                    // February.
                    calendar.add(Calendar.YEAR,renewalYears);
                    oneYearEndTimeByInfo = calendar.getTime().getTime();
                    title.setText(getResources().getString(R.string.b2r) + DateFormatUtil.getInstance().
                            formatDateWithWeekday(getActivity(),oneYearEndTimeByInfo,false));
                }else {
                    Calendar calendar = Calendar.getInstance();
                    calendar.clear();
                    calendar.setTime(new Date(yunPrice));
                    calendar.add(Calendar.YEAR,renewalYears);
                    oneYearEndTimeByYun = calendar.getTime().getTime();
                    title.setText(getResources().getString(R.string.b2r) + DateFormatUtil.getInstance().
                            formatDateWithWeekday(getActivity(),oneYearEndTimeByYun,false));
                }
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
                renewalYears = 2;
                if (showGroup){
                    Calendar calendar = Calendar.getInstance();
                    calendar.clear();
                    calendar.setTime(new Date(infoPrice));
                    calendar.add(Calendar.YEAR,renewalYears);
                    twoYearEndTimeByInfo = calendar.getTime().getTime();
                    title.setText(getResources().getString(R.string.b2r) + DateFormatUtil.getInstance().
                            formatDateWithWeekday(getActivity(),twoYearEndTimeByInfo,false));
                }else {
                    Calendar calendar = Calendar.getInstance();
                    calendar.clear();
                    calendar.setTime(new Date(yunPrice));
                    calendar.add(Calendar.YEAR,renewalYears);
                    twoYearEndTimeByYun = calendar.getTime().getTime();
                    title.setText(getResources().getString(R.string.b2r) + DateFormatUtil.getInstance().
                            formatDateWithWeekday(getActivity(),twoYearEndTimeByYun,false));
                }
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
                renewalYears = 3;
                if (showGroup){
                    Calendar calendar = Calendar.getInstance();
                    calendar.clear();
                    calendar.setTime(new Date(infoPrice));
                    calendar.add(Calendar.YEAR,renewalYears);
                    threeYearEndTimeByInfo = calendar.getTime().getTime();
                    title.setText(getResources().getString(R.string.b2r) + DateFormatUtil.getInstance().
                            formatDateWithWeekday(getActivity(),threeYearEndTimeByInfo,false));
                }else {
                    Calendar calendar = Calendar.getInstance();
                    calendar.clear();
                    calendar.setTime(new Date(yunPrice));
                    calendar.add(Calendar.YEAR,renewalYears);
                    threeYearEndTimeByYun = calendar.getTime().getTime();
                    title.setText(getResources().getString(R.string.b2r) + DateFormatUtil.getInstance().
                            formatDateWithWeekday(getActivity(),threeYearEndTimeByYun,false));
                }
                break;
        }
        MethodBeat.o(61013);
    }

    /**
     * The two pay channels act as a radio pair; the button starts payment with whichever is
     * checked.
     */
    @OnClick(value = {R.id.itc_wx,R.id.itc_alipay,R.id.btn_view})
    public void clickPay(View view){
        MethodBeat.i(61014);
        switch (view.getId()){
            case R.id.itc_wx:
                itcWx.setChecked(true);
                itcAlipay.setChecked(false);
                break;
            case R.id.itc_alipay:
                itcWx.setChecked(false);
                itcAlipay.setChecked(true);
                break;
            case R.id.btn_view:
                submitPayment();
                break;
        }
        MethodBeat.o(61014);
    }
    private void submitPayment() {
        MethodBeat.i(61015);
        // No payment starts until the agreement box is ticked; type 3 selects the toast style.
        if (!exCapCheckbox.isChecked()) {
            ToastUtils.showWithType(getActivity(),"请先同意服务条款",3);
            MethodBeat.o(61015);
            return;
        }
        // If neither channel is checked, nothing happens and no message is shown.
        if (itcWx.isChecked()) {
            startWechatPay(gid, userId,renewalYears);
        } else if (itcAlipay.isChecked()) {
            startAlipay(gid, userId,renewalYears);

        }
        MethodBeat.o(61015);
    }
    private void startAlipay(String gid, String userId, int yearCount) {
        MethodBeat.i(61016);
        PayActivity.startPrepay(getContext(), gid, userId, yearCount);
        MethodBeat.o(61016);
    }

    private void startWechatPay(String gid, String userId, int yearCount) {
        MethodBeat.i(61017);
        RxUtils.logMessage("执行微信支付");
        PayActivity.startRecharge(getContext(), gid, userId, yearCount);
        MethodBeat.o(61017);
    }

    @Override
    public void onDestroyView() {
        MethodBeat.i(61018);
        super.onDestroyView();
        MethodBeat.o(61018);
    }

    @Override
    public Context getHostContext() {
        MethodBeat.i(61019);
        Context context = getContext();
        MethodBeat.o(61019);
        return context;
    }

    public void onPayStarted() {

    }

    public void onPayPending(NameListResult data) {

    }

    @Override
    public void onSuccess(NameListResult data) {
        MethodBeat.i(61020);
        // The server message is shown on success when present, otherwise a default string.
        ToastUtils.show(getActivity(), TextUtils.isEmpty(data.getErrorMessage()) ? getString(R.string.clj) : data.getErrorMessage());
        PayStatusEvent.postPaidStatus(true);
        if (getActivity() != null && !getActivity().isFinishing()) {
        }
        MethodBeat.o(61020);
    }

    public void onPayProcessing(NameListResult data) {

    }

    @Override
    public void onFailure(NameListResult data) {
        MethodBeat.i(61021);
        PayStatusEvent.postPaidStatus(false);
        // Failure posts the event before the toast, so listeners learn the result even when no
        // activity is attached to show the toast.
        ToastUtils.showErrorWithCode(getActivity(), gid, data.getErrorCode(), data.getErrorMessage());
        MethodBeat.o(61021);
    }

    public void onPayCancelled() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.amf;
    }
    /**
     * Orange, non-underlined link on the agreement title; opens the same page as the view-level
     * click listener.
     */
    private class OnlinePaymentAgreementSpan extends ClickableSpan {

        public OnlinePaymentAgreementSpan() {
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            MethodBeat.i(60391);
            ds.setColor(Color.parseColor("#F88C20"));
            ds.setUnderlineText(false);
            MethodBeat.o(60391);
        }

        @Override
        public void onClick(View widget) {
            MethodBeat.i(60392);
            WebUtils.openUrlWithTitle(OnlinePaymentFragment.this.getActivity(), "http://pay.service.example/agreement_buy.html", getString(R.string.dht));
            MethodBeat.o(60392);
        }
    }
}
