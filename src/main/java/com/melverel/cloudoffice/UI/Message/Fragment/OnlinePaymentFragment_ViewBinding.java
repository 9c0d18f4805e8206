package com.melverel.cloudoffice.UI.Message.Fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.pay.IconTextCheckView;
import com.melverel.cloudoffice.View.RoundedButton;

/**
 * Binds the renewal-period rows to chooseRenewal and the payment choices and button to clickPay;
 * both handlers receive the tapped view to tell the options apart.
 */
public class OnlinePaymentFragment_ViewBinding extends BaseFragment_ViewBinding {
    private OnlinePaymentFragment fragment;
    /**
     * The fields are declared three, one, two years, but binding and unbinding both go one, two,
     * three; the order has no effect.
     */
    private View viewRenewalThreeYear;
    private View viewRenewalOneYear;
    private View viewRenewalTwoYear;
    private View viewItcWx;
    private View viewItcAlipay;
    private View viewBtnView;

    @UiThread
    public OnlinePaymentFragment_ViewBinding(final OnlinePaymentFragment fragment, View source) {
        super(fragment, source);
        MethodBeat.i(61077);
        this.fragment = fragment;
        fragment.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // The three renewal rows share one handler, so each must keep a distinct id for
        // chooseRenewal to identify the period.
        View view = Utils.findRequiredView(source, R.id.renewal_one_year, "field 'renewalOneYear' and method 'chooseRenewal'");
        fragment.renewalOneYear = Utils.castView(view, R.id.renewal_one_year, "field 'renewalOneYear'", LinearLayout.class);
        this.viewRenewalOneYear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                MethodBeat.i(60386);
                fragment.chooseRenewal(v);
                MethodBeat.o(60386);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.renewal_two_year, "field 'renewalTwoYear' and method 'chooseRenewal'");
        fragment.renewalTwoYear = Utils.castView(view2, R.id.renewal_two_year, "field 'renewalTwoYear'", LinearLayout.class);
        this.viewRenewalTwoYear = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                MethodBeat.i(60839);
                fragment.chooseRenewal(v);
                MethodBeat.o(60839);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.renewal_three_year, "field 'renewalThreeYear' and method 'chooseRenewal'");
        fragment.renewalThreeYear = Utils.castView(view3, R.id.renewal_three_year, "field 'renewalThreeYear'", LinearLayout.class);
        this.viewRenewalThreeYear = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                MethodBeat.i(60272);
                fragment.chooseRenewal(v);
                MethodBeat.o(60272);
            }
        });
        // From here on the bindings match OnlinePaymentFragmentV2_ViewBinding, so a layout change
        // to the payment area usually needs both classes updated.
        View view4 = Utils.findRequiredView(source, R.id.itc_wx, "field 'itcWx' and method 'clickPay'");
        fragment.itcWx = Utils.castView(view4, R.id.itc_wx, "field 'itcWx'", IconTextCheckView.class);
        this.viewItcWx = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                MethodBeat.i(61041);
                fragment.clickPay(v);
                MethodBeat.o(61041);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.itc_alipay, "field 'itcAlipay' and method 'clickPay'");
        fragment.itcAlipay = Utils.castView(view5, R.id.itc_alipay, "field 'itcAlipay'", IconTextCheckView.class);
        this.viewItcAlipay = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                MethodBeat.i(60414);
                fragment.clickPay(v);
                MethodBeat.o(60414);
            }
        });
        fragment.exCapCheckbox = Utils.findRequiredViewAsType(source, R.id.ex_cap_checkbox, "field 'exCapCheckbox'", CheckBox.class);
        fragment.exCapAgreementTv = Utils.findRequiredViewAsType(source, R.id.ex_cap_agreement_tv, "field 'exCapAgreementTv'", TextView.class);
        View view6 = Utils.findRequiredView(source, R.id.btn_view, "field 'btnView' and method 'clickPay'");
        fragment.btnView = Utils.castView(view6, R.id.btn_view, "field 'btnView'", RoundedButton.class);
        this.viewBtnView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                MethodBeat.i(61009);
                fragment.clickPay(v);
                MethodBeat.o(61009);
            }
        });
        // The label and price texts for each period are bound without listeners; the fragment
        // fills them in itself.
        fragment.renewalOneYearTv = Utils.findRequiredViewAsType(source, R.id.renewal_one_year_tv, "field 'renewalOneYearTv'", TextView.class);
        fragment.renewalOneYearMonwy = Utils.findRequiredViewAsType(source, R.id.renewal_one_year_monwy, "field 'renewalOneYearMonwy'", TextView.class);
        fragment.renewalTwoYearTv = Utils.findRequiredViewAsType(source, R.id.renewal_two_year_tv, "field 'renewalTwoYearTv'", TextView.class);
        fragment.renewalTwoYearMonwy = Utils.findRequiredViewAsType(source, R.id.renewal_two_year_monwy, "field 'renewalTwoYearMonwy'", TextView.class);
        fragment.renewalThreeYearTv = Utils.findRequiredViewAsType(source, R.id.renewal_three_year_tv, "field 'renewalThreeYearTv'", TextView.class);
        fragment.renewalThreeYearMoney = Utils.findRequiredViewAsType(source, R.id.renewal_three_year_money, "field 'renewalThreeYearMoney'", TextView.class);
        MethodBeat.o(61077);
    }

    /**
     * Throws IllegalStateException when called a second time, because fragment is set to null on
     * the first call.
     */
    @Override
    public void unbind() {
        MethodBeat.i(61078);
        OnlinePaymentFragment fragment = this.fragment;
        if (fragment != null) {
            this.fragment = null;
            fragment.title = null;
            fragment.renewalOneYear = null;
            fragment.renewalTwoYear = null;
            fragment.renewalThreeYear = null;
            fragment.itcWx = null;
            fragment.itcAlipay = null;
            fragment.exCapCheckbox = null;
            fragment.exCapAgreementTv = null;
            fragment.btnView = null;
            fragment.renewalOneYearTv = null;
            fragment.renewalOneYearMonwy = null;
            fragment.renewalTwoYearTv = null;
            fragment.renewalTwoYearMonwy = null;
            fragment.renewalThreeYearTv = null;
            fragment.renewalThreeYearMoney = null;
            // Every view kept for a listener is detached here; a newly added clickable binding
            // needs a matching pair of lines or the fragment leaks through it.
            this.viewRenewalOneYear.setOnClickListener(null);
            this.viewRenewalOneYear = null;
            this.viewRenewalTwoYear.setOnClickListener(null);
            this.viewRenewalTwoYear = null;
            this.viewRenewalThreeYear.setOnClickListener(null);
            this.viewRenewalThreeYear = null;
            this.viewItcWx.setOnClickListener(null);
            this.viewItcWx = null;
            this.viewItcAlipay.setOnClickListener(null);
            this.viewItcAlipay = null;
            this.viewBtnView.setOnClickListener(null);
            this.viewBtnView = null;
            super.unbind();
            MethodBeat.o(61078);
            return;
        }
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        MethodBeat.o(61078);
        throw illegalStateException;
    }
}
