package com.melverel.cloudoffice.UI.user.contact.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the views and forwards text edits from et_input to onTextChange.
 */
public class PaymentAlertDialog_ViewBinding implements Unbinder {
    private PaymentAlertDialog target;
    private View inputView;
    private TextWatcher textWatcher;

    @UiThread
    public PaymentAlertDialog_ViewBinding(PaymentAlertDialog target, View source) {
        MethodBeat.i(66171);
        this.target = target;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        // The input view is kept so unbind can detach the same watcher it added.
        View view = Utils.findRequiredView(source, R.id.et_input, "field 'mEtInput' and method 'onTextChange'");
        target.mEtInput = Utils.castView(view, R.id.et_input, "field 'mEtInput'", EditText.class);
        inputView = view;
        // Only onTextChanged is forwarded. The other two callbacks do nothing.
        textWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                MethodBeat.i(66190);
                target.onTextChange(s, start, before, count);
                MethodBeat.o(66190);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(textWatcher);
        target.mInputRenewalLayout = Utils.findRequiredViewAsType(source, R.id.input_renewal_layout, "field 'mInputRenewalLayout'", LinearLayout.class);
        target.mWechatLayout = Utils.findRequiredViewAsType(source, R.id.ll_wechat, "field 'mWechatLayout'", LinearLayout.class);
        target.mAlipayLayout = Utils.findRequiredViewAsType(source, R.id.ll_alipay, "field 'mAlipayLayout'", LinearLayout.class);
        target.mWechatButton = Utils.findRequiredViewAsType(source, R.id.ib_wechat, "field 'mWechatButton'", CheckBox.class);
        target.mAlipayButton = Utils.findRequiredViewAsType(source, R.id.ib_alipay, "field 'mAlipayButton'", CheckBox.class);
        target.mOkLayout = Utils.findRequiredViewAsType(source, R.id.ll_ok, "field 'mOkLayout'", LinearLayout.class);
        target.mTvUpgradeCancel = Utils.findRequiredView(source, R.id.tv_upgrade_cancel, "field 'mTvUpgradeCancel'");
        target.mTextViewMember = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'mTextViewMember'", TextView.class);
        MethodBeat.o(66171);
    }

    /**
     * Nulls the view fields and removes the watcher, so no text event reaches the dialog after it
     * is unbound.
     */
    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(66172);
        PaymentAlertDialog target = this.target;
        if (target != null) {
            this.target = null;
            target.mTvTitle = null;
            target.mTvInfo = null;
            target.mRecyclerView = null;
            target.mEtInput = null;
            target.mInputRenewalLayout = null;
            target.mWechatLayout = null;
            target.mAlipayLayout = null;
            target.mWechatButton = null;
            target.mAlipayButton = null;
            target.mOkLayout = null;
            target.mTvUpgradeCancel = null;
            target.mTextViewMember = null;
            ((TextView) this.inputView).removeTextChangedListener(this.textWatcher);
            this.textWatcher = null;
            this.inputView = null;
            MethodBeat.o(66172);
            return;
        }
        // A second unbind throws, because target is cleared on the first call.
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        MethodBeat.o(66172);
        throw illegalStateException;
    }
}
