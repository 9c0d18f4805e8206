package com.melverel.cloudoffice.UI.user2.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the avatar view and the forgot-password click. unbind() may run only once.
 */
public class CheckGestureLockActivity_ViewBinding implements Unbinder {
    private CheckGestureLockActivity target;
    private View forgetPasswordView;

    @UiThread
    public CheckGestureLockActivity_ViewBinding(CheckGestureLockActivity target, View source) {
        MethodBeat.i(41502);
        this.target = target;

        target.ivUserFace = Utils.findRequiredViewAsType(source, R.id.iv_user_face, "field 'ivUserFace'", ImageView.class);
        forgetPasswordView = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onClick'");
        // The debouncing listener drops repeated clicks that come in quick succession.
        forgetPasswordView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                MethodBeat.i(41613);
                target.onClick();
                MethodBeat.o(41613);
            }
        });

        MethodBeat.o(41502);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(41503);
        CheckGestureLockActivity target = this.target;
        // A second unbind throws instead of failing silently.
        if (target == null) {
            IllegalStateException localIllegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(41503);
            throw localIllegalStateException;
        }
        this.target = null;

        target.ivUserFace = null;

        forgetPasswordView.setOnClickListener(null);
        forgetPasswordView = null;

        MethodBeat.o(41503);
    }
}
