package com.melverel.cloudoffice.UI.diary.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.account.view.CustomProgressBar;
import com.melverel.cloudoffice.View.GridPasswordView;

/**
 * Binds the dialog's views to its fields and wires the close button.
 */
public class SafeKeyValidateDialog_ViewBinding implements Unbinder {
    private SafeKeyValidateDialog target;

    private View closeButtonView;


    @UiThread
    public SafeKeyValidateDialog_ViewBinding(SafeKeyValidateDialog target, View source) {
        MethodBeat.i(88886);
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and castView throws on the wrong view type.
        // A layout without any of these ids fails here.
        view = Utils.findRequiredView(source, R.id.title, "field 'title'");
        target.title = Utils.castView(view, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onCloseBtnClick'");
        target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
        // Kept so unbind can remove the listener it sets.
        closeButtonView = view;
        // The debouncing listener ignores repeat taps until the main thread has run again, so one
        // tap closes once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(88846);
                target.onCloseBtnClick();
                MethodBeat.o(88846);
            }
        });
        view = Utils.findRequiredView(source, R.id.gpd_modify, "field 'passwordView'");
        target.passwordView = Utils.castView(view, R.id.gpd_modify, "field 'passwordView'", GridPasswordView.class);
        view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tv_forget_pwd'");
        target.tv_forget_pwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tv_forget_pwd'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_loading, "field 'rl_loading'");
        target.rl_loading = Utils.castView(view, R.id.rl_loading, "field 'rl_loading'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.cpb_validate, "field 'loadStateCircleBar'");
        target.loadStateCircleBar = Utils.castView(view, R.id.cpb_validate, "field 'loadStateCircleBar'", CustomProgressBar.class);
        view = Utils.findRequiredView(source, R.id.content_layout, "field 'mainPanel'");
        target.mainPanel = Utils.castView(view, R.id.content_layout, "field 'mainPanel'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.root_layout, "field 'rootLayout'");
        // Only View is needed, so no cast.
        target.rootLayout = view;
        MethodBeat.o(88886);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(88887);
        SafeKeyValidateDialog target = this.target;
        // A second unbind throws. MethodBeat.o runs first so the trace stays paired.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(88887);
            throw exception;
        }
        // Cleared before the fields, so a later call sees null and throws.
        this.target = null;

        target.title = null;
        target.iv_close = null;
        target.passwordView = null;
        target.tv_forget_pwd = null;
        target.rl_loading = null;
        target.loadStateCircleBar = null;
        target.mainPanel = null;
        target.rootLayout = null;

        // Drops the listener so it no longer holds the dialog.
        closeButtonView.setOnClickListener(null);
        closeButtonView = null;
        MethodBeat.o(88887);
    }
}
