package com.melverel.cloudoffice.UI.Me.Activity;

import android.view.View;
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

/**
 * Wires the activity's views and click handlers, and releases them again in unbind.
 */
public class SMSBuyActivity_ViewBinding implements Unbinder {
    private SMSBuyActivity target;

    /**
     * Views kept only so unbind can remove their click listeners.
     */
    private View view2131298931;

    private View view2131298361;

    private View view2131298040;

    @UiThread
    public SMSBuyActivity_ViewBinding(SMSBuyActivity target, View source) {
        MethodBeat.i(76522);
        this.target = target;
        target.tip_bg = Utils.findRequiredViewAsType(source, R.id.tip_bg, "field 'tip_bg'", RelativeLayout.class);
        target.tv_sms_tip = Utils.findRequiredViewAsType(source, R.id.tv_sms_tip, "field 'tv_sms_tip'", TextView.class);
        target.tv_sms_price = Utils.findRequiredViewAsType(source, R.id.tv_sms_price, "field 'tv_sms_price'", TextView.class);
        target.tv_count_tip = Utils.findRequiredViewAsType(source, R.id.tv_count_tip, "field 'tv_count_tip'", TextView.class);
        target.tv_cost_tips = Utils.findRequiredViewAsType(source, R.id.cost_tips, "field 'tv_cost_tips'", TextView.class);
        View view;
        // One lookup serves both the buyBtn field and its click handler; a missing view makes the
        // required lookup fail.
        target.buyBtn = Utils.castView(view = Utils.findRequiredView(source, R.id.lr_buy, "field 'buyBtn' and method 'onBuyClick'"),
                R.id.lr_buy, "field 'buyBtn'", RoundedButton.class);
        view2131298931 = view;
        // Debounced listener, so rapid repeated taps do not each start a purchase flow.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(75024);
                target.onBuyClick();
                MethodBeat.o(75024);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_subtract, "method 'onSubtractClick'");
        view2131298361 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(75373);
                target.onSubtractClick();
                MethodBeat.o(75373);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add, "method 'onAddClick'");
        view2131298040 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(75159);
                target.onAddClick();
                MethodBeat.o(75159);
            }
        });
        MethodBeat.o(76522);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(76523);
        SMSBuyActivity target = this.target;
        // A second unbind throws, since the target reference is already cleared.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(76523);
            throw exception;
        }
        this.target = null;

        target.tip_bg = null;
        target.tv_sms_tip = null;
        target.tv_sms_price = null;
        target.tv_count_tip = null;
        target.tv_cost_tips = null;
        target.buyBtn = null;

        // Listeners are removed so the views no longer reference the activity through the
        // anonymous classes.
        view2131298931.setOnClickListener(null);
        view2131298931 = null;
        view2131298361.setOnClickListener(null);
        view2131298361 = null;
        view2131298040.setOnClickListener(null);
        view2131298040 = null;
        MethodBeat.o(76523);
    }
}
