package com.melverel.cloudoffice.UI.circle.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.RoundedButton;

public class BuyCircleRenewalDialogFragment_ViewBinding implements Unbinder {

    private BuyCircleRenewalDialogFragment target;

    private View buyCircleCodeView;

    private View circleCodeView;

    private View buyVipView;

    private View buyView;

    private View closeDialogView;

    @UiThread
    public BuyCircleRenewalDialogFragment_ViewBinding(BuyCircleRenewalDialogFragment buyCircleRenewalDialogFragment, View view) {
        MethodBeat.i(86777);
        this.target = buyCircleRenewalDialogFragment;
        // findRequiredView throws if the layout has no view with this id, and the description
        // names the field and method in that error.
        View findRequiredView = Utils.findRequiredView(view, R.id.rl_buy_circle_code, "field 'rl_buy_circle_code' and method 'onClick'");
        // This field is assigned without castView, so it can be any View type in the layout.
        buyCircleRenewalDialogFragment.rl_buy_circle_code = findRequiredView;
        this.buyCircleCodeView = findRequiredView;
        // Each debounced listener ignores a further click that arrives while an earlier click is
        // still pending, which prevents double taps from firing twice.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                MethodBeat.i(87254);
                buyCircleRenewalDialogFragment.onClick(view2);
                MethodBeat.o(87254);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.et_circle_code, "field 'et_circle_code' and method 'onClick'");
        // castView throws if the view found is not a TextView, so changing the layout type
        // requires changing this field's type.
        buyCircleRenewalDialogFragment.et_circle_code = Utils.castView(findRequiredView2, R.id.et_circle_code, "field 'et_circle_code'", TextView.class);
        this.circleCodeView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                MethodBeat.i(87525);
                buyCircleRenewalDialogFragment.onClick(view2);
                MethodBeat.o(87525);
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.rl_buy_vip, "field 'rl_buy_vip' and method 'onClick'");
        buyCircleRenewalDialogFragment.rl_buy_vip = Utils.castView(findRequiredView3, R.id.rl_buy_vip, "field 'rl_buy_vip'", RelativeLayout.class);
        this.buyVipView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                MethodBeat.i(87377);
                buyCircleRenewalDialogFragment.onClick(view2);
                MethodBeat.o(87377);
            }
        });
        // These views are only assigned, never given listeners, so unbind clears their fields but
        // has no listener to remove.
        buyCircleRenewalDialogFragment.iv_circle_avatar = Utils.findRequiredViewAsType(view, R.id.iv_circle_avatar, "field 'iv_circle_avatar'", ImageView.class);
        buyCircleRenewalDialogFragment.tv_circle_name = Utils.findRequiredViewAsType(view, R.id.tv_circle_name, "field 'tv_circle_name'", TextView.class);
        buyCircleRenewalDialogFragment.tv_circle_id = Utils.findRequiredViewAsType(view, R.id.tv_circle_id, "field 'tv_circle_id'", TextView.class);
        buyCircleRenewalDialogFragment.tv_circle_expire = Utils.findRequiredViewAsType(view, R.id.tv_circle_expire, "field 'tv_circle_expire'", TextView.class);
        View findRequiredView4 = Utils.findRequiredView(view, R.id.bt_buy, "field 'bt_buy' and method 'clickBuy'");
        buyCircleRenewalDialogFragment.bt_buy = Utils.castView(findRequiredView4, R.id.bt_buy, "field 'bt_buy'", RoundedButton.class);
        this.buyView = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                MethodBeat.i(87432);
                // The buy button calls clickBuy with no argument, unlike the others, which share
                // onClick and tell each other apart by the view passed in.
                buyCircleRenewalDialogFragment.clickBuy();
                MethodBeat.o(87432);
            }
        });
        buyCircleRenewalDialogFragment.tv_buy_circle_renewal_money_hint = Utils.findRequiredViewAsType(view, R.id.tv_buy_circle_renewal_money_hint, "field 'tv_buy_circle_renewal_money_hint'", TextView.class);
        // The close icon has no fragment field, so this binding keeps the only reference to it,
        // and unbind needs that reference to remove its listener.
        View findRequiredView5 = Utils.findRequiredView(view, R.id.iv_close_dialog, "method 'onClick'");
        this.closeDialogView = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                MethodBeat.i(87246);
                buyCircleRenewalDialogFragment.onClick(view2);
                MethodBeat.o(87246);
            }
        });
        MethodBeat.o(86777);
    }

    /**
     * Subclasses that override unbind must call this so the fragment's fields and the listeners
     * are still cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(86778);
        BuyCircleRenewalDialogFragment buyCircleRenewalDialogFragment = this.target;
        // A null target means unbind already ran, so a second call throws instead of clearing the
        // fields again.
        if (buyCircleRenewalDialogFragment != null) {
            this.target = null;
            buyCircleRenewalDialogFragment.rl_buy_circle_code = null;
            buyCircleRenewalDialogFragment.et_circle_code = null;
            buyCircleRenewalDialogFragment.rl_buy_vip = null;
            buyCircleRenewalDialogFragment.iv_circle_avatar = null;
            buyCircleRenewalDialogFragment.tv_circle_name = null;
            buyCircleRenewalDialogFragment.tv_circle_id = null;
            buyCircleRenewalDialogFragment.tv_circle_expire = null;
            buyCircleRenewalDialogFragment.bt_buy = null;
            buyCircleRenewalDialogFragment.tv_buy_circle_renewal_money_hint = null;
            // Removing each listener drops the views' reference to the fragment, so a view that
            // outlives the fragment does not keep it alive.
            this.buyCircleCodeView.setOnClickListener(null);
            this.buyCircleCodeView = null;
            this.circleCodeView.setOnClickListener(null);
            this.circleCodeView = null;
            this.buyVipView.setOnClickListener(null);
            this.buyVipView = null;
            this.buyView.setOnClickListener(null);
            this.buyView = null;
            this.closeDialogView.setOnClickListener(null);
            this.closeDialogView = null;
            // The trace exit runs before the early return so the success path is balanced too.
            MethodBeat.o(86778);
            return;
        }
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        // The trace exit runs before the throw so every MethodBeat.i still has a matching
        // MethodBeat.o, even on the error path.
        MethodBeat.o(86778);
        throw illegalStateException;
    }
}
