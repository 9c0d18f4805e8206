package com.melverel.cloudoffice.UI.user.account.activity;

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

/**
 * Binds LoginActivity's views and its two click handlers. Both the change-account text and the
 * cancel text go to changeAccountClick, so that method has to tell them apart by the view it
 * receives.
 */
public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View tvChangeAccountView;
    private View tvCancelView;

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        MethodBeat.i(67839);
        this.target = target;

        View view;
        target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'tvAppVersion'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_change_account, "field 'tvChangeAccount' and method 'changeAccountClick'");
        target.tvChangeAccount = Utils.castView(view, R.id.tv_change_account, "field 'tvChangeAccount'", TextView.class);
        tvChangeAccountView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before they reach the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                MethodBeat.i(68096);
                target.changeAccountClick(clicked);
                MethodBeat.o(68096);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'changeAccountClick'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                MethodBeat.i(67918);
                target.changeAccountClick(clicked);
                MethodBeat.o(67918);
            }
        });
        target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootLayout'", RelativeLayout.class);
        MethodBeat.o(67839);
    }

    /**
     * unbind may run only once. A second call throws because target is already null. The listeners
     * are cleared so the views stop holding the activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(67840);
        LoginActivity target = this.target;
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(67840);
            throw illegalStateException;
        }
        this.target = null;

        target.tvAppVersion = null;
        target.tvChangeAccount = null;
        target.tvCancel = null;
        target.mRootLayout = null;

        tvChangeAccountView.setOnClickListener(null);
        tvChangeAccountView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        MethodBeat.o(67840);
    }
}
