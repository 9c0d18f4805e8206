/*
 * Connects BrowserAuthActivity's layout to its fields and click methods, in ButterKnife's
 * generated style. The constructor looks up the three annotated views and puts click listeners on
 * the cancel and login buttons, and unbind undoes both. Both button views are kept so that unbind
 * can release them.
 */
package com.melverel.browserauth;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

public class BrowserAuthActivity_ViewBinding implements Unbinder {
    private BrowserAuthActivity target;

    private View cancelView;
    private View loginView;

    @UiThread
    public BrowserAuthActivity_ViewBinding(final BrowserAuthActivity target, View source) {
        MethodBeat.i(96091);
        this.target = target;

        View view;
        // findRequiredViewAsType throws with the quoted field name when an id is missing or has
        // another view type, so layout changes must keep these ids and types.
        target.loginTipTv = Utils.findRequiredViewAsType(source, R.id.tv_login_tip_text, "field 'loginTipTv'", TextView.class);
        target.loginLogoUser = Utils.findRequiredViewAsType(source, R.id.login_logo_user, "field 'loginLogoUser'",
                ImageView.class);
        target.tvDeviceName = Utils.findRequiredViewAsType(source,
                R.id.tv_device_name, "field 'tvDeviceName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cancel, "method 'loginCancel'");
        cancelView = view;
        // DebouncingOnClickListener drops clicks that follow too closely, and loginCancel and
        // loginConfirm apply their own 1000 ms check as well.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(96094);
                target.loginCancel();
                MethodBeat.o(96094);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login, "method 'loginConfirm'");
        loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(96088);
                target.loginConfirm();
                MethodBeat.o(96088);
            }
        });
        MethodBeat.o(96091);
    }

    @CallSuper
    @Override
    public void unbind() {
        MethodBeat.i(96092);
        BrowserAuthActivity target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) {
            MethodBeat.o(96092);
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.loginTipTv = null;
        target.loginLogoUser = null;
        target.tvDeviceName = null;

        // Removing the listeners stops the views from holding the anonymous classes that reference
        // the activity.
        cancelView.setOnClickListener(null);
        cancelView = null;
        loginView.setOnClickListener(null);
        loginView = null;
        MethodBeat.o(96092);
    }
}
