package com.melverel.cloudoffice.UI.Message.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.pay.IconTextCheckView;
import com.melverel.cloudoffice.View.CircleImageView;
import com.melverel.cloudoffice.View.RoundedButton;

/**
 * Binds the renewal screen's views into the activity and wires the three renewal options, the two
 * pay choices and the button to its handlers.
 */
public class OrdinaryRenewalMemberActivity_ViewBinding implements Unbinder {
    private OrdinaryRenewalMemberActivity target;
    private View viewRenewalOneYear;
    private View viewRenewalTwoYear;
    private View viewRenewalThreeYear;
    private View viewItcWx;
    private View viewItcAlipay;
    private View viewBtn;

    @UiThread
    public OrdinaryRenewalMemberActivity_ViewBinding(final OrdinaryRenewalMemberActivity target, View source) {
        MethodBeat.i(56263);
        this.target = target;
        target.title = Utils.findOptionalViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // Views with a click handler are looked up as required, so a layout lacking one fails
        // binding at once, while the text-only views below are optional and may stay null.
        View view = Utils.findRequiredView(source, R.id.renewal_one_year, "method 'chooseRenewal'");
        target.renewalOneYear = Utils.castView(view, R.id.renewal_one_year, "field 'renewalOneYear'", LinearLayout.class);
        this.viewRenewalOneYear = view;
        // Each debounced listener drops a click that closely follows another, so a quick double
        // tap does not call the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                MethodBeat.i(54608);
                // All three renewal options share chooseRenewal, which has to tell them apart by
                // the view passed in.
                target.chooseRenewal(v);
                MethodBeat.o(54608);
            }
        });
        view = Utils.findRequiredView(source, R.id.renewal_two_year, "method 'chooseRenewal'");
        target.renewalTwoYear = Utils.castView(view, R.id.renewal_two_year, "field 'renewalTwoYear'", LinearLayout.class);
        this.viewRenewalTwoYear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                MethodBeat.i(55277);
                target.chooseRenewal(v);
                MethodBeat.o(55277);
            }
        });
        view = Utils.findRequiredView(source, R.id.renewal_three_year, "method 'chooseRenewal'");
        target.renewalThreeYear = Utils.castView(view, R.id.renewal_three_year, "field 'renewalThreeYear'", LinearLayout.class);
        this.viewRenewalThreeYear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                MethodBeat.i(54630);
                target.chooseRenewal(v);
                MethodBeat.o(54630);
            }
        });
        // The two pay choices and the button all call clickPay, so that handler has to branch on
        // the view it receives.
        view = Utils.findRequiredView(source, R.id.itc_wx, "method 'clickPay'");
        target.itcWx = Utils.castView(view, R.id.itc_wx, "field 'itcWx'", IconTextCheckView.class);
        this.viewItcWx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                MethodBeat.i(55388);
                target.clickPay(v);
                MethodBeat.o(55388);
            }
        });
        view = Utils.findRequiredView(source, R.id.itc_alipay, "method 'clickPay'");
        target.itcAlipay = Utils.castView(view, R.id.itc_alipay, "field 'itcAlipay'", IconTextCheckView.class);
        this.viewItcAlipay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                MethodBeat.i(55128);
                target.clickPay(v);
                MethodBeat.o(55128);
            }
        });
        // These optional lookups leave the field null when the layout has no such view, so the
        // activity has to check for null before using them.
        target.exCapCheckbox = Utils.findOptionalViewAsType(source, R.id.ex_cap_checkbox, "field 'exCapCheckbox'", CheckBox.class);
        target.exCapAgreementTv = Utils.findOptionalViewAsType(source, R.id.ex_cap_agreement_tv, "field 'exCapAgreementTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_view, "method 'clickPay'");
        target.btnView = Utils.castView(view, R.id.btn_view, "field 'btnView'", RoundedButton.class);
        this.viewBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                MethodBeat.i(55554);
                target.clickPay(v);
                MethodBeat.o(55554);
            }
        });
        target.renewalOneYearTv = Utils.findOptionalViewAsType(source, R.id.renewal_one_year_tv, "field 'renewalOneYearTv'", TextView.class);
        target.renewalOneYearMonwy = Utils.findOptionalViewAsType(source, R.id.renewal_one_year_monwy, "field 'renewalOneYearMonwy'", TextView.class);
        target.renewalTwoYearTv = Utils.findOptionalViewAsType(source, R.id.renewal_two_year_tv, "field 'renewalTwoYearTv'", TextView.class);
        target.renewalTwoYearMonwy = Utils.findOptionalViewAsType(source, R.id.renewal_two_year_monwy, "field 'renewalTwoYearMonwy'", TextView.class);
        target.renewalThreeYearTv = Utils.findOptionalViewAsType(source, R.id.renewal_three_year_tv, "field 'renewalThreeYearTv'", TextView.class);
        target.renewalThreeYearMoney = Utils.findOptionalViewAsType(source, R.id.renewal_three_year_money, "field 'renewalThreeYearMoney'", TextView.class);
        target.ivVipBg = Utils.findOptionalViewAsType(source, R.id.iv_vip_bg, "field 'ivVipBg'", ImageView.class);
        target.imgLeft = Utils.findOptionalViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
        target.img = Utils.findOptionalViewAsType(source, R.id.img, "field 'img'", CircleImageView.class);
        target.renewalName = Utils.findOptionalViewAsType(source, R.id.renewal_name, "field 'renewalName'", TextView.class);
        target.renewalUid = Utils.findOptionalViewAsType(source, R.id.renewal_uid, "field 'renewalUid'", TextView.class);
        target.renewalEndtime = Utils.findOptionalViewAsType(source, R.id.renewal_endtime, "field 'renewalEndtime'", TextView.class);
        target.layoutUserInfo = Utils.findOptionalViewAsType(source, R.id.layout_user_info, "field 'layoutUserInfo'", RelativeLayout.class);
        target.llTop = Utils.findOptionalViewAsType(source, R.id.ll_top, "field 'llTop'", RelativeLayout.class);
        target.rlContent = Utils.findOptionalViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
        target.toobarTitle = Utils.findOptionalViewAsType(source, R.id.toobar_title, "field 'toobarTitle'", TextView.class);
        MethodBeat.o(56263);
    }

    /**
     * Clears every bound field and removes the click listeners so the views no longer hold the
     * activity; a second call throws.
     */
    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(56264);
        OrdinaryRenewalMemberActivity target = this.target;
        // Clearing target first marks the binding as released, so a repeated unbind is reported
        // rather than silently skipped.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            // The trace exit is recorded before throwing so the enter and exit marks stay paired.
            MethodBeat.o(56264);
            throw illegalStateException;
        }
        this.target = null;
        target.title = null;
        target.renewalOneYear = null;
        target.renewalTwoYear = null;
        target.renewalThreeYear = null;
        target.itcWx = null;
        target.itcAlipay = null;
        target.exCapCheckbox = null;
        target.exCapAgreementTv = null;
        target.btnView = null;
        target.renewalOneYearTv = null;
        target.renewalOneYearMonwy = null;
        target.renewalTwoYearTv = null;
        target.renewalTwoYearMonwy = null;
        target.renewalThreeYearTv = null;
        target.renewalThreeYearMoney = null;
        target.ivVipBg = null;
        target.imgLeft = null;
        target.img = null;
        target.renewalName = null;
        target.renewalUid = null;
        target.renewalEndtime = null;
        target.layoutUserInfo = null;
        target.llTop = null;
        target.rlContent = null;
        target.toobarTitle = null;
        // The stored click views are dereferenced without a null check, which relies on the
        // constructor having set all six.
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
        this.viewBtn.setOnClickListener(null);
        this.viewBtn = null;
        MethodBeat.o(56264);
    }
}
