package com.melverel.cloudoffice.UI.Message.Fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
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
 * Binds the payment fragment's views and routes the WeChat, Alipay and action-button taps to
 * clickPay, which must tell them apart by the view passed in.
 */
public class OnlinePaymentFragmentV2_ViewBinding extends BaseFragment_ViewBinding {
    private OnlinePaymentFragmentV2 fragment;
    /**
     * Each clickable view is kept so unbind can remove its listener; the fragment fields alone are
     * cleared to null before that step.
     */
    private View viewItcWx;
    private View viewItcAlipay;
    private View viewBtnView;

    @UiThread
    public OnlinePaymentFragmentV2_ViewBinding(final OnlinePaymentFragmentV2 fragment, View source) {
        super(fragment, source);
        MethodBeat.i(59289);
        this.fragment = fragment;
        // findRequiredView throws if the layout lacks this id, so the layout and these bindings
        // must change together.
        View view = Utils.findRequiredView(source, R.id.itc_wx, "field 'itcWx' and method 'clickPay'");
        fragment.itcWx = Utils.castView(view, R.id.itc_wx, "field 'itcWx'", IconTextCheckView.class);
        this.viewItcWx = view;
        // DebouncingOnClickListener drops taps that arrive while an earlier click is still being
        // handled, so a double tap cannot start two payments.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                MethodBeat.i(60527);
                fragment.clickPay(v);
                MethodBeat.o(60527);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.itc_alipay, "field 'itcAlipay' and method 'clickPay'");
        fragment.itcAlipay = Utils.castView(view2, R.id.itc_alipay, "field 'itcAlipay'", IconTextCheckView.class);
        this.viewItcAlipay = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                MethodBeat.i(60916);
                fragment.clickPay(v);
                MethodBeat.o(60916);
            }
        });
        // The checkbox and agreement text get no listener here; any reaction to them lives in the
        // fragment.
        fragment.exCapCheckbox = Utils.findRequiredViewAsType(source, R.id.ex_cap_checkbox, "field 'exCapCheckbox'", CheckBox.class);
        fragment.exCapAgreementTv = Utils.findRequiredViewAsType(source, R.id.ex_cap_agreement_tv, "field 'exCapAgreementTv'", TextView.class);
        View view3 = Utils.findRequiredView(source, R.id.btn_view, "field 'btnView' and method 'clickPay'");
        fragment.btnView = Utils.castView(view3, R.id.btn_view, "field 'btnView'", RoundedButton.class);
        this.viewBtnView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                MethodBeat.i(60530);
                fragment.clickPay(v);
                MethodBeat.o(60530);
            }
        });
        fragment.layout_renewal_amount = Utils.findRequiredViewAsType(source, R.id.layout_renewal_amount, "field 'layout_renewal_amount'", RelativeLayout.class);
        fragment.tv_multi = Utils.findRequiredViewAsType(source, R.id.tv_multi, "field 'tv_multi'", TextView.class);
        fragment.tv_pay_content = Utils.findRequiredViewAsType(source, R.id.tv_pay_content, "field 'tv_pay_content'", TextView.class);
        MethodBeat.o(59289);
    }

    /**
     * Must run once per binding: a second call finds fragment already null and throws
     * IllegalStateException.
     */
    @Override
    public void unbind() {
        MethodBeat.i(59290);
        OnlinePaymentFragmentV2 fragment = this.fragment;
        if (fragment != null) {
            // Cleared first so that a call made while unbinding fails fast instead of running the
            // cleanup twice.
            this.fragment = null;
            fragment.itcWx = null;
            fragment.itcAlipay = null;
            fragment.exCapCheckbox = null;
            fragment.exCapAgreementTv = null;
            fragment.btnView = null;
            fragment.layout_renewal_amount = null;
            fragment.tv_multi = null;
            fragment.tv_pay_content = null;
            // Listeners are removed because the anonymous listeners hold the fragment; leaving
            // them would keep it reachable from the views.
            this.viewItcWx.setOnClickListener(null);
            this.viewItcWx = null;
            this.viewItcAlipay.setOnClickListener(null);
            this.viewItcAlipay = null;
            this.viewBtnView.setOnClickListener(null);
            this.viewBtnView = null;
            // The base binding is released last, after every field of this subclass has been
            // cleared.
            super.unbind();
            MethodBeat.o(59290);
            return;
        }
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        MethodBeat.o(59290);
        throw illegalStateException;
    }
}
