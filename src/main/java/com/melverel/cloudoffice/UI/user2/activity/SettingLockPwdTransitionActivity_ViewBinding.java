package com.melverel.cloudoffice.UI.user2.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds top_layout and btn_open and routes clicks through a debouncing listener.
 */
public class SettingLockPwdTransitionActivity_ViewBinding implements Unbinder {
    private SettingLockPwdTransitionActivity target;
    private View openButtonView;

    @UiThread
    public SettingLockPwdTransitionActivity_ViewBinding(final SettingLockPwdTransitionActivity target, View source) {
        MethodBeat.i(41449);
        this.target = target;

        View view;
        target.mTopLayout = Utils.findRequiredView(source, R.id.top_layout, "field 'mTopLayout'");
        view = Utils.findRequiredView(source, R.id.btn_open, "method 'onClickOpen'");
        openButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                MethodBeat.i(41440);
                target.onClickOpen();
                MethodBeat.o(41440);
            }
        });
        MethodBeat.o(41449);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(41450);
        SettingLockPwdTransitionActivity target = this.target;
        // A second unbind throws, because the target was already cleared.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(41450);
            throw exception;
        }
        this.target = null;

        target.mTopLayout = null;

        // The listener is removed so the view no longer holds the activity.
        openButtonView.setOnClickListener(null);
        openButtonView = null;

        MethodBeat.o(41450);
    }
}
