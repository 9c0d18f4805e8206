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
 * Binds the splash views by id and clears them on unbind; each lookup is required, so a layout
 * missing any of these ids fails at bind time.
 */
public class SplashBaseActivity_ViewBinding implements Unbinder {
    private SplashBaseActivity target;

    @UiThread
    public SplashBaseActivity_ViewBinding(SplashBaseActivity target, View source) {
        MethodBeat.i(67915);
        this.target = target;

        target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
        target.companyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'companyName'", TextView.class);
        target.mLoadingLayout = Utils.findRequiredView(source, R.id.loading_layout, "field 'mLoadingLayout'");
        target.mLoadingIv = Utils.findRequiredView(source, R.id.loading_iv, "field 'mLoadingIv'");
        target.mCopyrightLayout = Utils.findRequiredView(source, R.id.copyright_layout, "field 'mCopyrightLayout'");
        MethodBeat.o(67915);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(67916);
        SplashBaseActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            IllegalStateException localIllegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(67916);
            throw localIllegalStateException;
        }
        // The target is cleared before the fields so a repeated call hits the check above.
        this.target = null;

        target.iv_logo = null;
        target.companyName = null;
        target.mLoadingLayout = null;
        target.mLoadingIv = null;
        target.mCopyrightLayout = null;
        MethodBeat.o(67916);
    }
}
