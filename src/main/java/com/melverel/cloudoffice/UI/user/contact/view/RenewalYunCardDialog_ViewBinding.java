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
import com.melverel.cloudoffice.View.RoundedButton;

/**
 * 续费云卡弹窗的视图绑定
 */
public class RenewalYunCardDialog_ViewBinding implements Unbinder {
    private RenewalYunCardDialog target;

    /**
     * The clicked views are kept so unbind can remove their listeners.
     */
    private View cancelView;
    private View okView;

    @UiThread
    public RenewalYunCardDialog_ViewBinding(RenewalYunCardDialog target, View source) {
        MethodBeat.i(66116);
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout. The description string
        // names the field and method for that error.
        view = Utils.findRequiredView(source, R.id.tv_upgrade_cancel, "field 'tvUpgradeCancel' and method 'Cancel'");
        target.tvUpgradeCancel = Utils.castView(view, R.id.tv_upgrade_cancel, "field 'tvUpgradeCancel'", ImageView.class);
        cancelView = view;
        // DebouncingOnClickListener ignores repeat taps that arrive before the previous click has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(66101);
                target.Cancel();
                MethodBeat.o(66101);
            }
        });
        target.renewalName = Utils.findRequiredViewAsType(source, R.id.renewal_name, "field 'renewalName'", TextView.class);
        target.yunCardNum = Utils.findRequiredViewAsType(source, R.id.yun_card_num, "field 'yunCardNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_ok, "field 'llOk' and method 'submit'");
        target.llOk = Utils.castView(view, R.id.ll_ok, "field 'llOk'", RoundedButton.class);
        okView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(66122);
                target.submit();
                MethodBeat.o(66122);
            }
        });
        target.ivUpgradeBg = Utils.findRequiredViewAsType(source, R.id.iv_upgrade_bg, "field 'ivUpgradeBg'", LinearLayout.class);
        MethodBeat.o(66116);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(66117);
        RenewalYunCardDialog target = this.target;
        // A second unbind throws. The trace exit is recorded before throwing so each trace entry
        // stays paired.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(66117);
            throw illegalStateException;
        }
        // The target is cleared first, which is what makes a repeated unbind fail.
        this.target = null;

        target.tvUpgradeCancel = null;
        target.renewalName = null;
        target.yunCardNum = null;
        target.llOk = null;
        target.ivUpgradeBg = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
        okView.setOnClickListener(null);
        okView = null;

        MethodBeat.o(66117);
    }
}
