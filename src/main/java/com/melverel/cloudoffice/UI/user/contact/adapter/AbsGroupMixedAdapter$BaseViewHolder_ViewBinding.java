package com.melverel.cloudoffice.UI.user.contact.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds check and divider as required and theme_check as optional, so a layout without theme_check
 * leaves that field null instead of throwing.
 */
public class AbsGroupMixedAdapter$BaseViewHolder_ViewBinding implements Unbinder {
    private AbsGroupMixedAdapter.BaseViewHolder target;

    @UiThread
    public AbsGroupMixedAdapter$BaseViewHolder_ViewBinding(AbsGroupMixedAdapter.BaseViewHolder target, View source) {
        MethodBeat.i(64467);
        this.target = target;

        target.checkView = Utils.findRequiredView(source, R.id.check, "field 'checkView'");
        target.themeCheckView = source.findViewById(R.id.theme_check);
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
        MethodBeat.o(64467);
    }

    @CallSuper
    @Override
    public void unbind() {
        // The exit marker is recorded before the throw so the trace stays paired. Unbinding twice
        // throws.
        MethodBeat.i(64468);
        AbsGroupMixedAdapter.BaseViewHolder target = this.target;
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(64468);
            throw e;
        }
        this.target = null;

        target.checkView = null;
        target.themeCheckView = null;
        target.divider = null;
        MethodBeat.o(64468);
    }
}
