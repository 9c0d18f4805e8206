package com.melverel.cloudoffice.UI.user.account.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the step indicators of AccountChangeBindMobileActivity.
 */
public class AccountChangeBindMobileActivity_ViewBinding implements Unbinder {

    private AccountChangeBindMobileActivity target;

    @UiThread
    public AccountChangeBindMobileActivity_ViewBinding(AccountChangeBindMobileActivity target, View source) {
        MethodBeat.i(67925);

        this.target = target;

        // Required views: a layout missing any of these ids fails at bind time.
        target.mTvChangeMobileFirst = Utils.findRequiredViewAsType(source, R.id.tv_change_mobile_first, "field 'mTvChangeMobileFirst'", TextView.class);
        target.mTvChangeMobileSecond = Utils.findRequiredViewAsType(source, R.id.tv_change_mobile_second, "field 'mTvChangeMobileSecond'", TextView.class);
        target.mTvChangeMobileThird = Utils.findRequiredViewAsType(source, R.id.tv_change_mobile_third, "field 'mTvChangeMobileThird'", TextView.class);
        target.mIvChangeMobileFirst = Utils.findRequiredViewAsType(source, R.id.iv_change_mobile_first, "field 'mIvChangeMobileFirst'", ImageView.class);
        target.mIvChangeMobileSecond = Utils.findRequiredViewAsType(source, R.id.iv_change_mobile_second, "field 'mIvChangeMobileSecond'", ImageView.class);
        target.mIvChangeMobileThird = Utils.findRequiredViewAsType(source, R.id.iv_change_mobile_third, "field 'mIvChangeMobileThird'", ImageView.class);
        target.mIvStickFirst = Utils.findRequiredView(source, R.id.iv_stick_first, "field 'mIvStickFirst'");
        target.mIvStickSecond = Utils.findRequiredView(source, R.id.iv_stick_second, "field 'mIvStickSecond'");
        target.mIvStickThird = Utils.findRequiredView(source, R.id.iv_stick_third, "field 'mIvStickThird'");
        target.mIvStickFourth = Utils.findRequiredView(source, R.id.iv_stick_fourth, "field 'mIvStickFourth'");
        // The loading layout is optional, matching its Nullable field.
        target.mLoadingLayout = source.findViewById(R.id.loading_layout);

        MethodBeat.o(67925);

    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(67926);
        AccountChangeBindMobileActivity target = this.target;
        // A second unbind throws; clearing target marks this binding as used.
        if (target == null) {
            IllegalStateException localIllegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(67926);
            throw localIllegalStateException;
        }
        this.target = null;

        target.mTvChangeMobileFirst = null;
        target.mTvChangeMobileSecond = null;
        target.mTvChangeMobileThird = null;
        target.mIvChangeMobileFirst = null;
        target.mIvChangeMobileSecond = null;
        target.mIvChangeMobileThird = null;
        target.mIvStickFirst = null;
        target.mIvStickSecond = null;
        target.mIvStickThird = null;
        target.mIvStickFourth = null;
        target.mLoadingLayout = null;

        MethodBeat.o(67926);
    }
}
