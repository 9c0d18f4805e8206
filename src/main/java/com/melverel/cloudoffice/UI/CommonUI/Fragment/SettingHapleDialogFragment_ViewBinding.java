package com.melverel.cloudoffice.UI.CommonUI.Fragment;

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

/**
 * Binds the cancel and ok views and routes their taps to cancel() and sure().
 */
public class SettingHapleDialogFragment_ViewBinding implements Unbinder {
    private SettingHapleDialogFragment target;

    private View viewCancel;
    private View viewOk;

    @UiThread
    public SettingHapleDialogFragment_ViewBinding(final SettingHapleDialogFragment target, View source) {
        MethodBeat.i(74313);

        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, so the layout must contain both cancel and
        // ok.
        view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'cancel'");
        target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", ImageView.class);
        viewCancel = view;
        // Debounced so a quick double tap does not call dismiss twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(74445);

                target.cancel();
                MethodBeat.o(74445);
            }
        });
        view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'sure'");
        target.ok = Utils.castView(view, R.id.ok, "field 'ok'", TextView.class);
        viewOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(74488);

                target.sure();
                MethodBeat.o(74488);
            }
        });
        MethodBeat.o(74313);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(74314);

        SettingHapleDialogFragment target = this.target;
        // Unbinding twice throws; the target is cleared on the first call.
        if (target == null) {
            IllegalStateException localIllegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(74314);
            throw localIllegalStateException;
        }
        this.target = null;

        target.cancel = null;
        target.ok = null;

        // Listeners are removed so the views no longer point at the fragment.
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewOk.setOnClickListener(null);
        viewOk = null;

        MethodBeat.o(74314);
    }
}
