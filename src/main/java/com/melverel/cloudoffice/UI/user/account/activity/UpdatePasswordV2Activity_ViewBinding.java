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
 * Binds the step-indicator views of UpdatePasswordV2Activity from its layout and clears them on
 * unbind.
 */
public class UpdatePasswordV2Activity_ViewBinding implements Unbinder {
    private UpdatePasswordV2Activity target;

    @UiThread
    public UpdatePasswordV2Activity_ViewBinding(UpdatePasswordV2Activity target, View source) {
        MethodBeat.i(68001);
        this.target = target;

        // A required view that is missing or of the wrong type throws at bind time. The quoted
        // field name is used in that message.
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
        // The loading layout is optional. It is looked up without a check and may be null, which
        // is why the activity null-checks it.
        target.mLoadingLayout = source.findViewById(R.id.loading_layout);
        MethodBeat.o(68001);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(68002);
        UpdatePasswordV2Activity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(68002);
            throw e;
        }
        // Target is cleared before the fields, so the binding keeps no reference to the activity
        // afterward.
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

        MethodBeat.o(68002);
    }
}
