/*
 * Binds five fields of PasswordVerifyFragmentV2 to views looked up by id in an inflated layout,
 * and releases them on unbind. The constructor assigns each field from the source view. Unbind
 * nulls the stored target first and then every field, so each binding can be unbound only once.
 */
package com.melverel.cloudoffice.UI.Me.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.XMultiSizeEditText;

public class PasswordVerifyFragmentV2_ViewBinding implements Unbinder {
    private PasswordVerifyFragmentV2 target;

    @UiThread
    public PasswordVerifyFragmentV2_ViewBinding(PasswordVerifyFragmentV2 target, View source) {
        // MethodBeat.i and MethodBeat.o bracket the body with the same id to trace entry and exit.
        MethodBeat.i(77687);
        this.target = target;
        // findRequiredViewAsType throws if the id is missing or the view has another class. The
        // quoted field name appears in that error.
        target.pay_account_input = Utils.findRequiredViewAsType(source, R.id.pay_account_input, "field 'pay_account_input'", XMultiSizeEditText.class);
        target.clear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'clear'", ImageView.class);
        target.findPassword = Utils.findRequiredViewAsType(source, R.id.tv_find_password, "field 'findPassword'", TextView.class);
        target.loading_layout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loading_layout'", RelativeLayout.class);
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_check_pwd_title, "field 'mTitleTv'", TextView.class);
        MethodBeat.o(77687);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(77688);
        PasswordVerifyFragmentV2 target = this.target;
        // A second unbind finds the target already cleared and throws.
        if (target == null) {
            IllegalStateException ise = new IllegalStateException("Bindings already cleared.");
            // The exit trace is recorded before the throw, so entry and exit stay paired.
            MethodBeat.o(77688);
            throw ise;
        }
        // The reference is dropped before the fields are cleared, so any later call hits the guard
        // above.
        this.target = null;
        target.pay_account_input = null;
        target.clear = null;
        target.findPassword = null;
        target.loading_layout = null;
        target.mTitleTv = null;
        MethodBeat.o(77688);
    }
}
