package com.melverel.cloudoffice.UI.user2.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.RoundedButton;

/**
 * Sets and clears tvName and tvUnBind of UnbindQQActivity. A missing view id throws while binding.
 */
public class UnbindQQActivity_ViewBinding implements Unbinder {

    private UnbindQQActivity activity;

    @UiThread
    public UnbindQQActivity_ViewBinding(UnbindQQActivity target, View source) {
        MethodBeat.i(41572);
        this.activity = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvUnBind = Utils.findRequiredViewAsType(source, R.id.tv_unbind, "field 'tvUnBind'", RoundedButton.class);
        MethodBeat.o(41572);
    }

    @CallSuper
    @Override
    public void unbind() {
        MethodBeat.i(41573);
        UnbindQQActivity target = this.activity;
        // A second unbind throws because the bindings were already cleared.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(41573);
            throw illegalStateException;
        }
        // Clearing the reference before the fields makes any repeated call fail at the check
        // above.
        this.activity = null;

        target.tvName = null;
        target.tvUnBind = null;
        MethodBeat.o(41573);
    }
}
