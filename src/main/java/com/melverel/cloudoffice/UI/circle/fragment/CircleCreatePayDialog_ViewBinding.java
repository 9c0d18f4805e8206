package com.melverel.cloudoffice.UI.circle.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the dialog's views to its fields by resource id; each lookup throws if the view is missing
 * or of another type, so layout and fields must stay in step.
 */
public class CircleCreatePayDialog_ViewBinding implements Unbinder {
    private CircleCreatePayDialog target;

    @UiThread
    public CircleCreatePayDialog_ViewBinding(CircleCreatePayDialog target, View source) {
        // MethodBeat.i and MethodBeat.o bracket every method with the same number; an early exit
        // must call o before leaving, as unbind does before its throw.
        MethodBeat.i(87033);
        this.target = target;

        target.mWechatLayout = Utils.findRequiredViewAsType(source, R.id.ll_wechat, "field 'mWechatLayout'", LinearLayout.class);
        target.mAlipayLayout = Utils.findRequiredViewAsType(source, R.id.ll_alipay, "field 'mAlipayLayout'", LinearLayout.class);
        target.mWechatButton = Utils.findRequiredViewAsType(source, R.id.ib_wechat, "field 'mWechatButton'", CheckBox.class);
        target.mAlipayButton = Utils.findRequiredViewAsType(source, R.id.ib_alipay, "field 'mAlipayButton'", CheckBox.class);
        target.mOkLayout = Utils.findRequiredViewAsType(source, R.id.ll_ok, "field 'mOkLayout'", LinearLayout.class);
        target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_pay_content, "field 'tv_content'", TextView.class);
        target.tv_pay_money = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tv_pay_money'", TextView.class);
        target.iv_upgrade = Utils.findRequiredViewAsType(source, R.id.iv_upgrade_cancel, "field 'iv_upgrade'", ImageView.class);
        target.tv_dialog_title = Utils.findRequiredViewAsType(source, R.id.tv_pay_dialog_title, "field 'tv_dialog_title'", TextView.class);
        target.tv_pay_service_time = Utils.findRequiredViewAsType(source, R.id.tv_pay_service_time, "field 'tv_pay_service_time'", TextView.class);
        MethodBeat.o(87033);
    }

    @CallSuper
    @Override
    public void unbind() {
        MethodBeat.i(87034);
        // Reading the field into a local lets the null check and clearing work on one snapshot.
        CircleCreatePayDialog target = this.target;
        if (target == null) {
            MethodBeat.o(87034);
            // A second unbind is an error, not a no-op, so callers must unbind exactly once.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so a later call sees the already-cleared state.
        this.target = null;

        target.mWechatLayout = null;
        target.mAlipayLayout = null;
        target.mWechatButton = null;
        target.mAlipayButton = null;
        target.mOkLayout = null;
        target.tv_content = null;
        target.tv_pay_money = null;
        target.iv_upgrade = null;
        target.tv_dialog_title = null;
        target.tv_pay_service_time = null;
        MethodBeat.o(87034);
    }
}
