package com.melverel.cloudoffice.UI.user.contact.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.circle.pay.IconTextCheckView;
import com.melverel.cloudoffice.View.RoundedButton;

/**
 * Binds the dialog's views and click handlers by id; every lookup is required, so a missing id or
 * a view of the wrong type fails here at construction rather than later on first use.
 */
public class RenewanlMoneyDialog_ViewBinding implements Unbinder {

    private RenewanlMoneyDialog target;

    /**
     * The clickable roots are kept separately from the dialog's fields so unbind can detach their
     * listeners even after the dialog's references are nulled.
     */
    private View viewUpgradeCancel;

    private View viewOneYear;

    private View viewTwoYear;

    private View viewThreeYear;

    private View viewWx;

    private View viewAlipay;

    private View viewOk;

    @UiThread
    public RenewanlMoneyDialog_ViewBinding(final RenewanlMoneyDialog renewanlMoneyDialog, View view) {
        MethodBeat.i(66126);
        this.target = renewanlMoneyDialog;
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_upgrade_cancel, "field 'tvUpgradeCancel' and method 'btnClick'");
        // The same found view is both cast into the field and kept for the listener, so the field
        // and the click target are one object.
        renewanlMoneyDialog.tvUpgradeCancel = Utils.castView(findRequiredView, R.id.tv_upgrade_cancel, "field 'tvUpgradeCancel'", ImageView.class);
        this.viewUpgradeCancel = findRequiredView;
        // Debouncing drops a second click arriving within the same frame, so btnClick is not run
        // twice on a double tap.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                MethodBeat.i(66102);
                renewanlMoneyDialog.btnClick();
                MethodBeat.o(66102);
            }
        });
        renewanlMoneyDialog.renewalName = Utils.findRequiredViewAsType(view, R.id.renewal_name, "field 'renewalName'", TextView.class);
        renewanlMoneyDialog.renewalOneYearTv = Utils.findRequiredViewAsType(view, R.id.renewal_one_year_tv, "field 'renewalOneYearTv'", TextView.class);
        renewanlMoneyDialog.renewalOneYearMonwy = Utils.findRequiredViewAsType(view, R.id.renewal_one_year_monwy, "field 'renewalOneYearMonwy'", TextView.class);
        // All three year rows share chooseRenewal and pass the clicked view, so the handler must
        // tell the rows apart by the view it receives.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.renewal_one_year, "field 'renewalOneYear' and method 'chooseRenewal'");
        renewanlMoneyDialog.renewalOneYear = Utils.castView(findRequiredView2, R.id.renewal_one_year, "field 'renewalOneYear'", LinearLayout.class);
        this.viewOneYear = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                MethodBeat.i(66138);
                renewanlMoneyDialog.chooseRenewal(view2);
                MethodBeat.o(66138);
            }
        });
        renewanlMoneyDialog.renewalTwoYearTv = Utils.findRequiredViewAsType(view, R.id.renewal_two_year_tv, "field 'renewalTwoYearTv'", TextView.class);
        renewanlMoneyDialog.renewalTwoYearMonwy = Utils.findRequiredViewAsType(view, R.id.renewal_two_year_monwy, "field 'renewalTwoYearMonwy'", TextView.class);
        View findRequiredView3 = Utils.findRequiredView(view, R.id.renewal_two_year, "field 'renewalTwoYear' and method 'chooseRenewal'");
        renewanlMoneyDialog.renewalTwoYear = Utils.castView(findRequiredView3, R.id.renewal_two_year, "field 'renewalTwoYear'", LinearLayout.class);
        this.viewTwoYear = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                MethodBeat.i(66100);
                renewanlMoneyDialog.chooseRenewal(view2);
                MethodBeat.o(66100);
            }
        });
        renewanlMoneyDialog.renewalThreeYearTv = Utils.findRequiredViewAsType(view, R.id.renewal_three_year_tv, "field 'renewalThreeYearTv'", TextView.class);
        renewanlMoneyDialog.renewalThreeYearMoney = Utils.findRequiredViewAsType(view, R.id.renewal_three_year_money, "field 'renewalThreeYearMoney'", TextView.class);
        View findRequiredView4 = Utils.findRequiredView(view, R.id.renewal_three_year, "field 'renewalThreeYear' and method 'chooseRenewal'");
        renewanlMoneyDialog.renewalThreeYear = Utils.castView(findRequiredView4, R.id.renewal_three_year, "field 'renewalThreeYear'", LinearLayout.class);
        this.viewThreeYear = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                MethodBeat.i(66148);
                renewanlMoneyDialog.chooseRenewal(view2);
                MethodBeat.o(66148);
            }
        });
        // Both payment choices and the confirm button share clickPay; the handler distinguishes
        // them only through the passed view.
        View findRequiredView5 = Utils.findRequiredView(view, R.id.itc_wx, "field 'itcWx' and method 'clickPay'");
        renewanlMoneyDialog.itcWx = Utils.castView(findRequiredView5, R.id.itc_wx, "field 'itcWx'", IconTextCheckView.class);
        this.viewWx = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                MethodBeat.i(66114);
                renewanlMoneyDialog.clickPay(view2);
                MethodBeat.o(66114);
            }
        });
        View findRequiredView6 = Utils.findRequiredView(view, R.id.itc_alipay, "field 'itcAlipay' and method 'clickPay'");
        renewanlMoneyDialog.itcAlipay = Utils.castView(findRequiredView6, R.id.itc_alipay, "field 'itcAlipay'", IconTextCheckView.class);
        this.viewAlipay = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                MethodBeat.i(66146);
                renewanlMoneyDialog.clickPay(view2);
                MethodBeat.o(66146);
            }
        });
        View findRequiredView7 = Utils.findRequiredView(view, R.id.ll_ok, "field 'llOk' and method 'clickPay'");
        renewanlMoneyDialog.llOk = Utils.castView(findRequiredView7, R.id.ll_ok, "field 'llOk'", RoundedButton.class);
        this.viewOk = findRequiredView7;
        findRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                MethodBeat.i(66115);
                renewanlMoneyDialog.clickPay(view2);
                MethodBeat.o(66115);
            }
        });
        // The background is declared a LinearLayout in both the layout and the field; changing one
        // without the other makes castView throw.
        renewanlMoneyDialog.ivUpgradeBg = Utils.findRequiredViewAsType(view, R.id.iv_upgrade_bg, "field 'ivUpgradeBg'", LinearLayout.class);
        MethodBeat.o(66126);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(66127);
        RenewanlMoneyDialog renewanlMoneyDialog = this.target;
        if (renewanlMoneyDialog != null) {
            // Target is nulled first so a repeated call takes the throwing branch instead of
            // touching views already released.
            this.target = null;
            renewanlMoneyDialog.tvUpgradeCancel = null;
            renewanlMoneyDialog.renewalName = null;
            renewanlMoneyDialog.renewalOneYearTv = null;
            renewanlMoneyDialog.renewalOneYearMonwy = null;
            renewanlMoneyDialog.renewalOneYear = null;
            renewanlMoneyDialog.renewalTwoYearTv = null;
            renewanlMoneyDialog.renewalTwoYearMonwy = null;
            renewanlMoneyDialog.renewalTwoYear = null;
            renewanlMoneyDialog.renewalThreeYearTv = null;
            renewanlMoneyDialog.renewalThreeYearMoney = null;
            renewanlMoneyDialog.renewalThreeYear = null;
            renewanlMoneyDialog.itcWx = null;
            renewanlMoneyDialog.itcAlipay = null;
            renewanlMoneyDialog.llOk = null;
            renewanlMoneyDialog.ivUpgradeBg = null;
            // Listeners are removed because each anonymous listener captures the dialog, which
            // would otherwise stay reachable from the views.
            this.viewUpgradeCancel.setOnClickListener(null);
            this.viewUpgradeCancel = null;
            this.viewOneYear.setOnClickListener(null);
            this.viewOneYear = null;
            this.viewTwoYear.setOnClickListener(null);
            this.viewTwoYear = null;
            this.viewThreeYear.setOnClickListener(null);
            this.viewThreeYear = null;
            this.viewWx.setOnClickListener(null);
            this.viewWx = null;
            this.viewAlipay.setOnClickListener(null);
            this.viewAlipay = null;
            this.viewOk.setOnClickListener(null);
            this.viewOk = null;
            MethodBeat.o(66127);
            return;
        }
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        MethodBeat.o(66127);
        throw illegalStateException;
    }
}
