package com.melverel.cloudoffice.UI.Me.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the last-device row with its click handler and the description text.
 */
public class DevicesLoginManageActivity_ViewBinding implements Unbinder {
    private DevicesLoginManageActivity target;

    private View lastDeviceLoginView;

    @UiThread
    public DevicesLoginManageActivity_ViewBinding(DevicesLoginManageActivity target, View source) {
        MethodBeat.i(74992);
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.last_device_login, "field 'mLastDeviceLogin' and method 'onLastDeviceLoginClick'");
        target.mLastDeviceLogin = view;
        // Kept so unbind can detach the listener after the field on target is cleared.
        lastDeviceLoginView = view;
        // Debounced, so repeated clicks in quick succession call onLastDeviceLoginClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                MethodBeat.i(76254);
                target.onLastDeviceLoginClick();
                MethodBeat.o(76254);
            }
        });
        target.mDeviceDesc = Utils.findRequiredViewAsType(source, R.id.device_desc, "field 'mDeviceDesc'", TextView.class);
        MethodBeat.o(74992);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(74993);
        DevicesLoginManageActivity target = this.target;
        // Unbinding twice throws; the first call nulls target.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(74993);
            throw illegalStateException;
        }
        this.target = null;

        target.mLastDeviceLogin = null;
        target.mDeviceDesc = null;

        // Removes the listener, which still refers to target, before dropping the view.
        lastDeviceLoginView.setOnClickListener(null);
        lastDeviceLoginView = null;
        MethodBeat.o(74993);
    }
}
