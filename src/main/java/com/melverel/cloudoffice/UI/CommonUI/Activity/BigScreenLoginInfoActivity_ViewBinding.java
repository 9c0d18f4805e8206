package com.melverel.cloudoffice.UI.CommonUI.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the activity's views from the inflated layout; each lookup throws if its view is missing
 * or of another type.
 */
public class BigScreenLoginInfoActivity_ViewBinding implements Unbinder {
    private BigScreenLoginInfoActivity target;

    @UiThread
    public BigScreenLoginInfoActivity_ViewBinding(BigScreenLoginInfoActivity target, View source) {
        MethodBeat.i(73282);
        this.target = target;

        target.mImageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImageView'", ImageView.class);
        target.mTipText = Utils.findRequiredViewAsType(source, R.id.tip_text, "field 'mTipText'", TextView.class);
        target.mTipText1 = Utils.findRequiredViewAsType(source, R.id.tip_text1, "field 'mTipText1'", TextView.class);
        target.tv_logout_time_out = Utils.findRequiredViewAsType(source, R.id.tv_logout_time_out, "field 'tv_logout_time_out'", TextView.class);
        target.mButtonOk = Utils.findRequiredViewAsType(source, R.id.button_ok, "field 'mButtonOk'", Button.class);
        target.mButtonExit = Utils.findRequiredViewAsType(source, R.id.button_exit, "field 'mButtonExit'", Button.class);
        MethodBeat.o(73282);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws, so every binding is released exactly once; nulling the fields
        // lets the activity drop its views.
        MethodBeat.i(73283);
        BigScreenLoginInfoActivity target = this.target;
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(73283);
            throw e;
        }
        this.target = null;

        target.mImageView = null;
        target.mTipText = null;
        target.mTipText1 = null;
        target.tv_logout_time_out = null;
        target.mButtonOk = null;
        target.mButtonExit = null;
        MethodBeat.o(73283);
    }
}
