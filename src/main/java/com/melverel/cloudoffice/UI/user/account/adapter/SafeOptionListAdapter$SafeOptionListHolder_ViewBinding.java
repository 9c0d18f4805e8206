package com.melverel.cloudoffice.UI.user.account.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.setting.CustomSwitchSettingView;

public class SafeOptionListAdapter$SafeOptionListHolder_ViewBinding implements Unbinder {
    private SafeOptionListAdapter.SafeOptionListHolder holder;

    /**
     * Binds the single switch view and fails early if the layout lacks it.
     */
    @UiThread
    public SafeOptionListAdapter$SafeOptionListHolder_ViewBinding(SafeOptionListAdapter.SafeOptionListHolder target, View source) {
        MethodBeat.i(68460);
        this.holder = target;
        target.view = Utils.findRequiredViewAsType(source, R.id.safe_view, "field 'view'", CustomSwitchSettingView.class);
        MethodBeat.o(68460);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(68461);
        SafeOptionListAdapter.SafeOptionListHolder target = this.holder;
        // Unbinding twice throws, so callers must unbind only once.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(68461);
            throw illegalStateException;
        }
        this.holder = null;
        // Clearing the view reference lets the row be collected.
        target.view = null;
        MethodBeat.o(68461);
    }
}
